/*
 * Abstract Room database whose single entry point is the getThemeDao accessor.
 */
package com.pelronex.lighting.border.light.live.wallpaper.DB;

import androidx.room.RoomDatabase;

import dao.ThemeDao;

public abstract class AppThemeRoomDatabase extends RoomDatabase {
    public abstract ThemeDao getThemeDao();
}
