/*
 * A live wallpaper service whose engine redraws a border effect on a Handler loop that reposts
 * itself every 30 ms. On each pass, the engine locks the surface canvas. While needsRefresh is
 * set, the BorderConfigurator reapplies shape, background, hole, infinity, notch, speed and colour
 * settings to the shared BorderView, which is then drawn. A broadcast with action
 * actionsetlivewallpaper stops or restarts the loop through the running flag. Surface and
 * visibility callbacks cancel or restart the loop, and screen width and height come from
 * SettingsStore when the engine is built.
 */
package com.pelronex.lighting.border.light.live.wallpaper.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import app.edge.draw.BorderConfigurator;

import settings.SettingsStore;

import border.BorderView;

public class AppLiveWallpaperServicesClass extends WallpaperService {
    @Override // android.service.wallpaper.WallpaperService
    public WallpaperService.Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    public class WallpaperEngine extends WallpaperService.Engine {
        public BorderConfigurator borderConfigurator;
        public BorderView renderer;
        public int width = 0;
        public int height = 0;
        /**
         * Checked at the start of each pass; while false, the pass does nothing and does not
         * reschedule, which ends the loop.
         */
        public boolean running = true;
        public boolean needsRefresh = true;
        public final Handler handler = new Handler();
        /**
         * One drawing pass; with 30 ms between passes the loop runs at most about 33 times per
         * second.
         */
        public final Runnable drawRunnable = new Runnable() {
            @Override
            public void run() {
                WallpaperEngine wallpaperEngine = WallpaperEngine.this;
                if (wallpaperEngine.running) {
                    SurfaceHolder surfaceHolder = wallpaperEngine.getSurfaceHolder();
                    Canvas canvas = null;
                    try {
                        canvas = surfaceHolder.lockCanvas();
                        BorderView borderView = WallpaperEngine.this.renderer;
                        if (WallpaperEngine.this.needsRefresh) {
                            // All seven steps take the same key string, and every setting is
                            // pushed to the renderer before this frame is drawn.
                            WallpaperEngine.this.borderConfigurator.applyShape("actionDemolivewallpaper");
                            WallpaperEngine.this.borderConfigurator.applyBackground("actionDemolivewallpaper");
                            WallpaperEngine.this.borderConfigurator.applyHole("actionDemolivewallpaper");
                            WallpaperEngine.this.borderConfigurator.applyInfinity("actionDemolivewallpaper");
                            WallpaperEngine.this.borderConfigurator.applyNotch("actionDemolivewallpaper");
                            WallpaperEngine.this.borderConfigurator.applySpeed("actionDemolivewallpaper");
                            WallpaperEngine.this.borderConfigurator.applyColors("actionDemolivewallpaper");
                            WallpaperEngine.this.needsRefresh = true;
                            borderView.draw(canvas);
                        }
                    } catch (Exception ignored) {
                    } finally {
                        // A locked canvas is always posted, so a failed pass cannot keep the
                        // surface locked for the passes after it.
                        if (canvas != null) surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                    // Removing first keeps at most one pending pass, so restarts from the receiver
                    // or onVisibilityChanged never stack into parallel loops.
                    WallpaperEngine.this.handler.removeCallbacks(WallpaperEngine.this.drawRunnable);
                    WallpaperEngine.this.handler.postDelayed(WallpaperEngine.this.drawRunnable, 30);
                }
            }
        };
        public WallpaperControlReceiver stopReceiver;

        public class WallpaperControlReceiver extends BroadcastReceiver {
            @Override 
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("actionsetlivewallpaper")) {
                    // The actionStoplivewallpaper extra must be present, since a null extra makes
                    // equals throw. The value stop cancels the pending pass and clears running;
                    // any other value restarts the loop after 1 ms with a refresh.
                    if (intent.getStringExtra("actionStoplivewallpaper").equals("stop")) {
                        WallpaperEngine wallpaperEngine = WallpaperEngine.this;
                        wallpaperEngine.handler.removeCallbacks(wallpaperEngine.drawRunnable);
                        WallpaperEngine.this.running = false;
                        return;
                    }
                    WallpaperEngine.this.running = true;
                    WallpaperEngine.this.needsRefresh = true;
                    WallpaperEngine.this.handler.removeCallbacks(WallpaperEngine.this.drawRunnable);
                    WallpaperEngine.this.handler.postDelayed(WallpaperEngine.this.drawRunnable, 1);
                }
            }
        }

        public WallpaperEngine() {
            super();
            // Handler() binds to the constructing thread's looper, so this posted pass cannot run
            // before the constructor returns. By then renderer and borderConfigurator are assigned.
            this.handler.removeCallbacks(this.drawRunnable);
            this.handler.post(this.drawRunnable);
            WallpaperControlReceiver wallpaperControlReceiver = new WallpaperControlReceiver();
            this.stopReceiver = wallpaperControlReceiver;
            // From API 33 the receiver is registered as not exported, so broadcasts from other
            // apps do not reach it there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) AppLiveWallpaperServicesClass.this.registerReceiver(wallpaperControlReceiver, new IntentFilter("actionsetlivewallpaper"), Context.RECEIVER_NOT_EXPORTED); else AppLiveWallpaperServicesClass.this.registerReceiver(wallpaperControlReceiver, new IntentFilter("actionsetlivewallpaper"));
            BorderView borderView = new BorderView(AppLiveWallpaperServicesClass.this.getApplicationContext());
            this.renderer = borderView;
            AppLiveWallpaperServicesClass.this.getResources().getDimensionPixelSize(AppLiveWallpaperServicesClass.this.getResources().getIdentifier("navigation_bar_height", "dimen", "android"));
            // The width and height saved in SettingsStore size the BorderConfigurator; they are
            // not re-read when the surface later changes size.
            this.width = SettingsStore.getInt("width", AppLiveWallpaperServicesClass.this.getBaseContext());
            this.height = SettingsStore.getInt("height", AppLiveWallpaperServicesClass.this.getBaseContext());
            Log.d("EdgeLightDebug", "MyWallpaperEngine: " + this.width + " :" + this.height);
            // Built after renderer, so the configurator and the draw pass work on the same
            // BorderView instance.
            this.borderConfigurator = new BorderConfigurator(this.renderer, AppLiveWallpaperServicesClass.this.getApplicationContext(), this.width, this.height);
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Pairs with the registration in the constructor; each engine registers and
            // unregisters its own receiver.
            AppLiveWallpaperServicesClass.this.unregisterReceiver(this.stopReceiver);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
            BorderView borderView = this.renderer;
            if (borderView != null) {
                // i2 and i3 are the new surface width and height, so the renderer follows the real
                // surface size rather than the stored one.
                borderView.resize(i2, i3);
            }
            super.onSurfaceChanged(surfaceHolder, i, i2, i3);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            // Stops the loop so that no later pass locks a destroyed surface; running is left
            // unchanged, so a later visibility change can restart it.
            this.handler.removeCallbacks(this.drawRunnable);
        }

        @Override
        public void onVisibilityChanged(boolean z) {
            // Runs on every visibility change, shown or hidden alike, and starts a pass at once;
            // hiding does not pause the loop.
            this.handler.removeCallbacks(this.drawRunnable);
            this.handler.post(this.drawRunnable);
        }
    }
}
