/*
 * When the panel collapses or expands, sets the toggle button's text to the collapsed or expanded
 * label, read through the panel's context.
 */
package com.torlavia.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.landavio.core.res.StringIds;

final class ExpandLabelUpdater implements ExpandStateListener {

	final ExpandablePanel panel;
	
	ExpandLabelUpdater(ExpandablePanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void onCollapse(View v) {
		// The view passed in must be a Button, or the cast throws.
		Button button = (Button) v;
		Context ctx = panel.getContext();
		button.setText(ctx.getString(StringIds.collapsedLabel));
	}

	@Override
	public final void onExpand(View v) {
		Button button = (Button) v;
		Context ctx = panel.getContext();
		button.setText(ctx.getString(StringIds.expandedLabel));
	}

}
