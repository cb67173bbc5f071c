package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the MoPub banner view, which no registry serves: it requests and shows no ad. It
 * keeps the ad unit it is handed and counts loads, and shows them as its text.
 */
public class MoPubView extends TextView {

    public String adUnitId;
    public int loads;
    public boolean destroyed;

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the ad unit id. */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad. */
    public void loadAd() {
        // Here loadAd only counts and sets text; the real MoPub view requests an ad.
        loads++;
        setText("Ad " + adUnitId);
    }

    /** Destroys the banner. */
    public void destroy() {
        destroyed = true;
    }
}
