/*
 * Horizontal image pager with three child slots side by side and the middle one normally in view,
 * so only the previous, current and next images are loaded. Drags scroll within page bounds, and a
 * release flings or snaps to a slot through a Scroller. Later computeScroll passes shift
 * currentPage, recentre on the middle slot and load the new neighbours. setPageImages must run
 * first, since drags and finished scrolls read pageImages.
 */
package com.torlavia.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

public class ViewSlider extends RelativeLayout {
	private PageListener listener;
	TouchState touchState = TouchState.TOUCH_STATE_REST;
	private VelocityTracker velocityTracker;
	private Scroller scroller;
	/**
	 * currentPage indexes pageImages, while scroll slots are always 0 to 2; touchSlop and
	 * maxFlingVelocity are density-scaled values from ViewConfiguration.
	 */
	private int currentPage, viewWidth, targetPage = -1, touchSlop, maxFlingVelocity;
	private float lastTouchX;
	private boolean needsInitialScroll = true;
	private View[] pageViews;
	private int[] pageImages;

	public ViewSlider(Context context, AttributeSet attrs) {
		super(context, attrs);
		pageViews = new View[3];
		scroller = new Scroller(getContext());
		ViewConfiguration vc = ViewConfiguration.get(getContext());
		touchSlop = vc.getScaledTouchSlop();
		maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
	}

	/**
	 * The three child image views are the previous, current and next slots.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < pageViews.length; i++) {
			pageViews[i] = getChildAt(i);
		}
	}

	/**
	 * Hands in the images to slide through and shows the first one; the next one loads in the
	 * following scroll pass.
	 */
	public void setPageImages(int[] images) {
		pageImages = images;
		currentPage = 0;
		((ImageView) pageViews[1]).setImageResource(images[0]);
		// The redraw requested next runs computeScroll, which loads the neighbours; with
		// currentPage 0, only slot 2 gets images[1].
		targetPage = -2;
		postInvalidate();
	}

	private void scrollToPage(int whichPage) {
		if (scroller.isFinished()) {
			// The page is clamped to the child range: with three children, 5 becomes 2 and -1
			// becomes 0.
			int newPage = Math.max(0, Math.min(whichPage, getChildCount() - 1));
			targetPage = newPage;
			int newX = newPage * getWidth();
			int delta = newX - getScrollX();
			scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
			invalidate();
		}
	}

	@Override
	public void computeScroll() {
		ImageView iv;
		Bitmap bitmap;
		// targetPage: -1 idle, -2 neighbour images still to load, otherwise the page scrolled to
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		} else if (targetPage != -1 && targetPage != -2) {
			// Slot 0 means one page back, 1 stays, and 2 means one page forward: currentPage 4
			// with slot 2 becomes 4 - 1 + 2 = 5.
			currentPage = (currentPage - 1) + targetPage;

			int imgRes = pageImages[currentPage];
			bitmap = BitmapFactory.decodeResource(getResources(), imgRes);
			iv = (ImageView) pageViews[1];
			iv.setImageBitmap(bitmap);

			// The outer slots get the new current bitmap as well, until the following -2 pass
			// decodes the real neighbours.
			if(currentPage > 0) {
				iv = (ImageView) pageViews[0];
				iv.setImageBitmap(bitmap);
			}

			if(currentPage < pageImages.length - 1) {
				iv = (ImageView) pageViews[2];
				iv.setImageBitmap(bitmap);
			}

			targetPage = -2;
			// A zero-length scroll back to x equal to the width brings the middle slot, now
			// showing the current image, into view on the next pass.
			int delta = getWidth() - getScrollX();
			scroller.startScroll(getScrollX(), 0, delta, 0, 0);
			postInvalidate();
		} else if (targetPage == -2) {
			if (currentPage > 0) {
				int imgRes = pageImages[this.currentPage - 1];
				bitmap = BitmapFactory.decodeResource(getResources(), imgRes);
				iv = (ImageView) pageViews[0];
				iv.setImageBitmap(bitmap);
			}

			if (currentPage < pageImages.length - 1) {
				int imgRes = pageImages[this.currentPage + 1];
				bitmap = BitmapFactory.decodeResource(getResources(), imgRes);
				iv = (ImageView) pageViews[2];
				iv.setImageBitmap(bitmap);
			}

			targetPage = -1;
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int xpos = 0;
		int childCount = getChildCount();
		int i = 0;
		while (i < childCount) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				int childWidth = child.getMeasuredWidth();
				int left = xpos;
				int top = 0;
				int right = left + childWidth;
				int bottom = child.getMeasuredHeight();
				child.layout(left, top, right, bottom);
				xpos += childWidth;
			}
			i++;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
		if (!needsInitialScroll)
			return;

		scrollTo(viewWidth, 0);
		needsInitialScroll = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (velocityTracker == null)
			velocityTracker = VelocityTracker.obtain();

		velocityTracker.addMovement(event);
		int action = event.getAction();
		float x = event.getX();
		int childCount;
		switch(action) {
		case MotionEvent.ACTION_DOWN: {
			lastTouchX = x;
			touchState = scroller.isFinished() ? 
					TouchState.TOUCH_STATE_REST : 
							TouchState.TOUCH_STATE_SCROLLING;

			if (!scroller.isFinished())
				scroller.abortAnimation();
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			// Until scrolling starts, lastTouchX stays at the down point, so this is the total
			// drift: with a slop of 16, a 20 px drift starts scrolling.
			int deltaX = (int) Math.abs(x - lastTouchX);
			boolean distanceOverThreshold = deltaX > touchSlop;
			if(distanceOverThreshold)
				touchState = TouchState.TOUCH_STATE_SCROLLING;

			if (touchState == TouchState.TOUCH_STATE_SCROLLING) {
				int deltaX2 = (int) (lastTouchX - x);
				lastTouchX = x;
				int scrollX = getScrollX();
				if( deltaX2 < 0 && currentPage > 0 ) {
					// Backward drags stop at scrollX 0: scrollX 30 and a step of -50 scroll by
					// -30.
					if (scrollX > 0)
						scrollBy(Math.max(-scrollX, deltaX2), 0);
				}
				else if( deltaX2 > 0 && this.currentPage < pageImages.length - 1 ) {
					childCount = getChildCount();
					// This is the room left before the last child's right edge meets the view's
					// right edge; forward drags stop there.
					int availableToScroll = getChildAt(childCount - 1).getRight() - scrollX - getWidth();
					if (availableToScroll > 0)
						scrollBy(Math.min(availableToScroll, deltaX2), 0);
				}
			}
			break;
		}
		case MotionEvent.ACTION_UP: {
			if(touchState == TouchState.TOUCH_STATE_SCROLLING) {
				velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
				int velocityX = (int) velocityTracker.getXVelocity();
				// A fling faster than 1000 px/s to the right goes one slot back, and to the left
				// one slot forward, each only if that page exists.
				if (velocityX > 1000 && currentPage > 0)
					scrollToPage(0);
				else {
					if (velocityX < -1000 && this.currentPage < pageImages.length - 1)
						scrollToPage(2);
					else {
						int width = getWidth();
						// Otherwise the row snaps to the nearest slot: width 400 and scrollX 650
						// give (650 + 200) / 400 = 2.
						int whichPage = (getScrollX() + width / 2) / width;
						// The snap is skipped only for slot 0 on the first page or slot 2 on the
						// last, which leaves the row where the drag stopped.
						if ((whichPage == 1) || (whichPage != 0 || currentPage != 0)
								&& (whichPage != 2 || currentPage != pageImages.length - 1))
							scrollToPage(whichPage);
					}
				}

				if (this.velocityTracker != null) {
					this.velocityTracker.recycle();
					this.velocityTracker = null;
				}
			}

			touchState = TouchState.TOUCH_STATE_REST;
			break;
		}
		case MotionEvent.ACTION_CANCEL:
			touchState = TouchState.TOUCH_STATE_REST;
			break;
		}
		// Returning true for every event, the down event included, keeps the rest of the gesture
		// coming to this view.
		return true;
	}
}
