package com.landavio.memory;

public final class DimenIds {
    /**
     * Fixed boolean resource ids: the defaults of the click sounds, match sounds and vibrate
     * options.
     */
    public static final int CLICK_SOUNDS_DEFAULT = 2131427330;
    public static final int MATCH_SOUNDS_DEFAULT = 2131427331;
    public static final int VIBRATE_DEFAULT = 2131427332;
}
