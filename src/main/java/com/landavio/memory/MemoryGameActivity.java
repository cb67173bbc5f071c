package com.landavio.memory;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.landavio.activities.LandaVioActivity;
import com.landavio.activities.controllers.SoundEffectsController;
import com.landavio.memory.database.ScoreType;
import com.landavio.memory.menu.FinishingMenuHandler;
import com.landavio.memory.highscores.HighScoresManager;
import com.landavio.memory.options.OptionsSettings;
import com.landavio.memory.options.SettingKey;
import com.torlavia.dialog.DialogType;
import com.torlavia.dialog.MessageDialog;
import com.torlavia.tasks.DialogUtils;
import com.torlavia.tasks.WaitDialogTask;
import com.torlavia.util.IndexPair;
import com.torlavia.util.ObjectPair;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The main game screen.
 */
public class MemoryGameActivity extends LandaVioActivity {
  /**
   * Text view showing the current level.
   */
  TextView levelText = null;
  /**
   * Text view showing the number of attempts.
   */
  TextView attemptsText = null;
  /**
   * Image view showing the background theme of the board.
   */
  ImageView themeImage = null;
  /**
   * Text view showing the time left.
   */
  TextView timeLeftText = null;
  /**
   * Progress bar showing the time left.
   */
  ProgressBar progressBar = null;
  /**
   * Task run by the handler every second while the timer is running.
   */
  private CountdownTask timerTask = new CountdownTask(this);
  /**
   * Indicates whether the user can touch the cards. This is an {@link AtomicBoolean}
   * to enable its use in multiple threads and asynchronous tasks.
   */
  AtomicBoolean inputLocked = new AtomicBoolean(false);
  /**
   * Handler used for the timer.
   */
  Handler handler;
  /**
   * Whether the first load has set up the game's fields and views.
   */
  boolean initialized = false;
  /**
   * Sound effects to be played in the game.
   */
  SoundEffectsController soundEffects = null;
  /**
   * Vibrator service to enable vibration.
   */
  Vibrator vibrator = null;

  /**
   * Represents the settings from the options screen.
   */
  OptionsSettings settings;
  /**
   * Mapping of card cells to card views.
   */
  static final int[][] cellIds =
      new int[][] {
          {
              Ids.cell00, Ids.cell01, Ids.cell02, Ids.cell03, Ids.cell04
          },
          {
              Ids.cell10, Ids.cell11, Ids.cell12, Ids.cell13, Ids.cell14
          },
          {
              Ids.cell20, Ids.cell21, Ids.cell22, Ids.cell23, Ids.cell24
          },
          {
              Ids.cell30, Ids.cell31, Ids.cell32, Ids.cell33, Ids.cell34
          }
      };
  /**
   * Represents the current state of the game.
   */
  GameStats gameState;
  /**
   * The game board currently in play.
   */
  GameBoard gameLogic;
  /**
   * Level the game starts from.
   */
  int startLevel = 1;

  /**
   * Animates a wrong (card flip) pair in the card board.
   * @param index a pair of integers representing the row of card and column of card
   */
  private void animateWrongPair(IndexPair index){
    // Assumes the index lies within the 4x5 cellIds grid.
    CellImageView civ = this.findViewById(cellIds[index.first][index.second]);
    civ.animateWrongPair();
  }

  /**
   * Enables or disables the two cards of the flipped pair.<br>
   * @see View#setEnabled(boolean)
   * @param enabled enable or disable the card views
   */
  private void setCardsEnabled(boolean enabled){
    // Both cards of the pair must exist on the board, or the lookup below fails.
    ObjectPair index = gameLogic.getFlippedPair();
    CellImageView civ =
        this.findViewById(cellIds[((IndexPair)index.first).first][((IndexPair)index.first).second]);
    civ.setEnabled(enabled);
    civ = this.findViewById(cellIds[((IndexPair)index.second).first][((IndexPair)index.second).second]);
    civ.setEnabled(enabled);
  }

  /**
   * Processes the card after it has been flipped.
   * @param card object corresponding to a card view
   * @return true if it completed a wrong pair, false otherwise
   */
  private boolean onCardTapped(CellImageView card){
    MatchResult result = gameLogic.flipCard(card.getPosition());
    switch (result) {
      case PASS:
        // A single card stays disabled so it cannot be tapped twice as its own pair.
        card.setEnabled(false);
        break;
      case PAIR_MATCH:
        this.updateMoveCount();
        // Make the pair permanently showing
        this.setCardsEnabled(false);
        this.soundEffects.setSoundEnabled(this.settings.getMatchSounds());
        // Sound index 1 goes to the group under key 1; an index past the group's end is skipped
        // with -1.
        this.soundEffects.getSoundManager().playSound(1);
        this.gameState.addBonusTime();
        this.updateProgress();
        // Fade out the received bonus
        this.messageText.setText(this.gameState.getBonusLabel());
        this.messageText.fadeOut();
        break;
      case PAIR_WRONG:
        this.updateMoveCount();
        card.setEnabled(false);
        // Wait 150 ms so that the user will see the second card flipping
        try {
          // This sleep blocks the calling thread for 150 ms.
          Thread.sleep(150);
        }
        catch (InterruptedException e) {
          e.printStackTrace();
        }
        ObjectPair index = gameLogic.getFlippedPair();
        // Flip the wrong cards back
        this.animateWrongPair((IndexPair)index.first);
        this.animateWrongPair((IndexPair)index.second);
        this.soundEffects.setSoundEnabled(this.settings.getMatchSounds());
        this.soundEffects.getSoundManager().playSound(2);
        // true tells the caller to keep input locked; it is unlocked when the second flip-back
        // animation ends.
        return true;
      case WIN:
        this.updateMoveCount();
        this.stopTimer();
        this.soundEffects.setSoundEnabled(this.settings.getMatchSounds());
        this.soundEffects.getSoundManager().playSound(3);
        // Save the scores obtained in this game
        Map<ScoreType, Integer> scores = new HashMap<ScoreType, Integer>(2);
        scores.put(ScoreType.GUESSES, this.gameState.getAttempts());
        // The TIME score is the number of seconds the level took.
        scores.put(ScoreType.TIME, this.gameState.getSecondsPlayed());
        // Saved before advanceLevel, so the scores belong to the level just finished.
        HighScoresManager.getInstance(this).saveScores(this.settings.getProfile(), scores);
        this.gameState.advanceLevel();
        String msg =
            String.format(this.getString(Strings.levelCompleteFormat), this.gameState.getLevel());
        MessageDialog md =
            new MessageDialog(this, this.getString(Strings.levelCompleteTitle), msg,
                this.getString(Strings.nextLevelLabel), new GameDialogListener(this));
        md.setButtonsWidth(this.getResources().getDimensionPixelSize(Dimens.levelCompleteButtonsWidth));
        md.show();
        // false unlocks input in onCellAnimationEnd.
        return false;
    }
    return false;
  }

  /**
   * Reads the start level from the intent extra "LEVEL".
   * @param activity the game activity
   */
  static void readStartLevel(MemoryGameActivity activity){
    String level = activity.getIntent().getStringExtra("LEVEL");
    if (level != null) {
      // Integer.valueOf throws NumberFormatException if the extra is not a number.
      activity.startLevel = Integer.valueOf(level);
    } else {
      activity.startLevel = 1;
    }
  }

  /**
   * Resets the game board and shows the back of all its cards.
   * @param enabled whether the cards should be enabled
   */
  private void resetBoard(boolean enabled){
    for (int i = 0; i < GameBoard.ROWS; i++) {
      for (int j = 0; j < GameBoard.COLUMNS; j++) {
        View v = this.findViewById(cellIds[i][j]);
        // The same loop enables or disables every card; onTimeUp passes false to freeze the board.
        v.setEnabled(enabled);
        v.setBackgroundResource(Colors.cardBack);
      }
    }
  }

  /**
   * Marks the game as initialized.
   * @param activity the game activity
   */
  static void markInitialized(MemoryGameActivity activity){
    activity.initialized = true;
  }

  /**
   * Starts the background tasks that load the game.
   */
  final void loadGame(){
    WaitDialogTask loadingTask = new WaitDialogTask(this);
    // The loading indicator starts before the loader task, so the loader can be passed a task that
    // is already running. It runs on the pool, as execute() would queue the loader behind it.
    loadingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    new LoadTask(this, loadingTask).execute();
  }

  /**
   * Prepares a new board, refreshes the indicators and restarts the timer.
   * @param activity the game activity
   */
  static void setupLevel(MemoryGameActivity activity){
    activity.gameLogic.resetMatches();
    activity.levelText.setText(activity.gameState.getLevelLabel());
    activity.attemptsText.setText(activity.gameState.getAttemptsLabel());
    activity.timeLeftText.setText(activity.gameState.getTimeLeftLabel());
    activity.progressBar.setMax(activity.gameState.getTimeLimit());
    activity.progressBar.setProgress(activity.gameState.getTimeLimit());
    activity.themeImage.setBackgroundResource(activity.gameLogic.randomImageId());
    // Stopping first clears any pending tick, so a restart never leaves two ticks queued.
    activity.stopTimer();
    activity.resetBoard(true);
    activity.startTimer();
  }

  /**
   * Disables the board, saves the highest level and shows the time-up dialog.
   * @param activity the game activity
   */
  static void onTimeUp(MemoryGameActivity activity){
    activity.resetBoard(false);
    activity.soundEffects.setSoundEnabled(activity.settings.getMatchSounds());
    activity.soundEffects.getSoundManager().playSound(4);
    // The level is saved before the dialog, so it is kept whichever choice the user makes.
    activity.saveHighestLevel();
    String[] labels =
        new String[] {
            activity.getString(Strings.timeUpFirstChoice), activity.getString(Strings.timeUpSecondChoice),
            activity.getString(Strings.timeUpThirdChoice)
        };
    MessageDialog md =
        new MessageDialog(activity, activity.getString(Strings.timeUpTitle),
            activity.getString(Strings.timeUpMessage), labels, DialogType.MENU3,
            new GameOverDialogListener(activity));
    md.setButtonsHeight((int)activity.getResources().getDimension(Dimens.timeUpButtonsHeight));
    md.setButtonsWidth((int)activity.getResources().getDimension(Dimens.timeUpButtonsWidth));
    // Showing a dialog on a finishing activity would fail, so it is skipped then.
    if (!activity.isFinishing()) {
      md.show();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState){
    Map<String, Integer> layouts = new HashMap<String, Integer>(3);
    layouts.put(this.getString(Strings.firstKey), Layouts.secondTheme);
    // firstKey maps to secondTheme and secondKey to firstTheme here, the reverse of their names.
    layouts.put(this.getString(Strings.secondKey), Layouts.firstTheme);
    layouts.put(this.getString(Strings.thirdKey), Layouts.thirdTheme);
    this.setupLayoutForNetwork(savedInstanceState, layouts);
    this.setMenuHelper(new FinishingMenuHandler());
    this.loadGame();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data){
    super.onActivityResult(requestCode, resultCode, data);
    // Request and result code 1 mark a return from options with changes; data is then assumed to
    // be non-null.
    if (requestCode == 1 && resultCode == 1) {
      // If settings have been changed, reload them
      this.settings.setClickSounds(data.getBooleanExtra(SettingKey.CLICK_SOUNDS.name(),
          this.settings.getClickSounds()));
      this.settings.setMatchSounds(data.getBooleanExtra(SettingKey.MATCH_SOUNDS.name(),
          this.settings.getMatchSounds()));
      this.settings.setVibrate(data.getBooleanExtra(SettingKey.VIBRATE.name(),
          this.settings.getVibrate()));
      String profile = data.getStringExtra(SettingKey.PROFILE.name());
      // A missing profile extra keeps the current profile.
      if (profile != null) {
        this.settings.setProfile(profile);
      }
    }
  }

  @Override
  protected Dialog onCreateDialog(int dialogId){
    Dialog dialog = null;
    switch (dialogId) {
      case 1:
        // Get the maximum level reached
        int highestLevel =
            HighScoresManager.getInstance(this).getDatabase()
                .getHighestScore(ScoreType.HIGHEST_LEVEL);
        // Start from level 1 if no level was reached yet
        highestLevel = (highestLevel <= 0) ? 1 : highestLevel;
        // The user cannot choose a level beyond level 3
        int maxLevel = (highestLevel <= 3) ? highestLevel : 3;
        dialog = new LevelSelectDialog(this, maxLevel, (byte) 0);
        break;
    }
    return dialog;
  }

  @Override
  public void onDestroy(){
    // The timer stops before the settings close, so no tick runs on a closed activity.
    this.stopTimer();
    HighScoresManager.getInstance(this).close();
    this.settings.close();
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event){
    boolean handled = false;
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        // Pause the timer while the exit confirmation is displayed
        this.pauseTimer();
        DialogUtils.showYesNo(this, this.getString(Strings.exitTitle),
            this.getString(Strings.exitMessage), new PauseDialogListener(this));
        handled = true;
        break;
      default:
        // Other keys go to the default handling.
        return super.onKeyDown(keyCode, event);
    }
    return handled;
  }

  @Override
  public void onPause(){
    this.pauseTimer();
    super.onPause();
  }

  @Override
  public void onResume(){
    super.onResume();
    this.resumeTimer();
  }

  /**
   * Stops the timer.
   */
  final void stopTimer(){
    // Locking on the handler keeps timerRunning in step with the queued task; handler must be set
    // before the first call.
    synchronized (this.handler) {
      this.handler.removeCallbacks(this.timerTask);
      this.timerRunning = false;
    }
  }

  /**
   * Schedules the timer task to run after one second.
   */
  final void startTimer(){
    synchronized (this.handler) {
      // The first tick runs one second after the start, not at once.
      this.handler.postDelayed(this.timerTask, 1000);
      this.timerRunning = true;
    }
  }

  /**
   * Records an attempt and updates its text indicator.
   */
  private void updateMoveCount(){
    this.gameState.recordAttempt();
    this.attemptsText.setText(this.gameState.getAttemptsLabel());
  }

  /**
   * Saves the highest level reached.
   */
  final void saveHighestLevel(){
    Map<ScoreType, Integer> scores = new HashMap<ScoreType, Integer>(2);
    scores.put(ScoreType.HIGHEST_LEVEL, this.gameState.getLevel());
    HighScoresManager.getInstance(this)
        .saveScores(this.settings.getProfile(), scores);
  }

  /**
   * Shows the time left as both text and a progress bar.
   */
  final void updateProgress(){
    this.timeLeftText.setText(this.gameState.getTimeLeftLabel());
    // Update the progress bar
    int timeLeft = this.gameState.getTimeLeft();
    // Bonus time can push the time left past the original maximum, so the bar's maximum grows with
    // it.
    if (this.progressBar.getMax() < timeLeft) {
      this.progressBar.setMax(timeLeft);
    }
    this.progressBar.setProgress(timeLeft);
  }

  /**
   * Indicates whether the timer task is scheduled.
   */
  private boolean timerRunning = false;
  /**
   * Indicates whether the timer was paused and has to be resumed.
   */
  private boolean timerPendingResume = false;

  /**
   * Pauses the timer if it is running.
   */
  private void pauseTimer(){
    if (this.timerRunning) {
      // Only a timer that was running is marked for resume, so pausing a stopped timer won't start
      // it later.
      this.timerPendingResume = true;
      this.stopTimer();
    }
  }

  /**
   * Resumes the timer if it was paused.
   */
  final void resumeTimer(){
    if (this.timerPendingResume) {
      this.startTimer();
      // The flag is cleared so a second resume does not post the task twice.
      this.timerPendingResume = false;
    }
  }

  /**
   * Callback when a card view has finished animating.
   * @param civ the card view that just finished animating
   * @param animation the animation that finished
   */
  final void onCellAnimationEnd(CellImageView civ, CardAnimation animation){
    switch (animation) {
      case WRONG_PAIR:
        // The card back is set between the two stages, so the second stage scales up the back, not
        // the face.
        civ.setBackgroundResource(Colors.cardBack);
        civ.animateWrongPairAlt();
        break;
      case WRONG_PAIR2:
        // Re-enable the cards of the flipped pair
        this.setCardsEnabled(true);
        // Unlocks only after the wrong pair has fully flipped back.
        this.inputLocked.set(false);
        break;
      case SCALE_DOWN:
        // Show the face of the card
        civ.setBackgroundResource(this.gameLogic.getCardAt(civ.getPosition()));
        civ.animateScaleUp();
        break;
      case SCALE_UP:
        // A wrong pair leaves input locked until its flip-back animation ends.
        if (!this.onCardTapped(civ)) {
          this.inputLocked.set(false);
        }
        break;
    }
  }

  /**
   * Text view that shows the received bonus and fades out.
   */
  AnimatedTextView messageText;
}
