package com.landavio.memory.highscores;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.landavio.activities.LandaVioActivity;
import com.landavio.memory.Colors;
import com.landavio.memory.Ids;
import com.landavio.memory.Layouts;
import com.landavio.memory.Strings;
import com.landavio.memory.database.ScoreType;
import com.landavio.memory.menu.MenuHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the saved high scores one mode at a time, with one button per mode; guesses are shown
 * first.
 */
public class HighScoresActivity extends LandaVioActivity {	
	
	/**
	 * Mode whose scores are on screen; selectMode compares against it to skip reloading the same
	 * mode.
	 */
	private ScoreType currentMode;

	/**
	 * Shows the scores for the given mode
	 * @param mode The mode of the scores to show
	 */
	private void showScores(ScoreType mode) {
		//Sets the scores for the selected mode
		ListView list = this.findViewById(Ids.scores_list);
		HighScoresManager hsManager = HighScoresManager.getInstance(this);
		// A new adapter is built on every call, so the list is always reloaded from the database
		// for the given mode.
		HighScoresAdapter adapter = new HighScoresAdapter(this, Layouts.high_score_row, hsManager.loadScores(mode), mode);
		
		//Displays the scores in the list
		list.setAdapter(adapter);
	}
	
	/**
	 * Selects the scores for the given mode
	 * @param mode The mode to show the scores for
	 */
	private void selectMode(ScoreType mode, int buttonId) {
		// Clicking the button of the mode already shown does nothing, so the list is not reloaded.
		if (this.currentMode != mode) {
			//Updates the background of the mode buttons
			Button button = this.findViewById(Ids.guesses_button);
			// All three buttons are reset before the chosen one is marked, so exactly one button
			// looks selected.
			button.setBackgroundResource(Colors.button_normal);
			button = this.findViewById(Ids.time_button);
			button.setBackgroundResource(Colors.button_normal);
			button = this.findViewById(Ids.levels_button);
			button.setBackgroundResource(Colors.button_normal);
			button = this.findViewById(buttonId);
			button.setBackgroundResource(Colors.button_selected);
			
			//Shows the scores for the mode
			this.showScores(mode);
			
			//Save current mode
			this.currentMode = mode;
		}
	}
	
	/**
	 * The layout must be set up before any findViewById call below, or those views are not found.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//---------------------------------------------------
		// Set up the activity layout
		//---------------------------------------------------
		Map<String, Integer> layouts = new HashMap<String, Integer>(3);
		layouts.put(this.getString(Strings.layout_phone), Layouts.high_scores_phone);
		layouts.put(this.getString(Strings.layout_tablet), Layouts.high_scores_tablet);
		layouts.put(this.getString(Strings.layout_ads), Layouts.high_scores_ads);
		this.setupLayoutForNetwork(savedInstanceState, layouts);

		//Sets the title of the activity
		TextView title = this.findViewById(Ids.title_text);
		title.setText(this.getString(Strings.high_scores_title));

		//Sets the handler for the menu events
		this.setMenuHelper(new MenuHandler());

		//By default select guesses button
		this.currentMode = ScoreType.GUESSES;
		// Only the list is loaded here; no button is marked selected by this method.
		showScores(this.currentMode);
	}
	
	/**
	 * Closing the shared manager also clears its single instance, so the next getInstance call
	 * opens a new database.
	 */
	@Override
	public void onDestroy() {
		// Closes the instance of scores manager
		HighScoresManager hsManager = HighScoresManager.getInstance(this);
		hsManager.close();

		// The manager is closed before the superclass tears down the activity.
		super.onDestroy();
	}
	
	/**
	 * Click handlers are public with a View argument so a layout can name them directly.
	 */
	public void onGuessesClick(View view) {
		this.selectMode(ScoreType.GUESSES, Ids.guesses_button);
	}
	
	public void onTimeClick(View view) {
		this.selectMode(ScoreType.TIME, Ids.time_button);
	}
	
	public void onLevelsClick(View view) {
		this.selectMode(ScoreType.HIGHEST_LEVEL, Ids.levels_button);
	}
}
