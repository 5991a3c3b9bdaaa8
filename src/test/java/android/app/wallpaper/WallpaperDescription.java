package android.app.wallpaper;

/** Robolectric 4.18.1's WallpaperManager shadow needs this API 36 class, which android-all 15 lacks. */
public class WallpaperDescription {
}
