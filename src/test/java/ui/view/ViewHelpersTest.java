/*
 * Draws CheckerDrawable into a 100 by 100 bitmap and samples its pixels, and counts how often
 * OneShotLayoutListener tells a LayoutAwareView its layout is ready; NATIVE graphics mode makes
 * the canvas write real pixels.
 */
package ui.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewHelpersTest {
    /**
     * Counts onLayoutReady calls so the test can see how many notifications arrived.
     */
    static class CountingView extends View implements LayoutAwareView {
        int ready;

        CountingView(Context context) {
            super(context);
        }

        @Override
        public void onLayoutReady() {
            ready++;
        }
    }

    @Test
    public void checkerDrawableTilesWhiteAndGreyCells() {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        CheckerDrawable checker = new CheckerDrawable();
        checker.setBounds(0, 0, 100, 100);
        checker.draw(new Canvas(bitmap));
        // (10,10) and (35,35) are white while (35,10) and (10,35) are grey, so a cell's colour
        // flips with each step across or down.
        assertEquals(0xffffffff, bitmap.getPixel(10, 10));
        assertEquals(0xffcbcbcb, bitmap.getPixel(35, 10));
        assertEquals(0xffcbcbcb, bitmap.getPixel(10, 35));
        assertEquals(0xffffffff, bitmap.getPixel(35, 35));
        assertEquals(0xffffffff, bitmap.getPixel(60, 60));
    }

    @Test
    public void oneShotLayoutListenerNotifiesOnce() {
        CountingView view = new CountingView(RuntimeEnvironment.getApplication());
        view.getViewTreeObserver().addOnGlobalLayoutListener(new OneShotLayoutListener(view));
        // Two global layouts are dispatched, so a count of one shows the second never reached
        // onLayoutReady.
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(1, view.ready);
    }
}
