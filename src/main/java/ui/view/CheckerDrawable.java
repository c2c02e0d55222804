/*
 * Paints a checkerboard of white and light-grey squares over its bounds. The constructor renders
 * one tile of two by two cells into a bitmap and sets it as a repeating shader on the field paint;
 * draw fills the bounds with that paint, and setAlpha and setColorFilter adjust it.
 */
package ui.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CheckerDrawable extends Drawable {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * cellSize and both colours are read only in the constructor, so changing them later leaves
     * the tile unchanged.
     */
    public int cellSize = 25;
    public int color1 = android.graphics.Color.WHITE;
    public int color2 = 0xffcbcbcb;

    public CheckerDrawable() {
        // With cellSize 25 the tile is 50x50, two cells per side.
        Bitmap bmp = Bitmap.createBitmap(cellSize * 2, cellSize * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        Rect rect = new Rect(0, 0, cellSize, cellSize);

        // A local paint keeps the field paint free for the shader.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color1);

        rect.offset(0, 0);
        canvas.drawRect(rect, paint);

        // Rect moves from (0,0,25,25) to (25,25,50,50); the grey pass then fills (0,25,25,50) and
        // (25,0,50,25), leaving white on the diagonal.
        rect.offset(cellSize, cellSize);
        canvas.drawRect(rect, paint);

        paint.setColor(color2);
        rect.offset(-cellSize, 0);
        canvas.drawRect(rect, paint);
        rect.offset(cellSize, -cellSize);
        canvas.drawRect(rect, paint);

        // REPEAT tiling fills any size, and draw paints only getBounds().
        this.paint.setShader(new BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Opacity depends only on alpha, since both tile colours are fully opaque.
        return paint.getAlpha() == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }
}
