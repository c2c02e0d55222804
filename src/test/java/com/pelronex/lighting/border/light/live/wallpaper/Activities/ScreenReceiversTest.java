/*
 * Drives every screen of the app through a Robolectric lifecycle and counts the
 * ScreenStateReceiver instances registered on the application. A screen that adds a receiver on
 * every resume, or never removes it, shows up as a count other than one while running or zero
 * after destroy. Every screen gets the same intent, carrying a theme bundle and string extras, so
 * screens that read those extras can start.
 */
package com.pelronex.lighting.border.light.live.wallpaper.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import base.ThemeConfig;
import common.ScreenStateReceiver;
import helpers.IntentExtras;

/** Each screen listens for the screen turning on and off with one receiver, however often it resumes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenReceiversTest {
    /**
     * Counts only ScreenStateReceiver instances among all receivers registered on the application,
     * so other receivers don't affect the result. The count is global, so each screen must be
     * destroyed before the next one is built.
     */
    private static int screenReceivers() {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof ScreenStateReceiver) count++;
        }
        return count;
    }

    @Test
    public void aScreenResumedAgainKeepsOneReceiverAndDropsItWhenDestroyed() {
        ThemeConfig theme = new ThemeConfig(0, "Custem color  ", 5, 15, 0, 0, new int[]{Color.RED, Color.RED, Color.GREEN,
                Color.GREEN, Color.BLUE, Color.BLUE, Color.BLUE}, "line", 0, "#000000", "", 70, 70, 150,
                50, 50, false, 0, 100, 60, 60, 50, "No", 100, 50, 30, 30, "No");
        // One intent shared by all twelve screens; a screen that doesn't read an extra or the
        // "bundle" theme simply ignores it.
        Intent intent = new Intent().putExtra("bordercolors", "setting").putExtra("pk", "wallp1").putExtra("wallPosition", "0");
        IntentExtras.putInBundle("app_theme", theme, intent, "bundle");
        Class<?>[] screens = {FirstActivity.class, InstructionScreen.class, LanguagesActivity.class,
                CreateOrMyCreationActivity.class, EdgeOrWallpaperActivity.class, WallpaperActivity.class,
                WallpaperThemeActivity.class, CreateOrChooseThemeActivity.class, MyCreationActivity.class,
                CreateThemeActivity.class, ThemePreviewActivity.class, ThemeApplyActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class<? extends Activity>) screen, intent).setup();
            // Two extra pause/resume cycles after setup's first resume. If each resume added a
            // receiver that its pause didn't remove, the count here would be three.
            controller.pause().resume().pause().resume();
            assertEquals(screen.getSimpleName(), 1, screenReceivers());
            controller.pause().stop().destroy();
            // Zero after destroy; a leaked receiver would also raise the count seen by the next
            // screen in the loop.
            assertEquals(screen.getSimpleName(), 0, screenReceivers());
        }
    }
}
