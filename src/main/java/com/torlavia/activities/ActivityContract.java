package com.torlavia.activities;

import android.os.Bundle;
import android.view.View;

/**
 * Steps for building an activity layout that an activity implements.
 */
public interface ActivityContract {

    /**
     * A hook that is called before the layout is built.
     */
    public void onReady();

    /**
     * Generic method for building a window layout from the given id.
     * @param savedInstanceState passed down from onCreate.
     * @param layoutId the layout to be built.
     */
    public void createLayout(Bundle savedInstanceState, int layoutId);

    /**
     * Runs the callback registered under the given identifier.
     * @param identifier - string identifying hook.
     */
    public void runCallback(String identifier);

    /* Android's activity methods */
    
    public <T extends View> T findViewById(int id);

    /**
     * Already provided by Activity, so implementers need not write it.
     */
    public String getString(int id);

}
