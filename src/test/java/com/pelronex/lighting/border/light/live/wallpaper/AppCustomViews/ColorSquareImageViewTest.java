/*
 * Checks that ColorSquareImageView measures square from its width, ignoring the height it is
 * given.
 */
package com.pelronex.lighting.border.light.live.wallpaper.AppCustomViews;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorSquareImageViewTest {
    @Test
    public void measuresSquareFromItsWidth() {
        ColorSquareImageView view = new ColorSquareImageView(RuntimeEnvironment.getApplication(), null);
        // Conflicting exact specs, 120 wide and 40 high, make the check meaningful: a view
        // honouring both would measure 120 x 40.
        view.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        assertEquals(view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
