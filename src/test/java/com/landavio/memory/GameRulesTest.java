/*
 * Checks GameBoard and GameStats directly under Robolectric, with no activity. The board tests
 * shuffle a fresh board, read back the card in each cell and flip cells in a chosen order to get
 * each MatchResult; the stats tests build GameStats for a level and read its labels and clock
 * after a sequence of calls.
 */
package com.landavio.memory;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.torlavia.util.IndexPair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rules under the game: the board's turns and win, and the level steps with their minimums.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

    /**
     * The application context that both classes are built with.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The cell address the board takes: first is the row, second the column; each call makes a new
     * IndexPair.
     */
    static IndexPair at(int row, int column) {
        IndexPair cell = new IndexPair();
        cell.first = row;
        cell.second = column;
        return cell;
    }

    /** The cells of a shuffled board grouped by card, in board order. */
    static List<List<IndexPair>> cardsOf(GameBoard board) {
        // Keyed by card value; within a list, cells are added in row-major order, so get(0) is the
        // one met first.
        Map<Integer, List<IndexPair>> cards = new HashMap<Integer, List<IndexPair>>();
        for (int row = 0; row < GameBoard.ROWS; row++) {
            for (int column = 0; column < GameBoard.COLUMNS; column++) {
                cards.computeIfAbsent(board.getCardAt(at(row, column)),
                    card -> new ArrayList<IndexPair>()).add(at(row, column));
            }
        }
        // With a correct deal this holds PAIR_COUNT lists of two cells each.
        return new ArrayList<List<IndexPair>>(cards.values());
    }

    @Test
    public void shuffleDealsTenDistinctFacesTwiceEach() {
        GameBoard board = new GameBoard(context);
        // Shuffled before the cards are read, since the grouping comes from the dealt board.
        board.shuffleCards();
        List<List<IndexPair>> cards = cardsOf(board);
        // PAIR_COUNT groups means that many distinct values, and two cells a group means no value
        // was dealt once or three times.
        assertEquals(GameBoard.PAIR_COUNT, cards.size());
        for (List<IndexPair> cells : cards) {
            assertEquals(2, cells.size());
        }
    }

    @Test
    public void turnsPassMatchOrMissAndTheTenthMatchWins() {
        GameBoard board = new GameBoard(context);
        board.shuffleCards();
        List<List<IndexPair>> cards = cardsOf(board);

        // The first card of a turn only waits for its partner: PASS.
        assertEquals(MatchResult.PASS, board.flipCard(cards.get(0).get(0)));
        // A different second card gives PAIR_WRONG and leaves both cards flippable, as the loop
        // below flips the first cards of groups 0 and 1 again.
        assertEquals(MatchResult.PAIR_WRONG, board.flipCard(cards.get(1).get(0)));
        // Matches every group but the last, each turn giving PASS then PAIR_MATCH: PAIR_COUNT - 1
        // matches in all.
        for (int pair = 0; pair < GameBoard.PAIR_COUNT - 1; pair++) {
            assertEquals(MatchResult.PASS, board.flipCard(cards.get(pair).get(0)));
            assertEquals(MatchResult.PAIR_MATCH, board.flipCard(cards.get(pair).get(1)));
        }
        List<IndexPair> last = cards.get(GameBoard.PAIR_COUNT - 1);
        // The PASS of this flip isn't checked; only the closing flip matters.
        board.flipCard(last.get(0));
        // The match that brings the count to PAIR_COUNT returns WIN instead of PAIR_MATCH.
        assertEquals(MatchResult.WIN, board.flipCard(last.get(1)));

        // A new level counts its matches from zero again.
        board.resetMatches();
        // The same matched pair is flipped again; after the reset it is the first match, so
        // PAIR_MATCH rather than WIN.
        board.flipCard(last.get(0));
        assertEquals(MatchResult.PAIR_MATCH, board.flipCard(last.get(1)));
    }

    @Test
    public void levelsShortenTheTimeAndTheBonusDownToTheirMinimums() {
        GameStats level1 = new GameStats(context, 1);
        // Labels carry a trailing space; GameTest sees the same text in the game's views.
        assertEquals("Level 1 ", level1.getLevelLabel());
        assertEquals(60, level1.getTimeLimit());
        assertEquals("+5 ", level1.getBonusLabel());

        GameStats level3 = new GameStats(context, 3);
        // Two levels past level 1: 60 - 2 × 5 = 50 seconds and 5 - 2 = 3 bonus; a new GameStats
        // starts with time left equal to its limit.
        assertEquals(50, level3.getTimeLimit());
        assertEquals(50, level3.getTimeLeft());
        assertEquals("+3 ", level3.getBonusLabel());

        GameStats level12 = new GameStats(context, 12);
        assertEquals("Level 12 ", level12.getLevelLabel());
        // Level 12 would give 60 - 11 × 5 = 5 seconds and 5 - 11 = -6 bonus; the minimums hold
        // them at 30 and 1.
        assertEquals(30, level12.getTimeLimit());
        assertEquals("+1 ", level12.getBonusLabel());
    }

    @Test
    public void aLevelStartsWithAFullClockAndNoAttempts() {
        GameStats stats = new GameStats(context, 1);
        // One attempt, one second played, one tick (60 to 59) and one bonus (+5) leave 64 seconds.
        stats.recordAttempt();
        stats.recordSecond();
        stats.tickTimer();
        stats.addBonusTime();
        assertEquals(64, stats.getTimeLeft());
        // Moving to level 2 resets the clock to its full 55, dropping the 4 gained seconds, and
        // zeroes attempts and seconds played.
        stats.advanceLevel();
        assertEquals(55, stats.getTimeLeft());
        assertEquals(0, stats.getAttempts());
        assertEquals(0, stats.getSecondsPlayed());
        assertEquals("Attempts 0 ", stats.getAttemptsLabel());
    }
}
