package com.landavio.memory.highscores;

/**
 * High score entry
 */
public final class ScoreEntry {
	
	public String name;				//Player name
	public String scoreText;		//Value of the score as a string
	public String dateText;			//Date when the score was recorded
	public int score;				//Value of the score as an integer
	
	/**
	 * A trailing space is appended to every text field. A score of -1 marks a blank filler row and
	 * shows an empty score text.
	 */
	ScoreEntry(String name, int score, String dateText) {
		//Saves the score
		this.name = name + " ";
		this.score = score;
		// For example, a score of 42 gives "42 ", while -1 gives "".
		this.scoreText = (score == -1) ? "" : String.valueOf(score) + " ";
		this.dateText = dateText + " ";
	}
}
