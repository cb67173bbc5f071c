/*
 * Names the extras that carry option values back in a result Intent.
 */
package com.landavio.memory.options;

public enum SettingKey {
	CLICK_SOUNDS,
	MATCH_SOUNDS,
	VIBRATE,
	PROFILE
}
