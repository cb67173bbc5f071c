package com.landavio.core.res;

import com.landavio.memory.R;

/**
 * String resource ids of the menus, dialogs and panels.
 */
public final class StringIds {
    public static final int ok = R.string.ok;
    /**
     * These two are string resources, not color resources, so they are read with getString.
     */
    public static final int uiControlBgColor = R.string.uiControlBgColor;
    public static final int currentBgColor = R.string.currentBgColor;
    public static final int expandedLabel = R.string.expandedLabel;
    public static final int collapsedLabel = R.string.collapsedLabel;
}
