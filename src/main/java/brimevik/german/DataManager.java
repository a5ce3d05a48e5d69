/*
 * Wraps a writable SQLite database that holds the user's own word list in a table named words,
 * with columns rus, transcr and hebrew. Call open before any query and close afterwards, because
 * every method works through the database field that open sets. Rows are matched on the rus value,
 * so that column serves as the key for lookup and deletion.
 */
package brimevik.german;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DataManager {

    public SQLiteDatabase database;
    public DBHelper db;

    public DataManager(Context c) {
        // The database file goes in the app's data directory under databases, at version 1, apart
        // from the asset-backed german.db.
        db = new DBHelper(c, c.getApplicationInfo().dataDir + "/databases/mySqliteGerman.sql", null, 1);
    }

    public void open() {
        database = db.getWritableDatabase();
    }

    public void close() {
        if (database != null && database.isOpen()) db.close();
        database.close();
    }

    public void addword(Word word) {
        ContentValues cv = new ContentValues();
        cv.put("rus", word.getRussian());
        cv.put("transcr", word.getTranscr());
        cv.put("hebrew", word.getHebrew());
        database.insert("words", null, cv);
    }

    public void delword(String str) {
        database.delete("words", "rus=?", new String[]{String.valueOf(str)});
    }

    /**
     * Reads every row into Word objects in table order. The do-while reads the first row before
     * checking that one exists, so callers check notemptydatabase first, as Main2Activity does.
     */
    public List<Word> getallToVocab() {
        List<Word> ListToSend = new ArrayList<Word>();
        String query = "SELECT * FROM words";
        Cursor c = database.rawQuery(query, null);
        c.moveToFirst();
        do {
            String rus = c.getString(c.getColumnIndex("rus"));
            String trans = c.getString(c.getColumnIndex("transcr"));
            String hebrew = c.getString(c.getColumnIndex("hebrew"));
            Word wordToVocab = new Word(rus, trans, hebrew);
            ListToSend.add(wordToVocab);
        } while (c.moveToNext());
        c.close();
        return ListToSend;
    }

    public void deleteAll() {
        database.delete("words", null, null);
    }

    /**
     * Returns true when the words table has at least one row.
     */
    public boolean notemptydatabase() {
        String query = "SELECT * FROM words";
        Cursor c = database.rawQuery(query, null);
        boolean notEmpty = c.moveToFirst();
        c.close();
        return notEmpty;
    }

    public boolean isWordInVocab(String str) {
        Cursor c = database.query("words", new String[]{"rus", "transcr", "hebrew"}, "rus=?", new String[]{String.valueOf(str)}, null, null, null);
        if (c.moveToFirst()) {
            c.close();
            return true;
        } else {
            c.close();
            return false;
        }
    }
}
