/*
 * Creates the three tables on the first open of speed_meter.db and reads them back as model
 * objects or plain string lists. Player lists come ordered by id, which is insertion order.
 * History and day queries filter on game type, and score queries filter on the day that the DAY
 * expression cuts out of date_time. Every read opens its own cursor and closes it before
 * returning.
 */
package db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.BowlerData;
import app.model.GameHistory;
import app.model.PitcherData;

import java.util.ArrayList;

/**
 * The app's database: players (tbl_bowler, tbl_pitcher) and saved speeds (tbl_history). The
 * screens insert rows themselves with ContentValues; this class creates the tables and reads them.
 */
public class DbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "speed_meter.db";
    public static final int DATABASE_VERSION = 1;
    /** Day part of date_time ("dd-MMM-yyyy hh:mm a"): the text before the first space. */
    public static final String DAY = "substr(date_time, 1, instr(date_time, ' ') - 1)";

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet, so schema edits here reach no installed
     * database while the version stays 1.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tbl_bowler (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, age TEXT, type TEXT, style TEXT)");
        db.execSQL("CREATE TABLE tbl_pitcher (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, age TEXT, type TEXT, style TEXT)");
        // Speeds and date_time are TEXT, so any ordering or grouping on them compares strings, not
        // numbers or times.
        db.execSQL("CREATE TABLE tbl_history (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, kmh TEXT, mph TEXT, date_time TEXT, record_type TEXT, game_type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList getBowlers() {
        ArrayList bowlers = new ArrayList();
        // getReadableDatabase opens the database, creating it and running onCreate first if
        // needed.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT name, age, type, style FROM tbl_bowler ORDER BY id", null);
        while (cursor.moveToNext()) {
            BowlerData bowler = new BowlerData();
            bowler.name = cursor.getString(0);
            bowler.age = cursor.getString(1);
            bowler.type = cursor.getString(2);
            bowler.style = cursor.getString(3);
            bowlers.add(bowler);
        }
        cursor.close();
        return bowlers;
    }

    public ArrayList getPitchers() {
        ArrayList pitchers = new ArrayList();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT name, age, type, style FROM tbl_pitcher ORDER BY id", null);
        while (cursor.moveToNext()) {
            PitcherData pitcher = new PitcherData();
            pitcher.name = cursor.getString(0);
            pitcher.age = cursor.getString(1);
            pitcher.type = cursor.getString(2);
            pitcher.style = cursor.getString(3);
            pitchers.add(pitcher);
        }
        cursor.close();
        return pitchers;
    }

    /**
     * Names of the players of a game type: bowlers for "Cricket", pitchers for any other type.
     */
    public ArrayList getBowlerNames(String gameType) {
        // Any value other than exactly "Cricket", including null or "", selects tbl_pitcher.
        String table = "Cricket".equals(gameType) ? "tbl_bowler" : "tbl_pitcher";
        return readStrings("SELECT name FROM " + table + " ORDER BY id", null);
    }

    public ArrayList getHistory(String gameType) {
        ArrayList history = new ArrayList();
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT name, kmh, mph, record_type, date_time, game_type FROM tbl_history WHERE game_type = ? ORDER BY id",
                new String[]{gameType});
        while (cursor.moveToNext()) {
            GameHistory entry = new GameHistory();
            entry.name = cursor.getString(0);
            entry.speedKmh = cursor.getString(1);
            entry.speedMph = cursor.getString(2);
            entry.type = cursor.getString(3);
            entry.dateTime = cursor.getString(4);
            entry.gameType = cursor.getString(5);
            history.add(entry);
        }
        cursor.close();
        return history;
    }

    /**
     * The days ("dd-MMM-yyyy") on which rows of the game type were saved, each once, in saving
     * order.
     */
    public ArrayList getDates(String gameType) {
        // Grouping by the computed day gives one row per day, and ORDER BY MIN(id) places each day
        // at its first saved row. For example, rows saved on days A, B, A give A then B.
        return readStrings("SELECT " + DAY + " AS day FROM tbl_history WHERE game_type = ? GROUP BY day ORDER BY MIN(id)",
                new String[]{gameType});
    }

    /**
     * The km/h of every row saved on the day, as Double.
     */
    public ArrayList getScores(String date) {
        // Filters by day only, not by game type, so scores of every game type saved that day are
        // included.
        ArrayList texts = readStrings("SELECT kmh FROM tbl_history WHERE " + DAY + " = ? ORDER BY id", new String[]{date});
        ArrayList scores = new ArrayList();
        for (Object text : texts) {
            // Each kmh text is parsed with Double.valueOf, so it must be a decimal string such as
            // "132.5".
            scores.add(Double.valueOf((String) text));
        }
        return scores;
    }

    /**
     * Shared by the one-column queries: returns column 0 of each row as a string, in cursor order,
     * or an empty list when nothing matches.
     */
    private ArrayList readStrings(String sql, String[] args) {
        ArrayList values = new ArrayList();
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        cursor.close();
        return values;
    }
}
