package com.caldavan.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the AdServe ad view, which no registry serves: it requests and shows no ad. It
 * counts the calls it gets, so a run can see them.
 */
public class AdserveView extends TextView {

    public int cCalls;
    public int dCalls;

    public AdserveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
    }

    /** Called on pause and on configuration change. */
    public void c() {
        cCalls++;
    }

    /** Called on resume and on configuration change. */
    public void d() {
        dCalls++;
    }
}
