/*
 * Implements ThemeDao directly over a RoomDatabase. The constructor builds one insertion adapter
 * that holds the INSERT statement and the binding from fields to parameters. insert runs that
 * adapter inside a transaction, and getAll runs a raw SELECT and maps each cursor row back into a
 * CreationItem. Column names are repeated here as literal strings, so they must stay in step with
 * the @ColumnInfo names on CreationItem.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.CreationItem;

/** ThemeDao on ThemeTable, kept by hand in the form Room generates. */
public final class ThemeDao_Impl implements ThemeDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CreationItem> __insertionAdapterOfCreationItem;

    public ThemeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCreationItem = new EntityInsertionAdapter<CreationItem>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an unsaved themeid of 0 into NULL, so SQLite assigns the next
                // row id. OR ABORT makes an insert with an id that already exists fail with an
                // exception.
                return "INSERT OR ABORT INTO `ThemeTable` (`themeid`,`edge_speed`,`edge_size`,`corner_Top`,`corner_Bottom`,`color_One`,`color_Two`,`color_Three`,`color_Four`,`color_Five`,`color_Six`,`shape_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CreationItem value) {
                // Parameter indexes are 1-based and follow the column list above. The ints widen
                // to long, and only the shape text can be null.
                stmt.bindLong(1, value.themeid);
                stmt.bindLong(2, value.edgeSpeed);
                stmt.bindLong(3, value.edgeSize);
                stmt.bindLong(4, value.cornerTop);
                stmt.bindLong(5, value.cornerBottom);
                stmt.bindLong(6, value.segmentColor1);
                stmt.bindLong(7, value.segmentColor2);
                stmt.bindLong(8, value.segmentColor3);
                stmt.bindLong(9, value.segmentColor4);
                stmt.bindLong(10, value.segmentColor5);
                stmt.bindLong(11, value.segmentColor6);
                if (value.type == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.type);
                }
            }
        };
    }

    @Override
    public void insert(final CreationItem item) {
        // Room refuses a blocking call made inside a suspending transaction, and this check fails
        // fast when that happens.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An exception here skips setTransactionSuccessful, so endTransaction rolls the insert
            // back and the exception reaches the caller.
            __insertionAdapterOfCreationItem.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<CreationItem> getAll() {
        final String _sql = "SELECT * FROM ThemeTable";
        // The statement is taken from Room's shared statement pool with no arguments. The finally
        // block releases it even if mapping fails.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The cursor is read directly rather than copied into memory first, and no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each index is looked up once by name before the loop. A missing column throws
            // IllegalArgumentException instead of reading a wrong index.
            final int _cursorIndexOfThemeid = CursorUtil.getColumnIndexOrThrow(_cursor, "themeid");
            final int _cursorIndexOfEdgeSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "edge_speed");
            final int _cursorIndexOfEdgeSize = CursorUtil.getColumnIndexOrThrow(_cursor, "edge_size");
            final int _cursorIndexOfCornerTop = CursorUtil.getColumnIndexOrThrow(_cursor, "corner_Top");
            final int _cursorIndexOfCornerBottom = CursorUtil.getColumnIndexOrThrow(_cursor, "corner_Bottom");
            final int _cursorIndexOfSegmentColor1 = CursorUtil.getColumnIndexOrThrow(_cursor, "color_One");
            final int _cursorIndexOfSegmentColor2 = CursorUtil.getColumnIndexOrThrow(_cursor, "color_Two");
            final int _cursorIndexOfSegmentColor3 = CursorUtil.getColumnIndexOrThrow(_cursor, "color_Three");
            final int _cursorIndexOfSegmentColor4 = CursorUtil.getColumnIndexOrThrow(_cursor, "color_Four");
            final int _cursorIndexOfSegmentColor5 = CursorUtil.getColumnIndexOrThrow(_cursor, "color_Five");
            final int _cursorIndexOfSegmentColor6 = CursorUtil.getColumnIndexOrThrow(_cursor, "color_Six");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "shape_type");
            // The list is presized to the row count. No rows give an empty list, never null.
            final List<CreationItem> _result = new ArrayList<CreationItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Only shape_type can come back as null; the other columns are read as plain ints.
                final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                final CreationItem _item = new CreationItem(
                        _cursor.getInt(_cursorIndexOfEdgeSpeed),
                        _cursor.getInt(_cursorIndexOfEdgeSize),
                        _cursor.getInt(_cursorIndexOfCornerTop),
                        _cursor.getInt(_cursorIndexOfCornerBottom),
                        _cursor.getInt(_cursorIndexOfSegmentColor1),
                        _cursor.getInt(_cursorIndexOfSegmentColor2),
                        _cursor.getInt(_cursorIndexOfSegmentColor3),
                        _cursor.getInt(_cursorIndexOfSegmentColor4),
                        _cursor.getInt(_cursorIndexOfSegmentColor5),
                        _cursor.getInt(_cursorIndexOfSegmentColor6),
                        _tmpType);
                // themeid is not a constructor parameter, so it is set from the row after the item
                // is built.
                _item.themeid = _cursor.getInt(_cursorIndexOfThemeid);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists the type converters this DAO needs. The table holds only ints and text, so the list is
     * empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
