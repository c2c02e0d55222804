package app.listeners;

import com.pelronex.lighting.border.light.live.wallpaper.Activities.ThemeApplyActivity;

/**
 * No methods are overridden here. Only the activity reference is kept.
 */
public class ThemeColorPickCallback implements u9.g_2.a_2 {
    public final ThemeApplyActivity activity;

    public ThemeColorPickCallback(ThemeApplyActivity activity) {
        this.activity = activity;
    }
}
