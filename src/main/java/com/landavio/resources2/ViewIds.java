package com.landavio.resources2;

/**
 * View IDs used by the controllers.
 */
public final class ViewIds {
  // Shared by the ad and web controllers to find their view.

  /**
   * ID of the view that holds the ad or web content.
   */
  public static final int containerId = 2131296259;
}
