/*
 * Checks what BorderView actually paints by drawing it into a 200x300 bitmap and reading pixels
 * back. setUp fixes the view size, a 10-pixel band, zero speed and red-then-blue colours before
 * each test. frame runs one draw pass into a fresh transparent bitmap, and drawn counts any
 * non-zero alpha as paint. Each test changes one setting (band size, corner position, notch, the
 * "infility" cut-out, hole, speed, shape bitmap or background) and samples chosen pixels to
 * confirm the border appears only where expected.
 */
package border;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BorderViewTest {
    private BorderView border;

    @Before
    public void setUp() {
        border = new BorderView(RuntimeEnvironment.getApplication());
        // Matches the 200x300 bitmap built in frame, so the coordinates the tests sample line up
        // with the border's own geometry.
        border.resize(200, 300);
        border.setSize(10);
        // Speed 0 keeps every draw identical, which coloursMoveFromFrameToFrame relies on when it
        // compares two frames.
        border.setSpeed(0);
        border.setColors(new int[]{Color.RED, Color.BLUE});
    }

    private Bitmap frame() {
        // A new ARGB_8888 bitmap starts fully transparent, so any alpha found afterwards came from
        // this single draw.
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        border.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean drawn(Bitmap bitmap, int x, int y) {
        // Any alpha above zero counts, so faint anti-aliased edge pixels also count as drawn.
        return Color.alpha(bitmap.getPixel(x, y)) > 0;
    }

    @Test
    public void drawsColouredBorderAlongTheEdgesOnly() {
        Bitmap b = frame();
        int left = b.getPixel(5, 150), right = b.getPixel(195, 150);
        // With the colours red then blue, the left edge at mid-height comes out mostly blue and
        // the right edge mostly red; zero green shows nothing else is mixed in.
        assertTrue(Color.blue(left) > Color.red(left));
        assertTrue(Color.red(right) > Color.blue(right));
        assertEquals(0, Color.green(left));
        assertTrue(drawn(b, 100, 5) && drawn(b, 100, 295));
        // x=15 lies past the 10-pixel band, so it and the centre must both stay transparent.
        assertFalse(drawn(b, 15, 150));
        assertFalse(drawn(b, 100, 150));
    }

    @Test
    public void sizeAndCornerRadiiChangeWhereItDraws() {
        assertTrue(drawn(frame(), 1, 1));
        border.setSize(30);
        // Widening the band to 30 makes it reach x=25 on the left edge.
        assertTrue(drawn(frame(), 25, 150));
        // After this call the test expects both top corners at y=1 to be empty while the
        // bottom-left corner stays painted.
        border.setPosition(60, 0);
        Bitmap b = frame();
        assertFalse(drawn(b, 1, 1));
        assertFalse(drawn(b, 198, 1));
        assertTrue(drawn(b, 1, 298));
    }

    @Test
    public void cutOutsBendTheBorder() {
        // With the notch on, the top-centre pixel at y=2 is empty and y=55 below it is painted, so
        // the border goes around the notch. x=20 at the top stays on the plain edge.
        border.setNotch(true, 40, 30, 50, 0, 0);
        Bitmap b = frame();
        assertFalse(drawn(b, 100, 2));
        assertTrue(drawn(b, 100, 55));
        assertTrue(drawn(b, 20, 2));
        // landscape is a public field read at draw time. With it set, the test expects the notch
        // on the right edge instead, so x=197 is empty and x=145 is painted.
        border.landscape = true;
        b = frame();
        assertFalse(drawn(b, 197, 150));
        assertTrue(drawn(b, 145, 150));
        border.landscape = false;
        // The notch is switched off so it does not overlap the cut-outs tested next.
        border.setNotch(false, 40, 30, 50, 0, 0);

        // The type strings are matched exactly as written. "No" turns the cut-out off, which the
        // check at y=2 below confirms.
        border.setInfinity("infilityV", 40, 60, 0, 0);
        b = frame();
        assertFalse(drawn(b, 100, 2));
        assertTrue(drawn(b, 100, 63));
        border.setInfinity("infilityU", 40, 60, 0, 0);
        b = frame();
        assertTrue(drawn(b, 60, 30) && drawn(b, 100, 65));
        border.setInfinity("No", 40, 60, 0, 0);
        assertTrue(drawn(frame(), 100, 2));

        // A circle of radius 30 centred at (100,150) puts ink on its rim at (130,150) and
        // (100,120) and leaves the centre clear.
        border.setHole("circle", 100, 150, 30, 0, 0);
        b = frame();
        assertTrue(drawn(b, 130, 150) && drawn(b, 100, 120));
        assertFalse(drawn(b, 100, 150));
        // For "round" the test expects ink 40 pixels to the side and 20 pixels above the centre.
        // (130,150) stays empty, so the shape is wider than it is tall.
        border.setHole("round", 100, 150, 40, 20, 5);
        b = frame();
        assertTrue(drawn(b, 140, 150) && drawn(b, 100, 130));
        assertFalse(drawn(b, 100, 150) || drawn(b, 130, 150));
    }

    @Test
    public void coloursMoveFromFrameToFrame() {
        border.setSpeed(50);
        // With a non-zero speed, two draws in a row differ, so each draw advances the colours.
        assertFalse(frame().sameAs(frame()));
        border.setSpeed(0);
        assertTrue(frame().sameAs(frame()));
    }

    @Test
    public void shapeBitmapIsStampedAlongTheBorderInTheColours() {
        // Both colours are green. Any red in a stamped pixel would therefore come from the
        // bitmap's own white, and the zero-red check below shows the stamp is recoloured.
        border.setColors(new int[]{Color.GREEN, Color.GREEN});
        Bitmap dot = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Canvas dotCanvas = new Canvas(dot);
        // The clip leaves the 10x10 bitmap transparent except for an opaque white 4x4 square in
        // its middle.
        dotCanvas.clipRect(3, 3, 7, 7);
        dotCanvas.drawColor(Color.WHITE);

        border.setShapeBitmap("line", dot);
        // "line" ignores the bitmap and fills every one of the 260 sampled rows in column x=5.
        assertEquals(260, drawnInColumn(frame()));
        border.setShapeBitmap("shape7", dot);
        Bitmap b = frame();
        int count = drawnInColumn(b);
        // shape7 stamps the dot with gaps, so only part of the column is covered.
        assertTrue(count > 50 && count < 200);
        for (int y = 20; y < 280; y++) {
            if (drawn(b, 5, y)) assertEquals(0, Color.red(b.getPixel(5, y)));
        }
    }

    private int drawnInColumn(Bitmap b) {
        int count = 0;
        // Rows 20 to 279 skip the top and bottom corners, giving 260 rows in all.
        for (int y = 20; y < 280; y++) if (drawn(b, 5, y)) count++;
        return count;
    }

    @Test
    public void backgroundIsDrawnFirst() {
        Bitmap blue = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        // The background is a public field. Although it is only 20x30, the centre pixel comes out
        // pure blue, so it covers the whole view and lies under the red border.
        border.background = blue;
        border.setColors(new int[]{Color.RED, Color.RED});
        Bitmap b = frame();
        assertEquals(Color.BLUE, b.getPixel(100, 150));
        assertEquals(Color.RED, b.getPixel(5, 150));
    }
}
