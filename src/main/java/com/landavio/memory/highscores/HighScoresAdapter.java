/*
 * Binds each ScoreEntry returned by HighScoresManager.loadScores to a list row, filling in its
 * rank, name, score, date and the label of the mode this adapter was built for. The padding
 * entries that loadScores adds (empty name and date, score -1) still get a rank and a mode label.
 */
package com.landavio.memory.highscores;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.landavio.memory.Ids;
import com.landavio.memory.Layouts;
import com.landavio.memory.Strings;
import com.landavio.memory.database.ScoreType;

import java.util.List;

/**
 * Adapter used to display the high scores
 */
public final class HighScoresAdapter extends ArrayAdapter<ScoreEntry> {
	private List<ScoreEntry> entries;
	private ScoreType mode;
	
	public HighScoresAdapter(Context context, int textViewResourceId, List<ScoreEntry> items, ScoreType mode) {
		super(context, textViewResourceId, items);
		this.entries = items;
		this.mode = mode;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated only when the list offers no recycled view to reuse.
			view = inflater.inflate(Layouts.high_score_row, null);
		}

		ScoreEntry entry = this.entries.get(position);
		
		if (entry != null) {
			TextView textView;

			//Position
			textView = view.findViewById(Ids.position_text);
			// The rank comes from the list position, so index 0 shows "1 ".
			textView.setText(String.valueOf(position + 1) + " ");
	
			//Name
			textView = view.findViewById(Ids.name_text);
			textView.setText(entry.name);
	
			//Score
			textView = view.findViewById(Ids.score_text);
			textView.setText(entry.scoreText);
	
			//Date
			textView = view.findViewById(Ids.date_text);
			textView.setText(entry.dateText);
	
			//Mode
			String modeString = "";
			// The mode is fixed when the adapter is built, so every row shows the same label.
			switch (this.mode) {
				case TIME:
					modeString = this.getContext().getString(Strings.mode_time);
					break;
				case GUESSES:
					modeString = this.getContext().getString(Strings.mode_guesses);
					break;
				case HIGHEST_LEVEL:
					modeString = this.getContext().getString(Strings.mode_highest_level);
					break;
			}
			textView = view.findViewById(Ids.mode_text);
			textView.setText(modeString);
		}
		
		return view;
	}

	@Override
	public final boolean areAllItemsEnabled() {
		// Returning false makes the list check each row's enabled state instead of assuming all
		// rows are enabled.
		return false;
	}

}
