/*
 * Image view with a protected selected flag, false at creation, reachable by subclasses and the
 * package.
 */
package com.torlavia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TorlaViaImageView extends ImageView {

	protected boolean selected = false;
	
	public TorlaViaImageView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet); 
	}
}
