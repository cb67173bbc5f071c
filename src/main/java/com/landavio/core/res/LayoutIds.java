package com.landavio.core.res;

import com.landavio.memory.R;

/**
 * Layout resource ids of the list rows and the wait dialog.
 */
public final class LayoutIds {
    /**
     * Each value mirrors an R.layout id and changes with it.
     */
    public static final int listItem = R.layout.list_item;
    public static final int waitDialog = R.layout.wait_dialog;
}
