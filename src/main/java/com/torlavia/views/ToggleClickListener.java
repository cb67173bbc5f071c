/*
 * Each click animates the panel's content between its two stored heights, notifies the state
 * listener with the toggle view, and then inverts the expanded flag.
 */
package com.torlavia.views;

import android.view.View;
import android.view.animation.Animation;

final class ToggleClickListener implements View.OnClickListener {
	 
	final ExpandablePanel panel;
	
	ToggleClickListener(ExpandablePanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		Animation animation = null;
        if(panel.expanded) {
            animation = new ExpandAnimation(panel, panel.expandedHeight, panel.collapsedHeight);
            panel.stateListener.onCollapse(panel.toggleView);
        } else {
            animation = new ExpandAnimation(panel, panel.collapsedHeight, panel.expandedHeight);
            panel.stateListener.onExpand(panel.toggleView);
        }
        animation.setDuration(panel.animationDuration);
        panel.contentView.startAnimation(animation);
        // The flag is flipped last, so the branch above reads the state from before this click.
        panel.expanded = !panel.expanded;
	}
}
