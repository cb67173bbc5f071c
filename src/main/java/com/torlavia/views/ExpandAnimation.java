/*
 * Animates a panel's content view between two heights by rewriting its layout height on each
 * frame, linearly in the animation's progress.
 */
package com.torlavia.views;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class ExpandAnimation extends Animation {
	
	final ExpandablePanel panel;
	
	private final int startHeight;
	private final int heightDelta; 
		
	public ExpandAnimation(ExpandablePanel panel, int startHeight, int endHeight) {
		super();
		this.panel = panel;
		this.startHeight = startHeight;
		heightDelta = endHeight - startHeight;
	}
	
	@Override
	protected final void applyTransformation(float scalingFactor, Transformation t) { 
		// For example, start 100, end 300 and progress 0.25 give 100 + 200 * 0.25 = 150; a
		// negative delta shrinks the view.
		final int newHeight = (int) (startHeight + heightDelta * scalingFactor);
		ViewGroup.LayoutParams lp = panel.contentView.getLayoutParams();
		lp.height = newHeight;
		panel.contentView.setLayoutParams(lp);
	}

	@Override
	public final boolean willChangeBounds() {
		return true;
	}
}
