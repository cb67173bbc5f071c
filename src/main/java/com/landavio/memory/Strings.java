/*
 * String resource ids for the game's titles, labels, dialog texts and configuration values, each
 * equal to the R.string field of the same name.
 */
package com.landavio.memory;

/**
 * String resource ids of the game.
 */
public final class Strings {
    /**
     * appName, aboutTitle, aboutFormat, exitTitle and exitMessage share their names with fields of
     * the common TextIds, which read the same R.string entries.
     */
    public static final int appName = R.string.appName;
    public static final int aboutTitle = R.string.aboutTitle;
    public static final int aboutFormat = R.string.aboutFormat;
    public static final int okButtonLabel = R.string.okButtonLabel;
    public static final int closeButtonLabel = R.string.closeButtonLabel;
    public static final int exitTitle = R.string.exitTitle;
    public static final int exitMessage = R.string.exitMessage;
    public static final int firstBrand = R.string.firstBrand;
    public static final int secondBrand = R.string.secondBrand;
    public static final int currentBrand = R.string.currentBrand;
    public static final int firstKey = R.string.firstKey;
    public static final int secondKey = R.string.secondKey;
    public static final int thirdKey = R.string.thirdKey;
    public static final int layout_phone = R.string.layout_phone;
    public static final int layout_ads = R.string.layout_ads;
    public static final int layout_tablet = R.string.layout_tablet;
    /**
     * A configuration string rather than text to show: GameTest's VersionOneGame makes
     * GAME_VERSION return the text of VERSION_ONE, and the time-up dialog's first choice then
     * starts a new game instead of opening the level select.
     */
    public static final int GAME_VERSION = R.string.GAME_VERSION;
    public static final int VERSION_ONE = R.string.VERSION_ONE;
    public static final int VERSION_TWO = R.string.VERSION_TWO;
    public static final int GAME_2X2 = R.string.GAME_2X2;
    public static final int LAST_GAME = R.string.LAST_GAME;
    public static final int version = R.string.version;
    public static final int version_free = R.string.version_free;
    public static final int version_lite = R.string.version_lite;
    public static final int LEVEL_LABEL = R.string.LEVEL_LABEL;
    public static final int ATTEMPTS_LABEL = R.string.ATTEMPTS_LABEL;
    public static final int LEVEL_SELECT_TITLE = R.string.LEVEL_SELECT_TITLE;
    public static final int NAME_DIALOG_TITLE = R.string.NAME_DIALOG_TITLE;
    /**
     * In GameTest the level-complete dialog's OK button reads Next Level.
     */
    public static final int levelCompleteTitle = R.string.levelCompleteTitle;
    public static final int levelCompleteFormat = R.string.levelCompleteFormat;
    public static final int nextLevelLabel = R.string.nextLevelLabel;
    /**
     * GameTest clicks the time-up dialog's three menu buttons: the first reads Select Level by
     * default, the second opens the store page and the third finishes the game.
     */
    public static final int timeUpTitle = R.string.timeUpTitle;
    public static final int timeUpMessage = R.string.timeUpMessage;
    public static final int timeUpFirstChoice = R.string.timeUpFirstChoice;
    public static final int timeUpSecondChoice = R.string.timeUpSecondChoice;
    public static final int timeUpThirdChoice = R.string.timeUpThirdChoice;
    public static final int high_scores_title = R.string.high_scores_title;
    public static final int options_title = R.string.options_title;
    public static final int mode_guesses = R.string.mode_guesses;
    public static final int mode_time = R.string.mode_time;
    public static final int mode_highest_level = R.string.mode_highest_level;
    public static final int rank_message = R.string.rank_message;
    public static final int record_guesses = R.string.record_guesses;
    public static final int record_time = R.string.record_time;
    public static final int record_highest_level = R.string.record_highest_level;
}
