/*
 * Whether the slider's current gesture is idle or is scrolling it.
 */
package com.torlavia.views;

enum TouchState {
	TOUCH_STATE_REST,TOUCH_STATE_SCROLLING;
}
