/*
 * Chooses MessageDialog's layout and button set: OK, yes/no, two menus or three menus.
 */
package com.torlavia.dialog;

public enum DialogType {
	 OK,
	 YES_NO,
	 MENU2,
	 MENU3
}
