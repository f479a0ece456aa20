/*
 * Keeps the newspaper list in one SQLite table and gives the app calls to add, update, delete,
 * rank and count views of rows. Most write methods open the writable database, run one statement
 * and close the connection again. Reading builds NewspaperModel objects ordered by the view
 * counter. The two file-level methods test for the database file and fill it from an app asset.
 */
package com.cynezo.pocketurdunewspapers;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {
    // Database Version
    private static final int DATABASE_VERSION = 33;
	/**
	 * Used as the helper's database name and to find the database file path in checkDBase and
	 * copyDataBase, so both file methods act on the same file the helper opens.
	 */
	public static String DATABASENAME="urdunewspaper";

	public static String NEWSPAPERTABLE="newspapers";
	private ArrayList<NewspaperModel> newspaperList = new ArrayList<NewspaperModel>();
	Context c;
	public DatabaseHelper(Context context) {
		super(context, DATABASENAME, null, DATABASE_VERSION);
		c=context;
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		// The id column is the key that the update, count and delete calls match on; counter
		// starts at zero from addNewspaper and drives the list order.
		db.execSQL("CREATE TABLE if not exists "+NEWSPAPERTABLE+"(id INTEGER PRIMARY KEY AUTOINCREMENT,serverId TEXT,title TEXT,desktopurl TEXT,mobileurl TEXT,logourl TEXT, counter INTEGER)");

	}

	public void addNewspaper(NewspaperModel newspaperRecord) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("serverId", newspaperRecord.serverId);
		values.put("title", newspaperRecord.title);
		values.put("desktopurl", newspaperRecord.desktopurl);
		values.put("mobileurl", newspaperRecord.mobileurl);
		values.put("logourl", newspaperRecord.logourl);
		// New rows always start unviewed, whatever counter the model holds.
		values.put("counter", 0);
		//Inserting Row
		db.insert(NEWSPAPERTABLE, null, values);
		db.close(); // Closing database connection
	}

	public void countNewspaperView(Integer _id, Integer _counter) 
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("counter", _counter);
		// The id is joined into the where clause as text, so an id of 7 gives id=7 and updates
		// just that row; an id with no row updates nothing.
		db.update(NEWSPAPERTABLE, values, "id="+_id, null);
		db.close(); // Closing database connection
	}


	public void updateNewspaper(NewspaperModel newspaperRecord) {

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		// serverId and counter are left out, so an update keeps the stored view count.
		values.put("title", newspaperRecord.title);
		values.put("desktopurl", newspaperRecord.desktopurl);
		values.put("mobileurl", newspaperRecord.mobileurl);
		values.put("logourl", newspaperRecord.logourl);
		db.update(NEWSPAPERTABLE, values, "id="+newspaperRecord.idno, null);
		db.close(); // Closing database connection
	}

	public void emptyNewspapers(){
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			// Deletes every row but keeps the table; failures are only printed, so the caller is
			// not told.
			db.execSQL("delete from "+ NEWSPAPERTABLE);
			db.close(); // Closing database connection
		} catch (Exception e) {
			e.printStackTrace();
		}


	}
	public void removeNewspaper(String newspaperid,String pname,String pprice){
		try {
			String[] args = {newspaperid};
			SQLiteDatabase db = this.getWritableDatabase();
			// Only the first argument is used, as the row id to delete; errors are printed and
			// swallowed.
			db.delete(NEWSPAPERTABLE, "id=?", args);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ArrayList<NewspaperModel> getNewspapers() {
		int count=0;
		// The same list object is cleared and returned on each call, so a list from an earlier
		// call on this helper changes too.
		newspaperList.clear();
		SQLiteDatabase db = this.getWritableDatabase();
		String selectQuery = "select * from "+NEWSPAPERTABLE+" order by counter DESC";
		Cursor cursor = db.rawQuery(selectQuery,null);
		if(cursor.getCount()!=0){
			if(cursor.moveToFirst()){
				do{
					NewspaperModel newspaper = new NewspaperModel();
					count++;
					newspaper.idno = cursor.getInt(cursor.getColumnIndex("id"));
					// Titles get their 1-based rank in this order as a prefix, so the third row
					// titled X becomes 3. X; serverId is not read, so it stays empty.
					newspaper.title = count+". "+ cursor.getString(cursor.getColumnIndex("title"));
					newspaper.desktopurl = cursor.getString(cursor.getColumnIndex("desktopurl"));
					newspaper.mobileurl = cursor.getString(cursor.getColumnIndex("mobileurl"));
					newspaper.logourl = cursor.getString(cursor.getColumnIndex("logourl"));
					newspaper.counter = cursor.getInt(cursor.getColumnIndex("counter"));
					newspaperList.add(newspaper);
				}while(cursor.moveToNext());
			}

		}
		cursor.close();
		db.close();
		return newspaperList;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	@SuppressLint("SdCardPath")
	public boolean checkDBase ()
	{
		SQLiteDatabase checkDB = null;
		try {
			// Opening read-only tests that a valid database file exists at the helper's path; a
			// missing file throws SQLiteException and leaves checkDB null.
			String myPath = c.getDatabasePath(DATABASENAME).getPath();
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

		}catch(SQLiteException e)
		{Log.d("DB","DB not exist "+checkDB);}

		if(checkDB != null)
		{
			checkDB.close();
		}
		return checkDB != null ? true : false;
	}
	
	@SuppressLint("SdCardPath")
	   public void copyDataBase(String dbname) throws IOException{

		//Open your local db as the input stream
		InputStream myInput = c.getAssets().open(dbname);

		// Path to the just created empty db
		File yourFile= null;
		// The asset is written over the helper's own database file; the stream below opens with
		// append false, so any existing contents are cut away first.
		String outFileName = c.getDatabasePath(DATABASENAME).getPath();
		Log.d("sd",""+myInput.toString());
		try{
			yourFile = new File(outFileName);
		    if (!yourFile.exists())
		    {
		        yourFile.createNewFile();
		    }
	       }catch (Exception e) {
				Log.d("try:",e.toString());
	       } 
		//Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(yourFile,false);

		//transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// Copies in 1024-byte chunks until read reports the end of the stream.
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}

		//Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
}

	
}
