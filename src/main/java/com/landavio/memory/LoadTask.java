package com.landavio.memory;

import android.content.res.TypedArray;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Vibrator;

import com.landavio.activities.controllers.SoundEffectsController;
import com.landavio.activities.controllers.WakeLockController;
import com.landavio.memory.dialog.NameInputDialog;
import com.landavio.memory.options.OptionsSettings;
import com.torlavia.tasks.StoppableTask;
import com.torlavia.tasks.WaitDialogTask;

/**
 * Loads game assets and views.
 * 
 */
final class LoadTask extends StoppableTask {
    final MemoryGameActivity activity;

    /**
     * Creates a new loader task.
     */
    public LoadTask(MemoryGameActivity activity, WaitDialogTask waiter) {
        super(waiter);
        this.activity = activity;
    }
    
    /**
     * Wires every grid cell with its position, a click listener and a link back to the activity,
     * so the view ids have to match the 4x5 grid.
     */
    final void buildBoard() {
        for (int column = 0; column < GameBoard.COLUMNS; column++) {
            for (int row = 0; row < GameBoard.ROWS; row++) {
                CellImageView cell = this.activity.findViewById(MemoryGameActivity.cellIds[row][column]);
                cell.setRow(row);
                cell.setColumn(column);
                // Listens for user input from the gameboard.
                cell.setOnClickListener(new CellClickListener(this.activity));
                //give the cell a reference to so it can raise events to the activity.
                cell.setActivity(this.activity);
            }
        }
    }

    /**
     * Asks for a profile name if none is stored, otherwise builds the board
     * and starts a new game.
     * 
     * @param result
     *            Not used.
     */
    @Override
    protected final void onFinished(final Void result) {
        super.onFinished(result);
        // With no profile stored, board setup waits until a name is entered and LoadCallback
        // finishes the load.
        if (this.activity.settings.getProfile() == null) {
            // prompt for name.
            NameInputDialog dialog = new NameInputDialog(this.activity, new LoadCallback(this));
            dialog.show();
        }
        else {
            buildBoard();
            MemoryGameActivity.setupLevel(activity);
        }
    }

    /**
     * Initialize resources as needed.
     * 
     * @param params
     *            Not used.
     * @return Always returns null.
     */
    @Override
    protected final Void doInBackground(final Void... params) {
        // Runs off the UI thread, so this needs gameLogic, which onPreExecute creates first.
        this.activity.gameLogic.shuffleCards();

        // Sounds and lifecycle controllers are made only once per activity, so a reload does not
        // register them twice.
        if (this.activity.soundEffects == null) {
            this.activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);

            TypedArray sounds = this.activity.getResources()
                .obtainTypedArray(AnimIds.SOUNDS);

            Integer[] soundIds = new Integer[sounds.length()];
            for (int index = 0; index < sounds.length(); index++) {
                soundIds[index] = sounds.getResourceId(index, -1);
            }
            sounds.recycle();

            this.activity.soundEffects = new SoundEffectsController(this.activity
                .getApplicationContext(), soundIds);
            this.activity.addLifecycleListener(this.activity.soundEffects);
            this.activity.addLifecycleListener(new WakeLockController(this.activity));
        }
        return null;
    }

    /**
     * Loads the game layout and initializes fields.
     */
    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Once the game is initialized no fields are set here, leaving the earlier gameLogic and
        // views in place.
        if (!this.activity.initialized) {
            MemoryGameActivity.readStartLevel(this.activity);

            this.activity.gameLogic = new GameBoard(this.activity);

            this.activity.vibrator = (Vibrator) this.activity
                .getSystemService(MemoryGameActivity.VIBRATOR_SERVICE);
            
            this.activity.gameState = new GameStats(this.activity, this.activity.startLevel);
            
            this.activity.levelText = this.activity.findViewById(Ids.LEVEL_TEXT);
            this.activity.attemptsText = this.activity.findViewById(Ids.TIME_TEXT);
            this.activity.themeImage = this.activity
                .findViewById(Ids.THEME_IMAGE);
            this.activity.timeLeftText = this.activity.findViewById(Ids.SCORE_TEXT);
            this.activity.messageText = this.activity
                .findViewById(Ids.MESSAGE_TEXT);
            this.activity.progressBar = this.activity
                .findViewById(Ids.PROGRESS_BAR);

            this.activity.handler = new Handler();

            MemoryGameActivity.markInitialized(this.activity);

            // settings is made last, yet onFinished and the click listener both read it.
            this.activity.settings = new OptionsSettings(this.activity);
        }
    }
}
