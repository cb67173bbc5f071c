/*
 * Text view that always reports itself focused and forwards only focus gains, for the view or the
 * window, to TextView. As a result, behaviour that TextView ties to focus, such as a marquee,
 * keeps running after focus moves away.
 */
package com.torlavia.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoScrollableTextView extends TextView {

	public AutoScrollableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AutoScrollableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoScrollableTextView(Context context) {
		super(context);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		if( focused )
			super.onFocusChanged(focused, direction, previouslyFocusedRect);
	}

	@Override
	public void onWindowFocusChanged(boolean focused) {
		if(focused)
			super.onWindowFocusChanged(focused);
	}

	@Override
	public boolean isFocused() {
		// This replaces the real focus state for every caller.
		return true;
	}
}
