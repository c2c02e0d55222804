/*
 * Room maps each public field to the ThemeTable column named in its @ColumnInfo, and ThemeDao_Impl
 * reads and writes those same names. The constructor leaves out themeid, so a new item carries 0,
 * which the insert turns into a generated id. getAll sets themeid afterwards from the stored row.
 */
package model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A saved theme: one row of ThemeTable. */
@Entity(tableName = "ThemeTable")
public class CreationItem {
    /**
     * 0 counts as unset, and insert does not write the new id back, so inserting the same object
     * twice creates two rows.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "themeid")
    public int themeid;
    @ColumnInfo(name = "edge_speed")
    public int edgeSpeed;
    @ColumnInfo(name = "edge_size")
    public int edgeSize;
    @ColumnInfo(name = "corner_Top")
    public int cornerTop;
    @ColumnInfo(name = "corner_Bottom")
    public int cornerBottom;
    @ColumnInfo(name = "color_One")
    public int segmentColor1;
    @ColumnInfo(name = "color_Two")
    public int segmentColor2;
    @ColumnInfo(name = "color_Three")
    public int segmentColor3;
    @ColumnInfo(name = "color_Four")
    public int segmentColor4;
    @ColumnInfo(name = "color_Five")
    public int segmentColor5;
    @ColumnInfo(name = "color_Six")
    public int segmentColor6;
    /**
     * This is the only column that can be null; the colours and sizes are stored as ints.
     */
    @ColumnInfo(name = "shape_type")
    public String type;

    public CreationItem(int edgeSpeed, int edgeSize, int cornerTop, int cornerBottom, int segmentColor1, int segmentColor2,
                        int segmentColor3, int segmentColor4, int segmentColor5, int segmentColor6, String type) {
        this.edgeSpeed = edgeSpeed;
        this.edgeSize = edgeSize;
        this.cornerTop = cornerTop;
        this.cornerBottom = cornerBottom;
        this.segmentColor1 = segmentColor1;
        this.segmentColor2 = segmentColor2;
        this.segmentColor3 = segmentColor3;
        this.segmentColor4 = segmentColor4;
        this.segmentColor5 = segmentColor5;
        this.segmentColor6 = segmentColor6;
        this.type = type;
    }
}
