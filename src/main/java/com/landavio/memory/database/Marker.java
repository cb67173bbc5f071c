/*
 * Table and column names shared by the SQL statements in MemoryDatabase; HS_ID is the high-score
 * table's key.
 */
package com.landavio.memory.database;

public interface Marker {

	String ID = "HS_ID";

	String HS_TABLE = "HIGH_SCORES";
	String HS_TYPE = "HS_TYPE";
	String HS_NAME = "HS_NAME";
	String HS_VALUE = "HS_VALUE";
	String HS_DATE = "HS_DATE";

	String OP_TABLE = "OPTIONS";
	String OP_KEY = "OP_KEY";
	String OP_VALUE = "OP_VALUE";

	String PR_TABLE = "PROFILES";
	String PR_NAME = "PR_NAME";
}
