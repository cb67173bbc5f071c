package com.landavio.resources.shared;

/**
 * Color resource IDs.
 */
public final class ColorIds {
  /**
   * ID number referencing one color.
   */
  public static final int colorOne;

  /**
   * ID number referencing one color.
   */
  public static final int colorTwo;

  static {
    // Fixed values that must match their colors.
    colorOne = 2131623936;
    colorTwo = 2131623937;
  }
}
