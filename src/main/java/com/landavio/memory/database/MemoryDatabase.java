/*
 * Stores a memory game's options, one profile name and high scores in a SQLite file through
 * SQLiteOpenHelper. onCreate builds three tables and seeds one option row per OptionKey from
 * boolean resources, and later option writes only update those rows. Each read or write opens the
 * database, runs one statement, then closes the cursor and the database in a finally block, so no
 * handle is shared between calls. getScores differs: it returns a live cursor and leaves the
 * database open for the caller. Score rows are tagged with the ScoreType ordinal, and every score
 * query filters on that number.
 */
package com.landavio.memory.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.landavio.memory.DimenIds;
import com.landavio.memory.highscores.ScoreEntry;

import java.util.HashMap;
import java.util.Map;

public final class MemoryDatabase extends SQLiteOpenHelper {

	public MemoryDatabase(Context context) {
		// Schema version 1; onCreate runs only when memory.db does not yet exist.
		super(context, "memory.db", null, 1);
		// Kept so onCreate can read the default option values from resources.
		this.context = context;
	}

	@Override
	public final void onCreate(SQLiteDatabase database) {
		// HS_ID autoincrements; HS_TYPE holds a ScoreType ordinal and HS_DATE holds the entry's
		// date text as given.
		database.execSQL(new StringBuilder(256)
				.append("CREATE TABLE IF NOT EXISTS ")
				.append(Marker.HS_TABLE)
				.append(" (")
				.append(Marker.ID + " INTEGER PRIMARY KEY AUTOINCREMENT,")
				.append(Marker.HS_TYPE + " INTEGER NOT NULL,")
				.append(Marker.HS_NAME + " TEXT NOT NULL,")
				.append(Marker.HS_VALUE + " INTEGER NOT NULL,")
				.append(Marker.HS_DATE + " TEXT NOT NULL)")
				.toString());

		// OP_KEY is the primary key, so each option name appears at most once; values are stored
		// as text, e.g. "true".
		database.execSQL(new StringBuilder(256)
				.append("CREATE TABLE IF NOT EXISTS ")
				.append(Marker.OP_TABLE)
				.append(" (")
				.append(Marker.OP_KEY + " TEXT PRIMARY KEY,")
				.append(Marker.OP_VALUE + " TEXT NOT NULL)")
				.toString());

		// Single-column table; through this class saveProfile keeps it to at most one row by
		// renaming instead of inserting again.
		database.execSQL(new StringBuilder(256)
				.append("CREATE TABLE IF NOT EXISTS ")
				.append(Marker.PR_TABLE)
				.append(" (")
				.append(Marker.PR_NAME + " TEXT PRIMARY KEY)")
				.toString());

		// Seeding is required because setOption only updates existing rows; a key without a seeded
		// row would never be stored.
		insertOption(database, OptionKey.CLICK_SOUNDS.name(), context.getResources().getBoolean(DimenIds.CLICK_SOUNDS_DEFAULT));
		insertOption(database, OptionKey.MATCH_SOUNDS.name(), context.getResources().getBoolean(DimenIds.MATCH_SOUNDS_DEFAULT));
		insertOption(database, OptionKey.VIBRATE.name(), context.getResources().getBoolean(DimenIds.VIBRATE_DEFAULT));
	}

	@Override
	public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {}

	/**
	 * Returns every option as key to string value; keys are OptionKey names and values are the
	 * texts written by insertOption or setOption.
	 */
	public final Map getOptions() {
		Map options = null;
		SQLiteDatabase database = getReadableDatabase();
		Cursor cursor = null;

		try {
			options = new HashMap();
			cursor = database.rawQuery(new StringBuilder(128)
					.append("SELECT ")
					.append(Marker.OP_KEY + ",")
					.append(Marker.OP_VALUE)
					.append(" FROM ")
					.append(Marker.OP_TABLE)
					.toString(), null);

			int keyIndex = cursor.getColumnIndex(Marker.OP_KEY);
			int valueIndex = cursor.getColumnIndex(Marker.OP_VALUE);
			// The first moveToNext goes from before-first to row one, or to after-last on an empty
			// table, so the loop body is skipped when there are no rows.
			for (cursor.moveToNext(); !cursor.isAfterLast(); cursor.moveToNext()) {
				String key = cursor.getString(keyIndex);
				String value = cursor.getString(valueIndex);
				options.put(key, value);
			}

		} finally {
			if (cursor != null) {
				cursor.close();
			}
			// Closing here means each call reopens the database; getScores is the one method that
			// does not close it.
			database.close();
		}

		return options;
	}

	/**
	 * UPDATE only: an unknown key matches no row and nothing is written.
	 */
	public final void setOption(String key, String value) {
		SQLiteDatabase database = getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put(Marker.OP_VALUE, value);
			String whereClause = new StringBuilder(128)
					.append(Marker.OP_KEY + "=?")
					.toString();
			String[] whereArgs = new String[] { key };
			database.update(Marker.OP_TABLE, values, whereClause, whereArgs);

		} finally {
			database.close();
		}
	}

	/**
	 * Returns the first profile name, or null when the table is empty.
	 */
	public final String getProfileName() {
		String name = null;
		SQLiteDatabase database = getReadableDatabase();
		Cursor cursor = null;

		try {
			cursor = database.rawQuery(new StringBuilder(128)
					.append("SELECT ")
					.append(Marker.PR_NAME)
					.append(" FROM ")
					.append(Marker.PR_TABLE)
					.toString(), null);
			// Positions on the first row; isAfterLast is true when the query returned none.
			cursor.moveToNext();
			if (!cursor.isAfterLast()) {
				name = cursor.getString(0);
			}

		} finally {
			if (cursor != null) {
				cursor.close();
			}
			database.close();
		}

		return name;
	}

	/**
	 * Reading the current name takes its own open/close cycle before the write opens the database
	 * again.
	 */
	public final void saveProfile(String name) {
		String currentName = getProfileName();

		// No profile yet, so the first row is inserted.
		if (currentName == null) {
			SQLiteDatabase database = getWritableDatabase();

			try {
				ContentValues values = new ContentValues();
				values.put(Marker.PR_NAME, name);
				database.insert(Marker.PR_TABLE, null, values);

			} finally {
				database.close();
			}
		} else {
			SQLiteDatabase database = getWritableDatabase();

			try {
				ContentValues values = new ContentValues();
				values.put(Marker.PR_NAME, name);
				// the single profile row is renamed from its current name
				String whereClause = Marker.PR_NAME + "=?";
				String[] whereArgs = new String[] { currentName };
				database.update(Marker.PR_TABLE, values, whereClause, whereArgs);

			} finally {
				database.close();
			}
		}
	}

	/**
	 * Returns the HS_ID of a row with this type and exact score and expects such a row to exist;
	 * when several rows share the score, the id is whichever row SQLite returns first.
	 */
	public final int findScoreId(ScoreType type, int score) {
		SQLiteDatabase database = getWritableDatabase();
		Cursor cursor = null;

		int id;
		try {
			cursor = database.rawQuery(new StringBuilder(128)
					.append("SELECT ")
					.append(Marker.ID)
					.append(" FROM ")
					.append(Marker.HS_TABLE)
					.append(" WHERE ")
					.append(Marker.HS_TYPE + "=? AND ")
					.append(Marker.HS_VALUE + "=?")
					.toString(), new String[] { String.valueOf(type.ordinal()), String.valueOf(score) });

			cursor.moveToNext();
			id = cursor.getInt(0);

		} finally {
			if (cursor != null) {
				cursor.close();
			}
			database.close();
		}

		return id;
	}

	/**
	 * Overwrites name, score and date of the row with this HS_ID, leaving its type unchanged; the
	 * id comes from findScoreId.
	 */
	public final void updateScore(int id, ScoreEntry entry) {
		SQLiteDatabase database = getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.put(Marker.HS_NAME, entry.name);
			values.put(Marker.HS_VALUE, entry.score);
			values.put(Marker.HS_DATE, entry.dateText);
			String whereClause = new StringBuilder(64)
					.append(Marker.ID + "=?")
					.toString();
			String[] whereArgs = new String[] { String.valueOf(id) };
			database.update(Marker.HS_TABLE, values, whereClause, whereArgs);

		} finally {
			database.close();
		}
	}

	/**
	 * putNull on HS_ID lets AUTOINCREMENT assign the key; the type is stored as its ordinal, e.g.
	 * TIME is 1.
	 */
	public final void insertScore(ScoreType type, ScoreEntry entry) {
		SQLiteDatabase database = getWritableDatabase();

		try {
			ContentValues values = new ContentValues();
			values.putNull(Marker.ID);
			values.put(Marker.HS_NAME, entry.name);
			values.put(Marker.HS_TYPE, type.ordinal());
			values.put(Marker.HS_VALUE, entry.score);
			values.put(Marker.HS_DATE, entry.dateText);
			database.insert(Marker.HS_TABLE, null, values);

		} finally {
			database.close();
		}
	}

	/**
	 * Returns name, value and date columns in that order for one type, sorted by value; the caller
	 * owns the cursor and must close it.
	 */
	public final Cursor getScores(ScoreType type, boolean ascending) {
		SQLiteDatabase database = getReadableDatabase();

		return database.rawQuery(new StringBuilder(128)
				.append("SELECT ")
				.append(Marker.HS_NAME + ",")
				.append(Marker.HS_VALUE + ",")
				.append(Marker.HS_DATE)
				.append(" FROM ")
				.append(Marker.HS_TABLE)
				.append(" WHERE ")
				.append(Marker.HS_TYPE + "=?")
				.append(" ORDER BY " + Marker.HS_VALUE)
				.append((ascending ? " ASC " : " DESC "))
				.toString(), new String[] { String.valueOf(type.ordinal()) });
	}

	/**
	 * Smallest stored value for the type, from the MIN query.
	 */
	public final int getLowestScore(ScoreType type) {
		return queryExtremeScore(type, true);
	}

	public final int getHighestScore(ScoreType type) {
		return queryExtremeScore(type, false);
	}

	/**
	 * COUNT yields exactly one row even when nothing matches, so the result is 0 for a type with
	 * no scores.
	 */
	public final int countScores(ScoreType type) {
		SQLiteDatabase database = getWritableDatabase();
		Cursor cursor = null;

		int count;
		try {
			cursor = database.rawQuery(new StringBuilder(128)
					.append("SELECT COUNT(")
					.append(Marker.ID)
					.append(") FROM ")
					.append(Marker.HS_TABLE)
					.append(" WHERE ")
					.append(Marker.HS_TYPE + "=?")
					.toString(), new String[] { String.valueOf(type.ordinal()) });

			cursor.moveToNext();
			count = cursor.getInt(0);

		} finally {
			if (cursor != null) {
				cursor.close();
			}
			database.close();
		}

		return count;
	}

	public final int countScoresAtLeast(ScoreType type, int score) {
		return countRanked(type, score, true);
	}

	public final int countScoresAtMost(ScoreType type, int score) {
		return countRanked(type, score, false);
	}

	/**
	 * atLeast true counts values >= score, false counts values <= score; both bounds are
	 * inclusive, e.g. values 3,5,7 with score 5 give 2 either way.
	 */
	private int countRanked(ScoreType type, int score, boolean atLeast) {
		SQLiteDatabase database = getReadableDatabase();
		Cursor cursor = null;

		int count;
		try {
			// The alias C is never used here; the count is read by column index 0.
			cursor = database.rawQuery(new StringBuilder(128)
					.append("SELECT COUNT(")
					.append(Marker.ID)
					.append(") C FROM ")
					.append(Marker.HS_TABLE)
					.append(" WHERE ")
					.append(Marker.HS_TYPE + "=? AND ")
					.append(Marker.HS_VALUE)
					.append(atLeast ? ">=?" : "<=?")
					.toString(), new String[] { String.valueOf(type.ordinal()), String.valueOf(score) });

			cursor.moveToNext();
			count = cursor.getInt(0);

		} finally {
			if (cursor != null) {
				cursor.close();
			}
			database.close();
		}

		return count;
	}

	/**
	 * Picks a MIN or MAX query on HS_VALUE for the type; both share the same WHERE filter and
	 * argument.
	 */
	private int queryExtremeScore(ScoreType type, boolean lowest) {
		SQLiteDatabase database = getReadableDatabase();
		Cursor cursor = null;

		int score;
		try {
			cursor = database.rawQuery((lowest ? new StringBuilder(128)
					.append("SELECT MIN(")
					.append(Marker.HS_VALUE)
					.append(") FROM ")
					.append(Marker.HS_TABLE)
					.append(" WHERE ")
					.append(Marker.HS_TYPE + "=?")
					.toString() : new StringBuilder(128)
					.append("SELECT MAX(")
					.append(Marker.HS_VALUE)
					.append(") FROM ")
					.append(Marker.HS_TABLE)
					.append(" WHERE ")
					.append(Marker.HS_TYPE + "=?")
					.toString()), new String[] { String.valueOf(type.ordinal()) });

			cursor.moveToNext();
			// -1 is returned when the cursor has no row.
			if (cursor.isAfterLast()) {
				score = -1;
			} else {
				score = cursor.getInt(0);
			}

		} finally {
			if (cursor != null) {
				cursor.close();
			}
			database.close();
		}

		return score;
	}

	/**
	 * Stores the boolean as the text "true" or "false" via String.valueOf.
	 */
	private static void insertOption(SQLiteDatabase database, String key, boolean value) {
		ContentValues values = new ContentValues();
		values.put(Marker.OP_KEY, key);
		values.put(Marker.OP_VALUE, String.valueOf(value));
		database.insert(Marker.OP_TABLE, null, values);
	}

	/**
	 * Context from the constructor, used only by onCreate to read resources.
	 */
	private Context context;
}
