/*
 * Fixed integer ids for string resources; ResourceStrings reads adFreeMessageRes from here.
 */
package com.landavio.resources;

/**
 * String resource ids.
 */
public final class StringIds {

	public static final int appTitleRes = 2131099650;
	public static final int appSubtitleRes = 2131099651;
	public static final int adFreeMessageRes = 2131099652;
	
}
