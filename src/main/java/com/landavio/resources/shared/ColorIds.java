package com.landavio.resources.shared;

/**
 * Menu resource IDs.
 */
public final class ColorIds {
  // Fixed values that must match their menus.

  /**
   * ID number referencing the main menu.
   */
  public static final int mainMenu = 2131623936;

  /**
   * ID number referencing the alternative main menu.
   */
  public static final int mainMenuAlt = 2131623937;
}
