package com.landavio.memory;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.landavio.activities.LandaVioActivity;
import com.landavio.memory.database.MemoryDatabase;
import com.landavio.memory.database.ScoreType;
import com.landavio.memory.highscores.HighScoresActivity;
import com.landavio.memory.menu.MenuHandler;
import com.landavio.memory.options.OptionsActivity;
import com.torlavia.activities.TorlaViaActivity;
import com.torlavia.dialog.DialogType;
import com.torlavia.dialog.MessageDialog;
import com.torlavia.tasks.DialogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Main menu screen.
 */
public class MainMenuActivity extends LandaVioActivity {
  /**
   * Reference to the game database.
   */
  private MemoryDatabase database = null;

  @Override
  protected void onCreate(Bundle savedInstanceState){
    // Three theme layouts are keyed by the strings firstKey, secondKey and thirdKey.
    Map<String, Integer> layouts = new HashMap<String, Integer>(3);
    // Pick the layouts according to the current brand
    if (this.getString(Strings.firstBrand).equals(this.getString(Strings.currentBrand))) {
      layouts.put(this.getString(Strings.firstKey), Layouts.menuFirstTheme);
      layouts.put(this.getString(Strings.secondKey), Layouts.menuSecondTheme);
      layouts.put(this.getString(Strings.thirdKey), Layouts.menuThirdTheme);
    } else if (this.getString(Strings.secondBrand).equals(this.getString(Strings.currentBrand))) {
      layouts.put(this.getString(Strings.firstKey), Layouts.altMenuFirstTheme);
      layouts.put(this.getString(Strings.secondKey), Layouts.altMenuSecondTheme);
      layouts.put(this.getString(Strings.thirdKey), Layouts.altMenuThirdTheme);
    } else {
      // For an unknown brand the map stays empty and the code still runs on to the setup below.
      GameVersionChecker.rejectInvalidVersion(this);
    }
    // The layout is chosen from this map, so it must be filled before setup runs.
    this.setupLayoutForNetwork(savedInstanceState, layouts);
    this.setMenuHelper(new MenuHandler());
    // Open the game database
    database = new MemoryDatabase(this);
  }

  @Override
  protected Dialog onCreateDialog(int dialogId){
    Dialog dialog = null;
    switch (dialogId) {
      case 1:
        // Get the maximum level reached
        int highestLevel = this.database.getHighestScore(ScoreType.HIGHEST_LEVEL);
        // Start from level 1 if no level was reached yet
        highestLevel = (highestLevel <= 0) ? 1 : highestLevel;
        // The user cannot choose a level beyond level 3
        int maxLevel = (highestLevel <= 3) ? highestLevel : 3;
        dialog = new LevelSelectDialog(this, maxLevel);
        break;
    }
    return dialog;
  }

  @Override
  protected void onDestroy(){
    if (this.database != null) {
      // Null if onCreate stopped before opening the database.
      this.database.close();
    }
    super.onDestroy();
  }

  /**
   * Callback for the "Remove Ads" button.
   * @param view the {@link View} provided by the framework
   */
  public void onGetAdFreeClick(View view){
    this.openAdFreePurchase();
  }

  /**
   * Callback for the "High Scores" button.
   * @param view the {@link View} provided by the framework
   */
  public void onHighScoresClick(View view){
    TorlaViaActivity.launchActivity(this, HighScoresActivity.class);
  }

  /**
   * Callback for the "More Games" button.
   * @param view the {@link View} provided by the framework
   */
  public void onMoreGamesClick(View view){
    this.rateApp();
  }

  /**
   * Callback for the "New Game" button.
   * @param view the {@link View} provided by the framework
   */
  public void onNewGameClick(View view){
    TorlaViaActivity.launchActivity(this, MemoryGameActivity.class);
  }

  /**
   * Callback for the "Options" button.
   * @param view the {@link View} provided by the framework
   */
  public void onOptionsClick(View view){
    TorlaViaActivity.launchActivity(this, OptionsActivity.class);
  }

  /**
   * Callback for the "About" button.
   * @param view the {@link View} provided by the framework
   */
  public void onAboutClick(View view){
    // Prepare the version number to put in the message
    String version = "unknown";
    try {
      PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
      // versionName can be null, so the message may show null rather than unknown.
      version = info.versionName;
    }
    catch (PackageManager.NameNotFoundException e) {
      // Keep "unknown" as the version
    }
    String msg =
        String.format(this.getString(Strings.aboutFormat), this.getString(Strings.appName), version);
    // The brand check matches onCreate; an unknown brand shows no dialog.
    if (this.getString(Strings.firstBrand).equals(this.getString(Strings.currentBrand))) {
      // Plain message dialog for the first brand
      DialogUtils.showMessage(this, this.getString(Strings.aboutTitle), msg);
    } else if (this.getString(Strings.secondBrand).equals(this.getString(Strings.currentBrand))) {
      // Custom dialog with two buttons for the second brand
      String[] labels =
          new String[] {
              this.getString(Strings.okButtonLabel), this.getString(Strings.closeButtonLabel)
          };
      MessageDialog md =
          new MessageDialog(this, this.getString(Strings.aboutTitle), msg, labels, DialogType.MENU2,
              new MainMenuDialogListener(this));
      md.setButtonsWidth(this.getResources().getDimensionPixelSize(Dimens.aboutButtonsWidth));
      md.show();
    } else {
      GameVersionChecker.rejectInvalidVersion(this);
    }
  }

  /**
   * Callback for the "Rate Game" button.
   * @param view the {@link View} provided by the framework
   */
  public void onRateGameClick(View view){
    this.openAppPage();
  }

  /**
   * Callback for the "Start From Level" button.
   * @param view the {@link View} provided by the framework
   */
  public void onStartFromLevelClick(View view){
    // Dialog ID 1 is the level picker built in onCreateDialog.
    this.showDialog(1);
  }
}
