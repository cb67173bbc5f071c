package com.landavio.resources.shared;

/**
 * Drawable resource IDs.
 */
public final class DrawableIds {
  /**
   * ID number referencing one drawable.
   */
  public static final int drawableOne;

  /**
   * ID number referencing one drawable.
   */
  public static final int drawableTwo;

  static {
    // Fixed values that must match their drawables.
    drawableOne = 2130837526;
    drawableTwo = 2130837527;
  }
}
