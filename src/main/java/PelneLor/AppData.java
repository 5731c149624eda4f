/*
 * Stores a bus timetable in one SQLite table, bus_details, with all seven columns typed VARCHAR.
 * insertDataFromJSON empties the table, maps each JSON element onto a reused BusItems object and
 * hands it to addBusDetails, which writes one row. The read methods return all rows, the distinct
 * origin or destination values, or the rows for one origin and destination pair. Rows come back as
 * maps keyed by the column-name constants. Cursor reads use fixed column positions 0 to 6, so they
 * depend on the column order in onCreate.
 */
package PelneLor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppData extends SQLiteOpenHelper {

	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "BegasondDB";

	// Bus table name
	public static String TABLE_NAME = "bus_details";

	// Bus table column names
	public static String ID = "id";
	public static String DAY = "day";
	public static String SALIDA = "salida";
	public static String DESTINATION = "destination";
	/**
	 * The stored column name is "depurate_time"; code that goes through this constant does not
	 * depend on its spelling.
	 */
	public static String DEPARTURE_TIME = "depurate_time";
	public static String ARRIVAL_TIME = "arrival_time";
	public static String VISIBLE = "visible";

	

	/**
	 * Opens "BegasondDB" at version 1.
	 */
	public AppData(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * The name, factory and version arguments are ignored, so this opens the same database as the
	 * one-argument constructor.
	 */
	public AppData(Context context, String name, CursorFactory factory,
			int version) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	public String tables[] = new String[8];

	/**
	 * Runs only when the database file is first created. A schema change needs a higher
	 * DATABASE_VERSION so that onUpgrade drops and rebuilds the table, which loses every stored
	 * row.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		String CREATE_BUS_TABLE;
		Log.e("", "SQL CREATE TABLE =>>");

		// The column order built here fixes the cursor positions read below: 0 id, 1 day, 2
		// salida, 3 destination, 4 departure, 5 arrival, 6 visible.
		CREATE_BUS_TABLE = "CREATE TABLE " + TABLE_NAME;

		CREATE_BUS_TABLE += "(";
		// There is no primary key or unique constraint, so identical rows can be stored more than
		// once.
		CREATE_BUS_TABLE += "	" + ID + " VARCHAR, ";
		CREATE_BUS_TABLE += "	" + DAY + " VARCHAR, ";
		CREATE_BUS_TABLE += "	" + SALIDA + " VARCHAR, ";
		CREATE_BUS_TABLE += "	" + DESTINATION + " VARCHAR, ";
		CREATE_BUS_TABLE += "	" + DEPARTURE_TIME + " VARCHAR, ";
		CREATE_BUS_TABLE += "	" + ARRIVAL_TIME + " VARCHAR, ";
		CREATE_BUS_TABLE += "	" + VISIBLE + " VARCHAR ";
	
		CREATE_BUS_TABLE += ")";
		// Creating tables again
		db.execSQL(CREATE_BUS_TABLE);
		Log.e("", "SQL CREATE TABLE =>>" + CREATE_BUS_TABLE);
	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		

		// Create tables again
		onCreate(db);
		
	}
	
	/**
	 * Replaces the whole table with the array's contents. All rows are deleted first, then one row
	 * is added per complete element, in array order.
	 */
	public void insertDataFromJSON(JSONArray responseJSONArray){
		System.out.println(responseJSONArray);
		
		SQLiteDatabase database = this.getWritableDatabase();
		// The table is emptied before parsing. An element that throws JSONException is skipped,
		// and the elements after it are still added.
		database.delete(TABLE_NAME, null, null);
		
		// One BusItems object is reused for every element. This works because addBusDetails copies
		// its fields into ContentValues before the next element overwrites them.
		BusItems detailed	= new 	BusItems();
		
						for(int i=0;i<responseJSONArray.length();i++){
		  try {
						     JSONObject detailedJSON = responseJSONArray.getJSONObject(i);
	
						    // id and visible are always stored as empty strings by this path.
						    detailed.id			    = "";
				            // The JSON keys map to columns as follows: title to day, salida to
				            // salida, destino to destination, hora_salida to departure, and
				            // hora_llegada to arrival.
				            detailed.day        	= detailedJSON.getString("title");
		            		detailed.salida     	= detailedJSON.getString("salida");
				            detailed.destination    = detailedJSON.getString("destino");
				            detailed.depurate_time  = detailedJSON.getString("hora_salida");
		            		detailed.arrival_time   = detailedJSON.getString("hora_llegada");
		            		detailed.visible     	= "";
	
					        // Each call gets the writable database and then closes it, so the
					        // connection is opened and closed once per element.
					        this.addBusDetails(detailed);
				} catch (JSONException e) {
				e.printStackTrace();
				} 
						}
			}
	
	
	// Adding Bus Details
	public void addBusDetails(BusItems details) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
	
		values.put(ID, details.id);
		values.put(DAY, details.day);
		values.put(SALIDA, details.salida);
		values.put(DESTINATION, details.destination);
		values.put(DEPARTURE_TIME, details.depurate_time);
		values.put(ARRIVAL_TIME, details.arrival_time);
		values.put(VISIBLE, details.visible);

		// Inserting Row
		db.insert(TABLE_NAME, null, values);
		// Closes the helper's shared handle; a later getWritableDatabase call opens it again.
		db.close(); // Closing database connection
	}

		/**
		 * Returns every row in whatever order SQLite yields, since there is no ORDER BY. An empty
		 * table gives an empty list, not null.
		 */
		public List<HashMap<String, String>> getDestinations() {
		HashMap<String, String> listColumn = null;
		List<HashMap<String, String>> lAccessToList = new ArrayList<HashMap<String, String>>();
		String sql = "SELECT * FROM " +TABLE_NAME ;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor.moveToFirst()) {
			do {
				listColumn = new HashMap<String, String>();
				// id is read as an integer, so a row stored with an empty-string id, as
				// insertDataFromJSON stores it, comes back as "0".
				listColumn.put(ID, String.valueOf(cursor.getInt(0)));
				listColumn.put(DAY, cursor.getString(1));
				listColumn.put(SALIDA, cursor.getString(2));
				listColumn.put(DESTINATION, cursor.getString(3));
				listColumn.put(DEPARTURE_TIME, cursor.getString(4));
				listColumn.put(ARRIVAL_TIME, cursor.getString(5));
				listColumn.put(VISIBLE, cursor.getString(6));
				lAccessToList.add(listColumn);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return lAccessToList;
	}

	public List<String> getDistinctDestinations() {
		List<String> lAccessToList = new ArrayList<String>();
		// Each destination appears once; the order is not specified.
		String sql = "SELECT DISTINCT "+ DESTINATION +" FROM " +TABLE_NAME ;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor.moveToFirst()) {
			do {
			
				lAccessToList.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return lAccessToList;
	}
	
	 /**
	  * Removes all rows but keeps the table, the same as the first step of insertDataFromJSON.
	  */
	 public void deleteDB(){
		 String Delete_Query = "DELETE FROM "+TABLE_NAME;
		 SQLiteDatabase db = this.getWritableDatabase();
	     db.execSQL(Delete_Query);
	 }
		/**
		 * Same as getDistinctDestinations but over the origin column.
		 */
		public List<String> getDistinctSource() {
			List<String> lAccessToList = new ArrayList<String>();
			String sql = "SELECT DISTINCT "+ SALIDA +" FROM " +TABLE_NAME ;
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(sql, null);
			if (cursor.moveToFirst()) {
				do {
				
					lAccessToList.add(cursor.getString(0));
				} while (cursor.moveToNext());
			}
			cursor.close();
			return lAccessToList;
		}
		
		/**
		 * Rows must match both values exactly: salida in SALIDA and destination in DESTINATION.
		 */
		public List<HashMap<String, String>> getDestinations(String salida,String destination) {
			  	HashMap<String, String> listColumn = null;
				List<HashMap<String, String>> lAccessToList = new ArrayList<HashMap<String, String>>();
				SQLiteDatabase db = this.getWritableDatabase();
				// The bind order, destination then salida, follows the placeholder order. The
				// literal SALIDA still matches the column "salida" because SQLite column names
				// ignore case.
				Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " WHERE "+ DESTINATION+ "=?AND SALIDA=?", new String[] {destination, salida});	
				if (cursor.moveToFirst()) {
					do {
						listColumn = new HashMap<String, String>();
						listColumn.put(ID, String.valueOf(cursor.getInt(0)));
						listColumn.put(DAY, cursor.getString(1));
						listColumn.put(SALIDA, cursor.getString(2));
						listColumn.put(DESTINATION, cursor.getString(3));
						listColumn.put(DEPARTURE_TIME, cursor.getString(4));
						listColumn.put(ARRIVAL_TIME, cursor.getString(5));
						listColumn.put(VISIBLE, cursor.getString(6));
						lAccessToList.add(listColumn);
					} while (cursor.moveToNext());
				}
				cursor.close();
				return lAccessToList;
				}
}
