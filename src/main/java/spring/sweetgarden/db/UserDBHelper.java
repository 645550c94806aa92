/*
 * Opens the user database file and creates its one table on first open, an AUTOINCREMENT row key
 * plus forty TEXT columns holding values as strings. A raised schema version throws the table away
 * and rebuilds it empty.
 */
package spring.sweetgarden.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The "user" table: one row, which DataManager.makeUserData inserts into the empty table so that
 * it gets _id 1, with the columns data1..data40 that DataManager reads and writes.
 */
public class UserDBHelper extends SQLiteOpenHelper {
	public UserDBHelper(Context context){
		// Schema version 1; a higher number here makes the next open run onUpgrade.
		super(context, "UserData.db", null, 1);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// With AUTOINCREMENT, SQLite never reuses a key, so once the table has held a row, a
		// deleted and reinserted row gets _id 2, not 1.
		db.execSQL("CREATE TABLE user ( "+
				"_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
				"data1 TEXT, " +
				"data2 TEXT, " +
				"data3 TEXT, " +
				"data4 TEXT, " +
				"data5 TEXT, " +
				"data6 TEXT, " +
				"data7 TEXT, " +
				"data8 TEXT, " +
				"data9 TEXT, " +
				"data10 TEXT, " +
				"data11 TEXT, " +
				"data12 TEXT, " +
				"data13 TEXT, " +
				"data14 TEXT, " +
				"data15 TEXT, " +
				"data16 TEXT, " +
				"data17 TEXT, " +
				"data18 TEXT, " +
				"data19 TEXT, " +
				"data20 TEXT, " +
				"data21 TEXT, " +
				"data22 TEXT, " +
				"data23 TEXT, " +
				"data24 TEXT, " +
				"data25 TEXT, " +
				"data26 TEXT, " +
				"data27 TEXT, " +
				"data28 TEXT, " +
				"data29 TEXT, " +
				"data30 TEXT, " +
				"data31 TEXT, " +
				"data32 TEXT, " +
				"data33 TEXT, " +
				"data34 TEXT, " +
				"data35 TEXT, " +
				"data36 TEXT, " +
				"data37 TEXT, " +
				"data38 TEXT, " +
				"data39 TEXT, " +
				"data40 TEXT);");
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The user row is lost; onCreate then leaves the table with no rows.
		db.execSQL("DROP TABLE IF EXISTS user");
		onCreate(db);
	}

}
