/*
 * Robolectric tests that write EDGEPREFS preferences, run BorderConfigurator's apply methods
 * against a BorderView, and check what reached the view. Results are read either by drawing a 200
 * x 300 frame and sampling pixels, or through a recorder subclass that keeps the last shape
 * bitmap, or by reading the view's fields by name. Native graphics mode is what makes drawing into
 * the bitmap produce real pixels for the asserts.
 */
package app.edge.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.pelronex.lighting.border.light.live.wallpaper.AppCustomViews.AppEdgeLightView;
import com.pelronex.lighting.border.light.live.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import border.BorderView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BorderConfiguratorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A renderer that keeps the last shape bitmap it was given. */
    static class ShapeRecorder extends BorderView {
        /**
         * Null until setShapeBitmap runs; the tests read it after a pick or an apply call and
         * compare it with a decoded resource.
         */
        Bitmap shape;

        ShapeRecorder(Context context) {
            super(context);
        }

        @Override
        public void setShapeBitmap(String type, Bitmap bitmap) {
            // The parent runs first, so the view still takes the shape as usual and recording is
            // only added on top.
            super.setShapeBitmap(type, bitmap);
            shape = bitmap;
        }
    }

    /**
     * Sizes the view to match the bitmap before drawing, so the pixel coordinates in the asserts
     * line up with the view's own.
     */
    private Bitmap frame(BorderView view) {
        view.resize(200, 300);
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void storedSettingsReachTheRenderer() {
        // All six colour slots are green and the background colour blue, so a sampled pixel names
        // which part was drawn; commit writes at once, so the configurator reads these values.
        context.getSharedPreferences("EDGEPREFS", Context.MODE_PRIVATE).edit()
                .putString("color1", "#00FF00").putString("color2", "#00FF00").putString("color3", "#00FF00")
                .putString("color4", "#00FF00").putString("color5", "#00FF00").putString("color6", "#00FF00")
                .putInt("size", 30).putInt("background", 0).putString("backgroundcolor", "#0000FF").commit();
        BorderView view = new BorderView(context);
        BorderConfigurator configurator = new BorderConfigurator(view, context, 200, 300);
        // The key given to each apply method picks which stored entries are read: this demo key
        // reads the unprefixed entries written above, while the third test shows "finish" reading
        // "finish_"-prefixed ones.
        configurator.applySpeed("actionDemolivewallpaper");
        configurator.applyColors("actionDemolivewallpaper");
        configurator.applyBackground("actionDemolivewallpaper");
        Bitmap b = frame(view);
        // Column 25 is expected to fall on the border drawn at size 30, and column 100, the middle
        // of 200, on the background.
        assertEquals(Color.GREEN, b.getPixel(25, 150));
        assertEquals(Color.BLUE, b.getPixel(100, 150));
    }

    @Test
    public void pickedAndStoredShapesGiveTheirOwnBitmaps() {
        // Built with null attributes, then its renderer swapped for the recorder, so the bitmap
        // changeType hands over is caught.
        AppEdgeLightView edgeLightView = new AppEdgeLightView(context, null);
        ShapeRecorder picked = new ShapeRecorder(context);
        edgeLightView.renderer = picked;
        edgeLightView.changeType("shape7");
        // sameAs compares size and pixels, so this proves the picked name maps to its own drawable
        // and not just to some bitmap.
        assertTrue(picked.shape.sameAs(BitmapFactory.decodeResource(context.getResources(), R.drawable.shape7)));

        // The second half goes through the stored "shape" entry instead of a direct pick, with a
        // different shape so a reused bitmap would fail.
        context.getSharedPreferences("EDGEPREFS", Context.MODE_PRIVATE).edit().putString("shape", "shape120").commit();
        ShapeRecorder stored = new ShapeRecorder(context);
        new BorderConfigurator(stored, context, 200, 300).applyShape("actionDemolivewallpaper");
        assertTrue(stored.shape.sameAs(BitmapFactory.decodeResource(context.getResources(), R.drawable.shape120)));
    }

    @Test
    public void anyOtherKeyReadsTheFinishedHoleAndInfilityShapes() {
        // Only the prefixed keys are written, so the asserts pass only if the "finish" key adds
        // that prefix when reading.
        context.getSharedPreferences("EDGEPREFS", Context.MODE_PRIVATE).edit()
                .putString("finish_holesharp", "circle").putString("finish_infilitysharp", "infilityU").commit();
        BorderView view = new BorderView(context);
        BorderConfigurator configurator = new BorderConfigurator(view, context, 200, 300);
        configurator.applyHole("finish");
        configurator.applyInfinity("finish");
        // The fields are read by name through ReflectionHelpers, so renaming either one in
        // BorderView breaks these asserts.
        assertEquals("circle", ReflectionHelpers.getField(view, "hole"));
        assertEquals("infilityU", ReflectionHelpers.getField(view, "infility"));
    }
}
