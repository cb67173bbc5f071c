package com.landavio.memory;

public final class StyleIds {
    /**
     * Fixed menu resource ids of the game menu and its alternative.
     */
    public static final int GAME_MENU = 2131623938;
    public static final int GAME_MENU_ALT = 2131623939;
}
