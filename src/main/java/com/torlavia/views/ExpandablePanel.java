package com.torlavia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.landavio.resources.shared.StyleableIds;

/**
 * Panel whose toggle view grows and shrinks its content view with an ExpandAnimation. Its layout
 * attributes (StyleableIds) name the toggle view, the content view, the collapsed height and the
 * expanded height.
 */
public class ExpandablePanel extends LinearLayout {

	View toggleView;
	View contentView;
	/**
	 * Starts true with the content at its expanded height, so the first click collapses it.
	 */
	boolean expanded = true;
	int collapsedHeight;
	int expandedHeight;
	int animationDuration = 300;
	/**
	 * The field initializer hands over this before the constructor body has read the ids and
	 * heights.
	 */
	ExpandStateListener stateListener = new ExpandLabelUpdater(this);

	private final int toggleId;
	private final int contentId;

	public ExpandablePanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Index i reads the i-th attribute of StyleableIds.styleableAttrs, so reordering that
		// array breaks all four reads.
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.styleableAttrs);
		// A missing attribute reads as id 0 or 0 px.
		toggleId = a.getResourceId(0, 0);
		contentId = a.getResourceId(1, 0);
		collapsedHeight = a.getDimensionPixelSize(2, 0);
		expandedHeight = a.getDimensionPixelSize(3, 0);
		// The TypedArray is recycled only after the last read.
		a.recycle();
	}

	@Override
	protected void onFinishInflate() {
		// Child views exist only once inflation has finished, so the lookups happen here rather
		// than in the constructor.
		super.onFinishInflate();
		toggleView = findViewById(toggleId);
		contentView = findViewById(contentId);
		toggleView.setOnClickListener(new ToggleClickListener(this));
	}
}
