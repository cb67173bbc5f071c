package com.landavio.memory;

/**
 * Indicate whether this is the first or second turn of a pair. 
 */
enum TurnState {
    /**
     * MOVE1 stores the first card and MOVE2 compares against it.
     */
    MOVE1, MOVE2
}
