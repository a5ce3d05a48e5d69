/*
 * Gives read-only access to a word database shipped as the asset german.db, which is copied into
 * the app's databases directory. createDataBase copies the asset only when nothing opens at the
 * target path. openDataBase must then run before any query method, since all of them read through
 * myDataBase. Words are spread over tables named Table1 to Table45, each with RUS, TRANSCR and
 * HEBREW columns.
 */
package brimevik.german;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
 
    private static String DB_NAME = "german.db";
 
    private SQLiteDatabase myDataBase;
 
    private final Context myContext;

    String DB_PATH = null;


    public DatabaseHelper(Context context) {
 
        // Version 11 is compared with the stored version when the helper opens a database, and a
        // higher value here triggers onUpgrade, which copies the asset over the file.
        super(context, DB_NAME, null, 11);
        this.myContext = context;
        this.DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        Log.e("Path 1", DB_PATH);


    }
 
  
    /**
     * Must run on a fresh install before openDataBase, because opening a missing file read-only
     * throws.
     */
    public void createDataBase() throws IOException {
 
        boolean dbExist = checkDataBase();
 
        if(!dbExist){

            // Opening through the helper creates the databases directory and an empty file, so the
            // FileOutputStream in copyDataBase has somewhere to write.
            this.getReadableDatabase();


            try {
 
                copyDataBase();
 
            } catch (IOException e) {
 
                throw new Error("Error copying database");
 
            }
        }
 
    }

    /**
     * Copies the asset again only when currentVersion exceeds previousVersion, for example 10 to
     * 11. Copy failures are only printed.
     */
    public void upgradeDB(int previousVersion, int currentVersion) throws IOException {

        if (currentVersion > previousVersion) try {
            copyDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
 
    /**
     * Tests for existence by trying a read-only open: any SQLiteException, such as one for a
     * missing file, counts as absent, and a successful open is closed at once.
     */
    private boolean checkDataBase(){
 
        SQLiteDatabase checkDB = null;
 
        try{
            String myPath = DB_PATH + DB_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
 
        }catch(SQLiteException e){
 
            //database doesn't exist yet.
 
        }
 
        if(checkDB != null){
 
            checkDB.close();
 
        }
 
        return checkDB != null ? true : false;
    }
 

    private void copyDataBase() throws IOException{
 
        //Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DB_NAME);
 
        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;
 
        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
 
        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[10];
        int length;
        // read returns -1 at end of stream, which ends the loop, and each chunk writes only the
        // length bytes actually read.
        while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
        }
 
        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
 
    }
 
    public void openDataBase() throws SQLException {
 
        //Open the database
        String myPath = DB_PATH + DB_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
 
    }
 
    @Override
    public synchronized void close() {
 
        if(myDataBase != null)
            myDataBase.close();
 
        super.close();
 
    }
 
    @Override
    public void onCreate(SQLiteDatabase db) {
 
    }
 
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade replaces the whole file with the asset, so any rows changed on the device are
        // overwritten.
        if (newVersion > oldVersion) try {
            copyDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
 

    /**
     * Builds the table name from the number, so 3 gives Table3, and reads all of its rows. The
     * number is joined into the SQL, so it must name an existing table, and the do-while expects
     * at least one row.
     */
    public List<Word> getAllWordsFrom(int tableNumber) {
        String Table = "Table" + tableNumber;
        List<Word> myWords = new ArrayList<Word>();
        String query = "SELECT * FROM " + Table;
        Cursor c = myDataBase.rawQuery(query, null);
        c.moveToFirst();
        do {
            String rus = c.getString(c.getColumnIndex("RUS"));
            String trans = c.getString(c.getColumnIndex("TRANSCR"));
            String hebr = c.getString(c.getColumnIndex("HEBREW"));
            Word wordToAdd = new Word(rus, trans, hebr);
            myWords.add(wordToAdd);
        } while (c.moveToNext());
        c.close();
        return myWords;

    }

    /**
     * Searches Table1 to Table45 in order and returns the first match, or null. In each table it
     * first tries the input with its first character upper-cased, so haus becomes Haus, and then
     * the input as given. The input must be non-empty because charAt(0) is read.
     */
    public Word getWord(String str) {
        for (int i = 1; i<46; i++) {
            String Table = "Table" + i;
            char up = str.toUpperCase().charAt(0);
            String newStr = str.substring(1);
            String rus = up + newStr;
            String query = "SELECT * FROM " + Table + " WHERE RUS=?";
            Cursor c = myDataBase.rawQuery(query, new String[]{String.valueOf(rus)});
            if (c.moveToFirst()) {
                String rusWord = c.getString(c.getColumnIndex("RUS"));
                String transcr = c.getString(c.getColumnIndex("TRANSCR"));
                String hebr = c.getString(c.getColumnIndex("HEBREW"));
                Word myWord = new Word(rusWord, transcr, hebr);
                c.close();
                return myWord;
            }
            c.close();
            query = "SELECT * FROM " + Table + " WHERE RUS=?";
            c = myDataBase.rawQuery(query, new String[]{String.valueOf(str)});
            if (c.moveToFirst()) {
                String rusWord = c.getString(c.getColumnIndex("RUS"));
                String transcr = c.getString(c.getColumnIndex("TRANSCR"));
                String hebr = c.getString(c.getColumnIndex("HEBREW"));
                Word myWord = new Word(rusWord, transcr, hebr);
                c.close();
                return myWord;
            }
            c.close();
        }
        return null;
    }

    /**
     * Uses the same search order as getWord but only reports whether any row matched.
     */
    public boolean isWordInDB(String str) {
        for (int i = 1; i<46; i++) {
            String Table = "Table" + i;
            char up = str.toUpperCase().charAt(0);
            String newStr = str.substring(1);
            String rus = up + newStr;
            String query = "SELECT * FROM " + Table + " WHERE RUS=?";
            Cursor c = myDataBase.rawQuery(query, new String[]{String.valueOf(rus)});
            if (c.moveToFirst()) {
                c.close();
                return true;
            }
            c.close();
            query = "SELECT * FROM " + Table + " WHERE RUS=?";
            c = myDataBase.rawQuery(query, new String[]{String.valueOf(str)});
            if (c.moveToFirst()) {
                c.close();
                return true;
            }
            c.close();
        }
        return false;
    }


}
