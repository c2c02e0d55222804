/*
 * An SQLiteOpenHelper whose constructor hands its arguments straight to the framework helper and
 * whose create and upgrade callbacks change nothing in the database.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The helper the theme screens create for "AppThemeDataBase". Nothing opens it, and it defines
 * no tables: the saved themes live in Room's room_db (AppThemeRoomDatabase).
 */
public class ThemeDatabase extends SQLiteOpenHelper {

    public ThemeDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Empty, so raising the version passed to the constructor runs no migration and leaves the
     * file as it was.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
