/*
 * View and menu item ids of the game's layouts, each a copy of the R.id field of the same name, so
 * Ids.x can stand in for R.id.x. GameTest finds the cards, the name prompt, the level buttons, the
 * menu items and the option fields through these constants.
 */
package com.landavio.memory;

/**
 * View and menu item ids.
 */
public final class Ids {
    /**
     * Twenty card cells named by a row digit then a column digit, rows 0 to 3 and columns 0 to 4;
     * GameTest reaches them through MemoryGameActivity.cellIds[row][column], with cell 3,4 the
     * last.
     */
    public static final int cell00 = R.id.cell00;
    public static final int cell01 = R.id.cell01;
    public static final int cell02 = R.id.cell02;
    public static final int cell03 = R.id.cell03;
    public static final int cell04 = R.id.cell04;
    public static final int cell10 = R.id.cell10;
    public static final int cell11 = R.id.cell11;
    public static final int cell12 = R.id.cell12;
    public static final int cell13 = R.id.cell13;
    public static final int cell14 = R.id.cell14;
    public static final int cell20 = R.id.cell20;
    public static final int cell21 = R.id.cell21;
    public static final int cell22 = R.id.cell22;
    public static final int cell23 = R.id.cell23;
    public static final int cell24 = R.id.cell24;
    public static final int cell30 = R.id.cell30;
    public static final int cell31 = R.id.cell31;
    public static final int cell32 = R.id.cell32;
    public static final int cell33 = R.id.cell33;
    public static final int cell34 = R.id.cell34;
    /**
     * Ten level buttons; in GameTest, clicking LEVEL_BUTTON_1 in the level select finishes the
     * running game and starts one with the extra LEVEL set to "1".
     */
    public static final int LEVEL_BUTTON_1 = R.id.LEVEL_BUTTON_1;
    public static final int LEVEL_BUTTON_2 = R.id.LEVEL_BUTTON_2;
    public static final int LEVEL_BUTTON_3 = R.id.LEVEL_BUTTON_3;
    public static final int LEVEL_BUTTON_4 = R.id.LEVEL_BUTTON_4;
    public static final int LEVEL_BUTTON_5 = R.id.LEVEL_BUTTON_5;
    public static final int LEVEL_BUTTON_6 = R.id.LEVEL_BUTTON_6;
    public static final int LEVEL_BUTTON_7 = R.id.LEVEL_BUTTON_7;
    public static final int LEVEL_BUTTON_8 = R.id.LEVEL_BUTTON_8;
    public static final int LEVEL_BUTTON_9 = R.id.LEVEL_BUTTON_9;
    public static final int LEVEL_BUTTON_10 = R.id.LEVEL_BUTTON_10;
    public static final int LEVEL_TEXT = R.id.LEVEL_TEXT;
    public static final int TIME_TEXT = R.id.TIME_TEXT;
    public static final int SCORE_TEXT = R.id.SCORE_TEXT;
    public static final int THEME_IMAGE = R.id.THEME_IMAGE;
    public static final int MESSAGE_TEXT = R.id.MESSAGE_TEXT;
    public static final int PROGRESS_BAR = R.id.PROGRESS_BAR;
    /**
     * Options menu items: in GameTest MENU_NEW_GAME starts a new game and MENU_OPTIONS opens the
     * options screen for a result.
     */
    public static final int MENU_NEW_GAME = R.id.MENU_NEW_GAME;
    public static final int MENU_OPTIONS = R.id.MENU_OPTIONS;
    /**
     * Input and OK button of the name prompt; the name typed there becomes the stored profile.
     */
    public static final int NAME_INPUT = R.id.NAME_INPUT;
    public static final int NAME_OK_BUTTON = R.id.NAME_OK_BUTTON;
    public static final int PAGE_BACK = R.id.PAGE_BACK;
    public static final int PAGE_FORWARD = R.id.PAGE_FORWARD;
    public static final int title_text = R.id.title_text;
    /**
     * Check boxes and profile field that GameTest sets on the options screen before saving.
     */
    public static final int click_sounds_check = R.id.click_sounds_check;
    public static final int match_sounds_check = R.id.match_sounds_check;
    public static final int vibrate_check = R.id.vibrate_check;
    public static final int profile_text = R.id.profile_text;
    public static final int scores_list = R.id.scores_list;
    public static final int guesses_button = R.id.guesses_button;
    public static final int time_button = R.id.time_button;
    public static final int levels_button = R.id.levels_button;
    public static final int position_text = R.id.position_text;
    public static final int name_text = R.id.name_text;
    public static final int score_text = R.id.score_text;
    public static final int date_text = R.id.date_text;
    public static final int mode_text = R.id.mode_text;
}
