/*
 * Callback that receives the text typed into NameInputDialog when OK is pressed.
 */
package com.landavio.memory.dialog;

public interface NameEnteredListener {

	void onNameEntered(String name);
}
