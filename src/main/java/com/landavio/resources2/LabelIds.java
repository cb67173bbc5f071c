package com.landavio.resources2;

import com.landavio.memory.R;

/**
 * String resource ids of the panels: network keys, ad unit, page and options class.
 */
public final class LabelIds {
    /**
     * These strings are read at run time as keys and ids. The file viewer example passes
     * getString(webViewKey) to runCallback.
     */
    public static final int primaryPanelKey = R.string.primaryPanelKey;
    public static final int secondaryPanelKey = R.string.secondaryPanelKey;
    public static final int webViewKey = R.string.webViewKey;
    public static final int adUnitId = R.string.adUnitId;
    public static final int url = R.string.url;
    public static final int optionsActivityClass = R.string.optionsActivityClass;
}
