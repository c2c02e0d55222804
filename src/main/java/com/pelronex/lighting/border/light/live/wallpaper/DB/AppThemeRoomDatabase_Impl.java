/*
 * Concrete Room database holding one table, ThemeTable. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates the table and Room's master row. On each open, the delegate checks that
 * the live ThemeTable still matches the expected twelve columns. Once the database opens, it wires
 * up the invalidation tracker and the registered callbacks. Callers reach the data only through
 * getThemeDao, which builds one shared ThemeDao_Impl on first use.
 */
package com.pelronex.lighting.border.light.live.wallpaper.DB;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import dao.ThemeDao;
import dao.ThemeDao_Impl;

public final class AppThemeRoomDatabase_Impl extends AppThemeRoomDatabase {
    /**
     * Volatile so that the unlocked first read in getThemeDao only sees a DAO once another thread
     * has fully constructed it.
     */
    public volatile ThemeDao themeDao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate declares schema version 1; the two hash strings passed after it let
        // RoomOpenHelper compare the stored identity hash against this schema on open.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every column is NOT NULL except shape_type; themeid is an auto-incremented
                // primary key, so inserts may leave it to SQLite.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ThemeTable` (`themeid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `edge_speed` INTEGER NOT NULL, `edge_size` INTEGER NOT NULL, `corner_Top` INTEGER NOT NULL, `corner_Bottom` INTEGER NOT NULL, `color_One` INTEGER NOT NULL, `color_Two` INTEGER NOT NULL, `color_Three` INTEGER NOT NULL, `color_Four` INTEGER NOT NULL, `color_Five` INTEGER NOT NULL, `color_Six` INTEGER NOT NULL, `shape_type` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 of room_master_table records the identity hash, which must equal the
                // first hash handed to RoomOpenHelper or the database is rejected on open.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1fd64f4e73e9bc7245c2330fe3acbf89')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `ThemeTable`");
                // The callbacks are only checked for null here: a null entry in mCallbacks throws
                // NullPointerException, and no callback method runs.
                List<RoomDatabase.Callback> list = AppThemeRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppThemeRoomDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<RoomDatabase.Callback> list = AppThemeRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppThemeRoomDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialised with it, and
                // registered callbacks get onOpen in list order only after both.
                AppThemeRoomDatabase_Impl.this.mDatabase = db;
                AppThemeRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = AppThemeRoomDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppThemeRoomDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops any FTS sync triggers before a migration starts; ThemeTable itself
                // declares no FTS content.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Twelve entries, one per ThemeTable column; the Column arguments give name, SQL
                // type, not-null, primary key position (1 only for themeid) and a null default.
                HashMap hashMap = new HashMap(12);
                hashMap.put("themeid", new TableInfo.Column("themeid", "INTEGER", true, 1, null, 1));
                hashMap.put("edge_speed", new TableInfo.Column("edge_speed", "INTEGER", true, 0, null, 1));
                hashMap.put("edge_size", new TableInfo.Column("edge_size", "INTEGER", true, 0, null, 1));
                hashMap.put("corner_Top", new TableInfo.Column("corner_Top", "INTEGER", true, 0, null, 1));
                hashMap.put("corner_Bottom", new TableInfo.Column("corner_Bottom", "INTEGER", true, 0, null, 1));
                hashMap.put("color_One", new TableInfo.Column("color_One", "INTEGER", true, 0, null, 1));
                hashMap.put("color_Two", new TableInfo.Column("color_Two", "INTEGER", true, 0, null, 1));
                hashMap.put("color_Three", new TableInfo.Column("color_Three", "INTEGER", true, 0, null, 1));
                hashMap.put("color_Four", new TableInfo.Column("color_Four", "INTEGER", true, 0, null, 1));
                hashMap.put("color_Five", new TableInfo.Column("color_Five", "INTEGER", true, 0, null, 1));
                hashMap.put("color_Six", new TableInfo.Column("color_Six", "INTEGER", true, 0, null, 1));
                hashMap.put("shape_type", new TableInfo.Column("shape_type", "TEXT", false, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indexSet = new HashSet(0);
                TableInfo expected = new TableInfo("ThemeTable", hashMap, foreignKeys, indexSet);
                TableInfo existing = TableInfo.read(db, "ThemeTable");
                // Any difference in columns, foreign keys or indices fails validation, and the
                // message lists both the expected and the found table.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "ThemeTable(com.pelronex.lighting.border.light.live.wallpaper.RoomTable.ThemeTable).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "1fd64f4e73e9bc7245c2330fe3acbf89", "9441e89ae3859883bb40efa1053f3721");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context in the configuration throws IllegalArgumentException instead of building
        // the helper.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openCallback).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Only ThemeTable is tracked; the two empty maps mean no shadow tables and no views.
        return new InvalidationTracker(this, hashMap, viewTables, "ThemeTable");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Fails on the main thread unless main-thread queries were allowed, since the delete,
        // checkpoint and VACUUM below block on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `ThemeTable`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM run after endTransaction, and VACUUM is skipped while an
            // outer transaction is still open, since SQLite cannot VACUUM inside a transaction.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // ThemeDao needs no type converters, so its list is empty.
        hashMap.put(ThemeDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.pelronex.lighting.border.light.live.wallpaper.DB.AppThemeRoomDatabase
    public ThemeDao getThemeDao() {
        ThemeDao themeDao;
        // Double-checked locking: once the DAO is set, the fast path skips the lock, and the
        // second check under the lock keeps concurrent first calls from building two DAOs.
        if (this.themeDao != null) {
            return this.themeDao;
        }
        synchronized (this) {
            if (this.themeDao == null) {
                this.themeDao = new ThemeDao_Impl(this);
            }
            themeDao = this.themeDao;
        }
        return themeDao;
    }
}
