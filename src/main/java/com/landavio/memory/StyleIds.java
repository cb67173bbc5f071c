package com.landavio.memory;

public final class StyleIds {
    /**
     * Fixed style resource ids.
     */
    public static final int STYLE_DIALOG = 2131623938;
    public static final int STYLE_BUTTON = 2131623939;
}
