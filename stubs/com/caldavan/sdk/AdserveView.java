package com.caldavan.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the AdServe ad view, which no registry serves: it requests and shows no ad. It
 * counts the calls it gets, so a run can see them.
 */
public class AdserveView extends TextView {

    public int pauseCalls;
    public int resumeCalls;

    public AdserveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
    }

    /** Pauses the ad. */
    public void pause() {
        pauseCalls++;
    }

    /** Resumes the ad. */
    public void resume() {
        resumeCalls++;
    }
}
