package com.landavio.resources2;

/**
 * Array resource IDs of the tabs.
 */
public final class LayoutIds {
  // These IDs are fixed values; a change to the resources has to be copied here by hand.

  /**
   * ID number referencing the array of tab activity class names.
   */
  public static final int tabActivities = 2131492864;

  /**
   * ID number referencing the array of tab icons.
   */
  public static final int tabIcons = 2131492865;

  /**
   * ID number referencing the array of tab labels.
   */
  public static final int tabLabels = 2131492866;

  /**
   * ID number referencing the array of tab spec ids.
   */
  public static final int tabSpecs = 2131492867;
}
