package android.app.wallpaper;

/**
 * Host fix, not app code: Robolectric 4.18.1's wallpaper shadow names this class, which Android
 * has only from API 36, so setWallpaper fails on SDK 35 without an empty class of this name.
 */
public class WallpaperDescription {
}
