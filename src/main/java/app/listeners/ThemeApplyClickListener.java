package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

public class ThemeApplyClickListener implements View.OnClickListener {
    public final ThemeApplyActivity activity;

    public ThemeApplyClickListener(ThemeApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens the color picker with black as its starting color. The chosen color goes to
        // ThemeColorPickCallback.
        u9.g_2 dialog = new u9.g_2(activity, Color.BLACK, new ThemeColorPickCallback(activity));
        dialog.a.show();
    }
}
