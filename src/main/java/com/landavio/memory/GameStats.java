/*
 * Tracks one game's level, time limit, bonus, remaining seconds, attempts and seconds played, and
 * builds text labels from them. Starting values come from integer resources, and each level
 * advance cuts the time limit and bonus by their steps while they are above their minimums, then
 * restarts the timer and counters. The countdown task calls tickTimer and recordSecond once a
 * second and ends the game when getTimeLeft is zero or less, while addBonusTime extends the
 * remaining time.
 */
package com.landavio.memory;

import android.content.Context;
import android.content.res.Resources;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stores game state information. Also responsible for converting state
 * information into formatted labels for IO.
 * 
 */
public final class GameStats {
    private int level;
    private int timeLimit;
    private int bonus;
    /**
     * Remaining seconds, counted down by tickTimer and raised by addBonusTime; it is the only
     * field held atomically.
     */
    private AtomicInteger timeLeft = new AtomicInteger();
    private int attempts;
    private int secondsPlayed;
    private Context context;

    /**
     * Creates a new game state. When the state is successfully loaded the game
     * can begin.
     * 
     * @param level
     *            The starting level.
     */
    GameStats(Context context, int level) {
        this.context = context;
        Resources resources = this.context.getResources();
        this.level = resources.getInteger(Integers.START_LEVEL);
        this.timeLimit = resources.getInteger(Integers.START_TIME_LIMIT);
        this.bonus = resources.getInteger(Integers.START_BONUS);

        this.timeLeft.set(this.timeLimit);

        this.attempts = 0;
        this.secondsPlayed = 0;

        // The level argument only sets how many advances run from the resource start level: level
        // 3 runs two advances, so the level becomes START_LEVEL plus 2, and 1 or less runs none.
        for (int index = 1; index < level; index++) {
            advanceLevel();
        }
    }

    final int getTimeLimit() {
        return this.timeLimit;
    }

    final String getLevelLabel() {
        return context.getString(Strings.LEVEL_LABEL) + " " + this.level + " ";
    }

    final int getLevel() {
        return this.level;
    }

    final String getTimeLeftLabel() {
        return this.timeLeft.get() + "s ";
    }

    final int getTimeLeft() {
        return this.timeLeft.get();
    }

    final void advanceLevel() {
        ++this.level;
        Resources resources = this.context.getResources();
        // The minimum is checked before the step is subtracted, so the limit is cut only while it
        // is still above MIN_TIME_LIMIT.
        if (this.timeLimit > resources.getInteger(Integers.MIN_TIME_LIMIT))
            this.timeLimit = this.timeLimit
                - resources.getInteger(Integers.TIME_LIMIT_STEP);
        if (this.bonus > resources.getInteger(Integers.MIN_BONUS))
            this.bonus = this.bonus - resources.getInteger(Integers.BONUS_STEP);
        // Each new level restarts the timer and clears attempts and seconds played.
        this.timeLeft.set(this.timeLimit);
        this.attempts = 0;
        this.secondsPlayed = 0;
    }

    final int getSecondsPlayed() {
        return this.secondsPlayed;
    }

    final void recordAttempt() {
        this.attempts++;
    }

    final int getAttempts() {
        return this.attempts;
    }

    final String getAttemptsLabel() {
        return context.getString(Strings.ATTEMPTS_LABEL) + " " + this.attempts + " ";
    }

    final void recordSecond() {
        this.secondsPlayed++;
    }

    /**
     * Returns the value after the decrement, so 1 second left returns 0.
     */
    final int tickTimer() {
        return this.timeLeft.decrementAndGet();
    }

    final String getBonusLabel() {
        return "+" + String.valueOf(this.bonus) + " ";
    }

    final void addBonusTime() {
        this.timeLeft.addAndGet(this.bonus);
    }
}
