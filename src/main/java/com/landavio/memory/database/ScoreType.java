/*
 * Score categories stored by ordinal in HS_TYPE; reordering the constants remaps saved scores.
 */
package com.landavio.memory.database;

public enum ScoreType {

	GUESSES, TIME, HIGHEST_LEVEL
}
