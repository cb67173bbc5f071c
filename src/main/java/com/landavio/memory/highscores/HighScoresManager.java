package com.landavio.memory.highscores;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;

import com.landavio.memory.Integers;
import com.landavio.memory.Strings;
import com.landavio.memory.database.Marker;
import com.landavio.memory.database.MemoryDatabase;
import com.landavio.memory.database.ScoreType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Class used to load and save high scores
 * @internal There is only one instance of this class, kept in a static field
 */

public final class HighScoresManager {
	
	/**
	 * One database connection is shared by all callers through the single instance.
	 */
	private MemoryDatabase database;
	private Context context;
	private int maxEntries;
	
	//Static variables used to keep track of the single instance of this class
	private static HighScoresManager instance = null;
	
	private HighScoresManager(Context context) {
		// Saves the context
		this.context = context;
		
		// Gets the maximum number of entries for the high scores
		Resources resources = context.getResources();
		// Number of rows kept per mode; loadScores pads its result up to this count.
		this.maxEntries = resources.getInteger(Integers.max_high_scores);
		
		// Creates the instance of the database for high scores
		database = new MemoryDatabase(context);
	}
	
	/**
	 * Returns the 1-based rank a new score would take, or -1 when it does not fit in the table or
	 * the count fails. For example, with 10 entries kept and 3 saved scores at least as good, the
	 * rank is 4.
	 */
	private int rankFor(ScoreType scoreType, int score) {
		int rank = -1;
		
		try {
			int countWithScore;
			
			if (isAscending(scoreType)) {
				countWithScore = database.countScoresAtMost(scoreType, score);
			} else {
				countWithScore = database.countScoresAtLeast(scoreType, score);
			}

			// Ties count as better, so a new score ranks after existing equal scores.
			if (countWithScore < maxEntries) {
				rank = countWithScore + 1;
			}
		} catch (Exception e) {
			// Rank set as -1
		}
		
		return rank;
	}

	/**
	 * Returns the single instance of the high scores manager
	 * @param context The activity's context
	 * @return The high scores manager
	 */
	public static synchronized HighScoresManager getInstance(Context context) {
		// The context of the first caller is kept until close clears the instance.
		if (instance == null) {
			//Creates the single instance of the class
			instance = new HighScoresManager(context);
		}
		
		return instance;
	}
	
	/**
	 * Time and guesses rank lower values first; highest level ranks higher values first.
	 */
	private static boolean isAscending(ScoreType scoreType) {
		boolean ascending = true;
		
		switch (scoreType) {
			case TIME:
			case GUESSES:
				ascending = true;
				break;
			case HIGHEST_LEVEL:
				ascending = false;
				break;
		}
		
		return ascending;
	}

	public MemoryDatabase getDatabase() {
		return this.database;
	}

	/**
	 * Load the high scores of the given mode
	 * @param scoreType the mode to load high scores for
	 * @return List of loaded high scores
	 */
	public List<ScoreEntry> loadScores(ScoreType scoreType) {
		// The cursor is closed in the finally block even if reading fails.
		Cursor c = database.getScores(scoreType, isAscending(scoreType));
		try {
			// Create an array to hold all items read from result set
			List<ScoreEntry> scores = new ArrayList<ScoreEntry>(this.maxEntries);
			
			// Loop to read all items from result set
			int indexColValue = c.getColumnIndex(Marker.HS_VALUE);
			int indexColName = c.getColumnIndex(Marker.HS_NAME);
			int indexColDate = c.getColumnIndex(Marker.HS_DATE);
			// Starting with moveToNext puts the cursor on the first row; an empty result is
			// immediately after the last row, so no entries are added.
			for (c.moveToNext(); !c.isAfterLast(); c.moveToNext()) {
				// Read item data
				int score = c.getInt(indexColValue);
				String name = c.getString(indexColName);
				String date = c.getString(indexColDate);
				
				// Add entry to array
				ScoreEntry entry = new ScoreEntry(name, score, date);
				scores.add(entry);
			}
			
			// Add blank rows to the list of scores to match the maximum number of entries
			int currentSize = scores.size();
			// Filler rows carry score -1, which ScoreEntry shows as an empty score, so the list
			// always has maxEntries rows.
			for (int i = currentSize; i < this.maxEntries; i++) {
				ScoreEntry entry = new ScoreEntry("", -1, "");
				scores.add(entry);
			}
			
			return scores;
		} finally {
			c.close();
		}
	}
	
	/**
	 * Ranks every score first and writes only those that place. Returns without touching the
	 * database when none place. The message built here is not used after the loop.
	 */
	public void saveScores(String name, Map<ScoreType, Integer> scores) {
		// Create a message to hold the result of each score
		StringBuilder message = new StringBuilder(256);
		
		// Create a map for the scores that will actually added
		Map<ScoreType, Integer> records = new HashMap<ScoreType, Integer>(scores.size());
		
		// Whether message is empty
		boolean emptyMessage = true;
		
		// Iterate through each score calculating its respective rank
		for (Entry<ScoreType, Integer> currentScore : scores.entrySet()) {
			// Calculate position
			ScoreType scoreType = currentScore.getKey();
			int value = currentScore.getValue();
			int position = this.rankFor(scoreType, value);
			
			// If position is valid then add record
			if (position != -1) {
				StringBuilder rankBuilder = new StringBuilder(10);
				rankBuilder.append(String.valueOf(position));
				// Every position above 3 gets "th", for example "11th" or "22th".
				switch (position) {
					case 1:
						rankBuilder.append("st");
						break;
					case 2:
						rankBuilder.append("nd");
						break;
					case 3:
						rankBuilder.append("rd");
						break;
					default:
						rankBuilder.append("th");
				}
				
				// Get the descriptor of the score
				String scoreText = "";
				switch (scoreType) {
					case TIME:
						scoreText = String.format(this.context.getString(Strings.rank_message), rankBuilder, this.context.getString(Strings.record_time));
						break;
					case GUESSES:
						scoreText = String.format(this.context.getString(Strings.rank_message), rankBuilder, this.context.getString(Strings.record_guesses));
						break;
					case HIGHEST_LEVEL:
						scoreText = String.format(this.context.getString(Strings.rank_message), rankBuilder, this.context.getString(Strings.record_highest_level));
						break;
				}
				message.append(scoreText);
				
				// Finally add score to the records
				records.put(scoreType, value);
				// Set only when a score has a valid rank, so an empty input map also returns
				// early.
				emptyMessage = false;
			}
		}
		
		// If there is no score to add then return
		if (emptyMessage) return;
		
		// Current date
		Date currentDate = new Date();
		
		// Save each record
		for (Entry<ScoreType, Integer> currentRecord : records.entrySet()) {
			// Create entry to insert
			ScoreType scoreType = currentRecord.getKey();
			int value = currentRecord.getValue();
			ScoreEntry entry = new ScoreEntry(name, value, currentDate.toString());
			
			// Check how many entries for the given scoreType exist
			int entriesCount = database.countScores(scoreType);
			// Until the table is full, new scores are added; after that, the worst score is
			// overwritten so the row count stays at maxEntries.
			if (entriesCount < this.maxEntries) {
				// Insert entry
				database.insertScore(scoreType, entry);
			} else {
				// Worst score, whose row is replaced
				int worstScore;
				
				// Get the lowest score for updating
				if (isAscending(scoreType)) {
					// Get the highest score of scores with lower/fastest score
					worstScore = database.getHighestScore(scoreType);
				} else {
					// Get the lowest score of the scores with highest level
					worstScore = database.getLowestScore(scoreType);
				}
				
				// Update the lowest score with the new one
				int id = database.findScoreId(scoreType, worstScore);
				// Overwrites the row found for the worst score value; when several rows share that
				// value, findScoreId picks which one.
				database.updateScore(id, entry);
			}
		}
	}
	
	/**
	 * Closes the current database instance being used
	 */
	public void close() {
		//Closes the database
		database.close();
		
		//Sets the instance to null
		instance = null;
	}

}
