/*
 * Opens the plant database file and creates its one table on first open, a row key plus twenty-one
 * TEXT columns, so callers store numbers as strings and parse them back. A raised schema version
 * rebuilds the table empty.
 */
package spring.sweetgarden.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The "plant" table: one row per plant, inserted by DataManager (makePlantInConfigure,
 * makePlantInServer), with the columns data1..data21.
 */
public class PlantDBHelper extends SQLiteOpenHelper {
	public PlantDBHelper(Context context){
		// Schema version 1; passing a higher number makes SQLiteOpenHelper call onUpgrade on the
		// next open.
		super(context, "PlantData.db", null, 1);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE plant ( "+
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
				"data21 TEXT);");
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Every stored plant is discarded here; onUpgrade carries no rows across versions.
		db.execSQL("DROP TABLE IF EXISTS plant");
		onCreate(db);
	}

}
