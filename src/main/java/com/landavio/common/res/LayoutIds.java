package com.landavio.common.res;

import com.landavio.memory.R;

/**
 * Layout resource ids of the dialogs and the file viewer.
 */
public final class LayoutIds {
    /**
     * Each constant copies a generated R id. The values can change on any rebuild, so store only
     * the names, never the numbers.
     */
    public static final int dialogOk = R.layout.dialog_ok;
    public static final int dialogYesNo = R.layout.dialog_yes_no;
    public static final int dialogMenu2 = R.layout.dialog_menu2;
    public static final int dialogMenu3 = R.layout.dialog_menu3;
    public static final int fileRow = R.layout.file_row;
}
