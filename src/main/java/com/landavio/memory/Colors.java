/*
 * Color resource ids of the game; GameTest tells a face-down card by a background in the cardBack
 * color.
 */
package com.landavio.memory;

/**
 * Color resource ids of the game.
 */
public final class Colors {
    public static final int cardBack = R.color.cardBack;
    public static final int LEVEL_BUTTON_ENABLED = R.color.LEVEL_BUTTON_ENABLED;
    public static final int LEVEL_BUTTON_DISABLED = R.color.LEVEL_BUTTON_DISABLED;
    public static final int button_normal = R.color.button_normal;
    public static final int button_selected = R.color.button_selected;
}
