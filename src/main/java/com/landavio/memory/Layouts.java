/*
 * Layout resource ids of the game's screens, dialogs and list rows, each equal to the R.layout
 * field of the same name.
 */
package com.landavio.memory;

/**
 * Layout resource ids of the game.
 */
public final class Layouts {
    /**
     * Menu and alt menu layouts come one per theme, three themes each, beside the three playing
     * layouts below.
     */
    public static final int menuFirstTheme = R.layout.menu_first_theme;
    public static final int menuSecondTheme = R.layout.menu_second_theme;
    public static final int menuThirdTheme = R.layout.menu_third_theme;
    public static final int altMenuFirstTheme = R.layout.alt_menu_first_theme;
    public static final int altMenuSecondTheme = R.layout.alt_menu_second_theme;
    public static final int altMenuThirdTheme = R.layout.alt_menu_third_theme;
    public static final int firstTheme = R.layout.first_theme;
    public static final int secondTheme = R.layout.second_theme;
    public static final int thirdTheme = R.layout.third_theme;
    public static final int LEVEL_SELECT = R.layout.level_select;
    public static final int NAME_DIALOG = R.layout.name_dialog;
    /**
     * High score and options screens come in phone, ads and tablet forms, like the layout_phone,
     * layout_ads and layout_tablet strings; the options screen has each form twice, named
     * alongside version_free and version_lite.
     */
    public static final int high_scores_phone = R.layout.high_scores_phone;
    public static final int high_scores_ads = R.layout.high_scores_ads;
    public static final int high_scores_tablet = R.layout.high_scores_tablet;
    public static final int high_score_row = R.layout.high_score_row;
    public static final int options_free_phone = R.layout.options_free_phone;
    public static final int options_free_ads = R.layout.options_free_ads;
    public static final int options_free_tablet = R.layout.options_free_tablet;
    public static final int options_lite_phone = R.layout.options_lite_phone;
    public static final int options_lite_ads = R.layout.options_lite_ads;
    public static final int options_lite_tablet = R.layout.options_lite_tablet;
}
