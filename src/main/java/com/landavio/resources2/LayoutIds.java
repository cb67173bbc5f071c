package com.landavio.resources2;

/**
 * Layout resource IDs.
 */
public final class LayoutIds {
  /**
   * ID number referencing one layout.
   */
  public static final int idOne;

  /**
   * ID number referencing one layout.
   */
  public static final int idTwo;

  /**
   * ID number referencing one layout.
   */
  public static final int idThree;

  /**
   * ID number referencing one layout.
   */
  public static final int idFour;

  static {
    // These IDs are fixed values; a change to the resources has to be copied here by hand.
    idOne = 2131492864;
    idTwo = 2131492865;
    idThree = 2131492866;
    idFour = 2131492867;
  }
}
