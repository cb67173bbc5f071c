/*
 * Holds three fixed integer layout resource ids as public constants.
 */
package com.landavio.memory;

public final class LayoutIds {
    public static final int LAYOUT_GAME = 2130968576;
    public static final int LAYOUT_MENU = 2130968577;
    public static final int LAYOUT_DIALOG = 2130968578;
}
