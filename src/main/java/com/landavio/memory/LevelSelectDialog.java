package com.landavio.memory;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.landavio.activities.LandaVioActivity;

/**
 * A page based level select dialog to choose from all locked and unlocked levels.
 * 
 */
public final class LevelSelectDialog extends Dialog {
    /** The reference ids of all level buttons. */
    private static int[] LEVEL_BUTTON_IDS = {
        Ids.LEVEL_BUTTON_1, Ids.LEVEL_BUTTON_2,
        Ids.LEVEL_BUTTON_3, Ids.LEVEL_BUTTON_4,
        Ids.LEVEL_BUTTON_5, Ids.LEVEL_BUTTON_6,
        Ids.LEVEL_BUTTON_7, Ids.LEVEL_BUTTON_8,        
        Ids.LEVEL_BUTTON_9, Ids.LEVEL_BUTTON_10
    };
    
    /** The highest level unlocked by the player. */
    private int levelCount;
    
    /** The current page start. */
    int firstLevel;

    /** Page controls to move between pages of levels. */
    private ImageView pageBack, pageForward;
    
    /** The array of buttons which display current levels. */
    private Button[] levelButtons;
    
    /** A reference to an activity which will launch the game activity. */
    LandaVioActivity host;
    
    /** Whether to finish the host activity before loading game activity. */
    boolean finishOnSelect = false;
    
    /** Creates a new instance of a level select dialog with default parameters.
     * @param activity The activity which will launch the game.
     * @param highestLevel The locked or unlocked highest level.
     */
    public LevelSelectDialog(LandaVioActivity activity, int highestLevel) {
        super(activity);
        this.host = activity;
        this.levelCount = highestLevel;
    }
    
    /** Creates a new instance of a level select dialog which finishes the
     * host activity before the level is launched.
     * @param activity The activity which will be finished before loading the game.
     * @param highestLevel The locked or unlocked highest level.
     * @param unique Not used.
     */
    public LevelSelectDialog(LandaVioActivity activity, int highestLevel, byte unique) {
        this(activity, highestLevel);
        this.finishOnSelect = true;
    }
    
    /** Shows the levels which occur on a specified page step from the current
     * page. 
     * @param startLevel The first level to show. 
     */
    final void showPage(int startLevel) {
        // Each button gets the level startLevel plus its index, so with start 11 the buttons show
        // 11 to 20.
        for (int index = 0; index < this.levelButtons.length; index++) {
            int level = startLevel + index;
            this.levelButtons[index].setOnClickListener(new LevelClickListener(this, level));
            this.levelButtons[index].setText(String.valueOf(level));
            
            // Only enable if unlocked.
            if (level > this.levelCount) {
                this.levelButtons[index].setEnabled(false);
                this.levelButtons[index].setBackgroundResource(Colors.LEVEL_BUTTON_DISABLED);
            }
            else {
                this.levelButtons[index].setEnabled(true);
                this.levelButtons[index].setBackgroundResource(Colors.LEVEL_BUTTON_ENABLED);
            }
        }
        
        //Disable page controls when they reach their range.
        if (startLevel == 1) {
            this.pageBack.setVisibility(View.INVISIBLE);
        }
        else {
            this.pageBack.setVisibility(View.VISIBLE);
        }
        
        // Forward hides once the next page would start past the highest level, so with 10 buttons,
        // start 1 and levelCount 10, 11 > 10 hides it.
        if (this.levelButtons.length + startLevel > this.levelCount) {
            this.pageForward.setVisibility(View.INVISIBLE);
        }
        else {
            this.pageForward.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.setContentView(Layouts.LEVEL_SELECT);
        this.setTitle(this.host.getString(Strings.LEVEL_SELECT_TITLE));
        
        //configure page controls.
        this.pageBack = this.findViewById(Ids.PAGE_BACK);
        this.pageForward = this.findViewById(Ids.PAGE_FORWARD);
        // Each step is one full page of LEVEL_BUTTON_IDS.length levels, which keeps page starts
        // at 1, 11, 21 and so on.
        this.pageBack.setOnClickListener(new StepClickListener(this, -LEVEL_BUTTON_IDS.length));
        this.pageForward.setOnClickListener(new StepClickListener(this, LEVEL_BUTTON_IDS.length));
        
        //populate the level button array to show the appropriate levels.
        this.levelButtons = new Button[LEVEL_BUTTON_IDS.length];
        
        for (int index = 0; index < LEVEL_BUTTON_IDS.length; index++) {
            this.levelButtons[index] = this.findViewById(LEVEL_BUTTON_IDS[index]);
        }

        //show the first page.
        this.firstLevel = 1;
        // showPage needs levelButtons and the page controls, so it must run after they are looked
        // up above.
        showPage(this.firstLevel);
    }
}
