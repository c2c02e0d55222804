// Test-only placeholder, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this
// Android 16 class in a method signature, and SDK 35's android-all lacks it, so WallpaperManager
// cannot load under the tests without it. Nothing uses it at SDK 35.
package android.app.wallpaper;

/**
 * Has no fields or methods, so loading it is all it can do.
 */
public final class WallpaperDescription {
}
