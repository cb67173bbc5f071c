package com.landavio.memory;

import android.content.Context;

/**
 * Reports a game version string with a value that is not supported.
 * 
 */
public final class GameVersionChecker {
    /**
     * Always throws, and the message lists the configured version next to the two supported
     * values.
     */
    public static void rejectInvalidVersion(Context context) {
        throw new IllegalArgumentException(String.format("The xml parameter 'game_version' "
            + "has impropper value %s. Supported values are: '%s' , '%s'", 
            context.getString(Strings.GAME_VERSION), 
            context.getString(Strings.VERSION_ONE),
            context.getString(Strings.VERSION_TWO)));
    }
}
