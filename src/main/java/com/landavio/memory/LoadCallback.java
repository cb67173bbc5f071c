package com.landavio.memory;

import com.landavio.memory.dialog.NameEnteredListener;

/**
 * When the NameInputDialog has completed, it calls back to this to finish loading the game.
 * 
 */
final class LoadCallback implements NameEnteredListener {
    
    final LoadTask owner;
    
    LoadCallback(LoadTask owner) {
        this.owner = owner;
    }
    @Override
    public final void onNameEntered(String name) {
        //store the profile name in the settings.
        this.owner.activity.settings.setProfile(name);
        // The profile is saved before the board is built, so later loads skip the name prompt.
        this.owner.activity.settings.save();
        this.owner.buildBoard();
        MemoryGameActivity.setupLevel(owner.activity);
    }
}
