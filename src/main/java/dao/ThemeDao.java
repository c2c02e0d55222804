/*
 * Room access to ThemeTable: insert one CreationItem, or read back every saved row.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import model.CreationItem;

@Dao
public interface ThemeDao {
    @Insert
    void insert(CreationItem item);

    @Query("SELECT * FROM ThemeTable")
    List<CreationItem> getAll();
}
