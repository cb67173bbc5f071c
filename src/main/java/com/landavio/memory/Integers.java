/*
 * Integer resource ids of the level rules and the score table size. GameRulesTest's numbers fit a
 * level 1 limit of 60 seconds and bonus of 5, each level taking off 5 seconds and 1 bonus, down to
 * floors of 30 and 1.
 */
package com.landavio.memory;

/**
 * Integer resource ids: level steps and the high score table size.
 */
public final class Integers {
    public static final int START_LEVEL = R.integer.START_LEVEL;
    public static final int START_TIME_LIMIT = R.integer.START_TIME_LIMIT;
    public static final int START_BONUS = R.integer.START_BONUS;
    public static final int MIN_TIME_LIMIT = R.integer.MIN_TIME_LIMIT;
    public static final int TIME_LIMIT_STEP = R.integer.TIME_LIMIT_STEP;
    public static final int MIN_BONUS = R.integer.MIN_BONUS;
    public static final int BONUS_STEP = R.integer.BONUS_STEP;
    public static final int max_high_scores = R.integer.max_high_scores;
}
