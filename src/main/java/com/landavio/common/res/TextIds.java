/*
 * Copies the string resource ids that the shared activities read into constants of its own; each
 * field holds the same int as the R.string field of that name, so either name reaches the same
 * text.
 */
package com.landavio.common.res;

import com.landavio.memory.R;

/**
 * String resource ids shared by the activities.
 */
public final class TextIds {
    public static final int appName = R.string.appName;
    public static final int aboutTitle = R.string.aboutTitle;
    public static final int aboutFormat = R.string.aboutFormat;
    public static final int exitTitle = R.string.exitTitle;
    public static final int exitMessage = R.string.exitMessage;
    public static final int errorTitle = R.string.errorTitle;
    public static final int errorMessage = R.string.errorMessage;
    public static final int shareTitle = R.string.shareTitle;
    public static final int shareFormat = R.string.shareFormat;
    public static final int network = R.string.network;
    public static final int defaultNetwork = R.string.defaultNetwork;
}
