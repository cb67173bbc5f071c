/*
 * Exercises three custom views from the example views activity: the expandable panel's toggle and
 * its animation, the view slider's paging, and the auto-scrolling text's focus. Nothing here runs
 * on its own, so the test drives each step by hand. It applies the expand animation at chosen
 * fractions, and it feeds the slider synthetic touch events, then idles the main looper and calls
 * computeScroll until the scroll settles. The slider's page number is read from a private field
 * through reflection.
 */
package com.torlavia.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageView;

import com.landavio.examples.ExampleViewsActivity;
import com.landavio.memory.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The example's ExpandablePanel, ViewSlider and AutoScrollableTextView.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    static Activity example() {
        // Runs the full lifecycle setup each time, so every call gets a freshly laid-out activity
        // with no shared view state.
        return Robolectric.buildActivity(ExampleViewsActivity.class).setup().get();
    }

    /** Runs the content's ExpandAnimation to its end, as the framework would. */
    static int animated(ExpandablePanel panel) {
        // The toggle must have set an ExpandAnimation on the content; a fraction of 1 applies its
        // end state, and the result is read back from the layout params.
        ExpandAnimation animation = (ExpandAnimation) panel.contentView.getAnimation();
        assertEquals(panel.animationDuration, animation.getDuration());
        animation.applyTransformation(1f, new Transformation());
        return panel.contentView.getLayoutParams().height;
    }

    @Test
    public void theToggleCollapsesAndExpandsTheContentAndSwitchesItsLabel() {
        Activity activity = example();
        ExpandablePanel panel = activity.findViewById(R.id.examplePanel);
        Button toggle = activity.findViewById(R.id.exampleToggle);
        // The density turns the dp sizes into the pixel heights that the layout params hold.
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals("Less", toggle.getText().toString());

        toggle.performClick();
        assertEquals("More", toggle.getText().toString());
        ExpandAnimation animation = (ExpandAnimation) panel.contentView.getAnimation();
        // Halfway through collapsing from 80 dp to 20 dp, the height is 50 dp; at density 2 that
        // is 100 pixels.
        animation.applyTransformation(0.5f, new Transformation());
        assertEquals((int) (50 * density), panel.contentView.getLayoutParams().height);
        assertEquals((int) (20 * density), animated(panel));

        toggle.performClick();
        assertEquals("Less", toggle.getText().toString());
        assertEquals((int) (80 * density), animated(panel));
    }

    static int page(ViewSlider slider) throws Exception {
        // currentPage is private, so renaming that field breaks this lookup only at run time.
        Field field = ViewSlider.class.getDeclaredField("currentPage");
        field.setAccessible(true);
        return field.getInt(slider);
    }

    static void drag(ViewSlider slider, float from, float to, long millis) {
        // All events share one down time; their event times spread the gesture over millis, which
        // sets the velocity the slider measures.
        long start = SystemClock.uptimeMillis();
        slider.onTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, from, 10, 0));
        for (int step = 1; step <= 4; step++) {
            // Makes four evenly spaced moves; from 10 to 90 they land at 30, 50, 70 and 90, one
            // every quarter of millis.
            float x = from + (to - from) * step / 4;
            slider.onTouchEvent(MotionEvent.obtain(start, start + millis * step / 4,
                MotionEvent.ACTION_MOVE, x, 10, 0));
        }
        slider.onTouchEvent(MotionEvent.obtain(start, start + millis, MotionEvent.ACTION_UP, to,
            10, 0));
        // No drawing happens, so idling the looper and calling computeScroll several times lets
        // the scroll run to its end.
        for (int pass = 0; pass < 4; pass++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            slider.computeScroll();
        }
    }

    static int image(ViewSlider slider, int slot) {
        ImageView view = (ImageView) slider.getChildAt(slot);
        // Returns the resource id the drawable was created from, so the test can tell which image
        // a slot shows.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void dragsAndFlingsMoveBetweenTheImagesAndStopAtTheEnds() throws Exception {
        ViewSlider slider = example().findViewById(R.id.exampleSlider);
        int width = slider.getWidth();
        assertTrue(width > 0);
        // A scroll of one full width puts slot 1 on screen, and slot 1 holds the first image.
        assertEquals(width, slider.getScrollX());
        assertEquals(R.drawable.card_face_0, image(slider, 1));

        // Toward the previous image at the first one: nothing moves.
        drag(slider, 10, width - 10, 2000);
        assertEquals(0, page(slider));
        assertEquals(width, slider.getScrollX());

        // A slow drag past half the width, then a fling, each move to the next image.
        drag(slider, width - 10, 10, 2000);
        assertEquals(1, page(slider));
        assertEquals(width, slider.getScrollX());
        // Moves only 40 pixels but in 20 ms, so only the speed can turn the page.
        drag(slider, width / 2 + 20, width / 2 - 20, 20);
        assertEquals(2, page(slider));
        // A fling back moves to the previous image.
        drag(slider, width / 2 - 20, width / 2 + 20, 20);
        assertEquals(1, page(slider));
        // After paging back, slot 1 again shows the image for the current page.
        assertEquals(R.drawable.card_face_1, image(slider, 1));

        // Eight flings from page 1 reach page 9, the last one.
        for (int next = 2; next < 10; next++) {
            drag(slider, width / 2 + 20, width / 2 - 20, 20);
        }
        assertEquals(9, page(slider));
        // Past the last image: nothing moves.
        drag(slider, width / 2 + 20, width / 2 - 20, 20);
        // A slow, long drag past the last image does not move the slider either.
        drag(slider, width - 10, 10, 2000);
        assertEquals(9, page(slider));
    }

    @Test
    public void theAutoScrollableTextKeepsActingFocused() {
        Activity activity = example();
        AutoScrollableTextView marquee = activity.findViewById(R.id.exampleMarquee);
        View toggle = activity.findViewById(R.id.exampleToggle);
        // The toggle is given real focus, yet the text still reports itself as focused.
        toggle.setFocusableInTouchMode(true);
        toggle.requestFocus();
        assertTrue(toggle.isFocused());
        assertTrue(marquee.isFocused());
        // Losing window focus does not change that either.
        marquee.onWindowFocusChanged(false);
        assertTrue(marquee.isFocused());
    }
}
