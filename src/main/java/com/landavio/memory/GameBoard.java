package com.landavio.memory;

import android.content.Context;
import android.content.res.TypedArray;

import com.torlavia.util.IndexPair;
import com.torlavia.util.ObjectPair;

import java.util.HashSet;
import java.util.Set;

/**
 * The logical representation of the game board.
 * 
 */
public final class GameBoard {
    /** Store a 4x5 gameboard. */
    static final int ROWS = 4, COLUMNS = 5;

    /** Pair count is simply half the total cells. */
    static final int PAIR_COUNT = (ROWS * COLUMNS) / 2;

    /** Store the 4x5 gamestate. */
    private int[][] cards = new int[ROWS][COLUMNS];

    /** The resource ids for images per theme to add to the board. */
    private int[] imageIds = null;

    /** Used to keep track of matches. */
    private int matchCount = 0;
    
    private Context context;
    
    private TurnState turn;

    /** Index two flipped cards. */
    private IndexPair firstFlip, secondFlip;

    /**
     * Creates a new representation of a gameboard in its logical (non-visual)
     * form.
     */
    GameBoard(Context context) {
        turn = TurnState.MOVE1;
        this.context = context;
    }

    /**
     * Mark a card as flipped.
     * 
     * @param cell
     *            The cell to mark.
     * @return WIN if the last pair has matched, PAIR_MATCH if two cards have
     *         matched, PAIR_WRONG if the two cards do not match, or PASS if
     *         there are not enough flipped cards to compare yet.
     */
    final MatchResult flipCard(IndexPair cell) {
        final MatchResult result;
        
        switch (this.turn) {
        case MOVE1:
            //store the first pair index.
            this.firstFlip = cell;
            this.turn = TurnState.MOVE2;
            result = MatchResult.PASS;
            break;
        case MOVE2:
            //check for match with other stored pair index.
            this.secondFlip = cell;
            this.turn = TurnState.MOVE1;
            
            // A match is decided by equal resource ids in the two stored cells; flipping the same
            // cell twice would also compare equal.
            boolean match = this.cards[this.firstFlip.first][this.firstFlip.second] == this.cards[this.secondFlip.first][this.secondFlip.second];
            if (match) {
                this.matchCount++;
                // WIN is returned only on the match that brings matchCount to PAIR_COUNT, 10 for a
                // 4x5 board.
                boolean win = (this.matchCount == PAIR_COUNT);
                result = win ? MatchResult.WIN : MatchResult.PAIR_MATCH;
            }
            else {
                result = MatchResult.PAIR_WRONG;
            }
            break;
        default:
            result = MatchResult.PASS;
        }

        return result;
    }

    /**
     * Clears the board of cards, and randomly arranges PAIR_COUNT pairs of
     * cards, based on the current theme saved in game resources.
     */
    final void shuffleCards() {
        // Every cell is set to -1 first, because the placement loop below treats -1 as an empty
        // slot.
        for (int column = 0; column < GameBoard.COLUMNS; column++) {
            for (int row = 0; row < GameBoard.ROWS; row++) {
                this.cards[row][column] = -1;
            }
        }

        //get theme resources if they are not cached.
        if (this.imageIds == null) {
            TypedArray icons = this.context.getResources().obtainTypedArray(
                AnimIds.CARD_FACES);
            //make a mutable list of icons since typed array is locked.
            this.imageIds = new int[icons.length()];
            for (int index = 0; index < icons.length(); index++) {
                // An entry with no resource gives -1, which would look like an empty cell during
                // placement.
                this.imageIds[index] = icons.getResourceId(index, -1);
            }
            icons.recycle();
        }

        // A set keeps the chosen icon indexes distinct, so the loop below needs at least
        // PAIR_COUNT icons in the theme or it never ends.
        Set<Integer> pairs = new HashSet<Integer>(PAIR_COUNT);
        int themeIconCount = this.imageIds.length;

        // Generate PAIR_COUNT.
        while (pairs.size() < PAIR_COUNT) {
            pairs.add((int) (Math.random() * themeIconCount));
        }

        // now randomly place each pair in an empty slot.
        for (Integer pair : pairs) {
            int row = 0, column = 0;
            // put each card of the pair in an empty slot.
            for (int i = 0; i < 2; i++) {
                // Picks random cells until it finds an empty one; there are always enough empties,
                // since 10 pairs fill exactly 20 cells.
                do {
                    // randomly generate a position on the grid.
                    row = (int) (Math.random() * GameBoard.ROWS);
                    column = (int) (Math.random() * GameBoard.COLUMNS);
                } while (this.cards[row][column] != -1);
                this.cards[row][column] = this.imageIds[pair.intValue()];
            }
        }
    }

    /**
     * Return the resource id of the memory card at the specified grid location.
     * 
     * @param cell
     *            The cell to get.
     * @return The resource id of the image resource located in the gameboard at
     *         the specified location.
     */
    final int getCardAt(IndexPair cell) {
        return this.cards[cell.first][cell.second];
    }

    /**
     * @return The indices of the last two pairs flipped.
     */
    final ObjectPair getFlippedPair() {
        // Before any flip has happened, both entries of the returned pair are null.
        return new ObjectPair(this.firstFlip, this.secondFlip);
    }

    /**
     * Resets the match count to zero.
     */
    final void resetMatches() {
        // Only matches are cleared here; the turn state is left unchanged.
        this.matchCount = 0;
    }
    
    /**
     * Gets a random image resource from the image resource pool.
     * 
     * @return The resource id of the image.
     */
    final int randomImageId() {
        int index = (int)(Math.random() * this.imageIds.length);
        return this.imageIds[index];
    }
}
