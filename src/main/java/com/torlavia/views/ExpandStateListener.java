/*
 * Callbacks for a view entering the expanded or the collapsed state.
 */
package com.torlavia.views;

import android.view.View;

public interface ExpandStateListener {

	public void onExpand(View view);
	
	public void onCollapse(View view);
}
