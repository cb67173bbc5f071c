/*
 * Option keys whose name() text is stored as OP_KEY in the options table.
 */
package com.landavio.memory.database;

public enum OptionKey {

	CLICK_SOUNDS, MATCH_SOUNDS, VIBRATE
}
