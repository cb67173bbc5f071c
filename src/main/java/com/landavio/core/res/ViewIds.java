package com.landavio.core.res;

import com.landavio.memory.R;

/**
 * View and menu item ids of the lists and menus.
 */
public final class ViewIds {
    public static final int itemIcon = R.id.itemIcon;
    public static final int itemTitle = R.id.itemTitle;
    /**
     * From here on the ids are menu items; itemIcon and itemTitle are views.
     */
    public static final int menuAbout = R.id.menuAbout;
    public static final int menuShare = R.id.menuShare;
    public static final int menuRate = R.id.menuRate;
    public static final int menuAppPage = R.id.menuAppPage;
}
