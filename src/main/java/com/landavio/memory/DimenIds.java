package com.landavio.memory;

public final class DimenIds {
    /**
     * Fixed dimension resource ids.
     */
    public static final int DIMEN_CELL_SIZE = 2131427330;
    public static final int DIMEN_MARGIN = 2131427331;
    public static final int DIMEN_TEXT = 2131427332;
}
