/*
 * An image view that, after the normal ImageView measurement, overrides both measured dimensions
 * with the width measure argument, so its height always follows its width.
 */
package com.pelronex.lighting.border.light.live.wallpaper.AppCustomViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ColorSquareImageView extends AppCompatImageView {
    public ColorSquareImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // androidx.appcompat.widget.AppCompatImageView, android.widget.ImageView, android.view.View
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        setMeasuredDimension(i, i);
    }
}
