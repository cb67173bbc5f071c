package com.landavio.memory;

/**
 * Defines the outcome of a match invoked on a GameBoard flipCard.
 * 
 */
public enum MatchResult {
    /**
     * Outcomes of flipCard, from a completed board down to a lone first flip.
     */
    WIN, PAIR_MATCH, PAIR_WRONG, PASS
}
