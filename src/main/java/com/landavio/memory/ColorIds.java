/*
 * Holds four fixed integer resource ids as public constants for lookup elsewhere.
 */
package com.landavio.memory;

public final class ColorIds {
    public static final int COLOR_CARD_BACK = 2131230772;
    public static final int COLOR_CARD_FRONT = 2131230773;
    public static final int COLOR_TEXT = 2131230761;
    public static final int COLOR_ACCENT = 2131230762;

}
