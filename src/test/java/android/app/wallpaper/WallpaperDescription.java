// Stand-in for an SDK 36 class that Robolectric 4.18.1 names.
package android.app.wallpaper;

/**
 * Declares nothing; only its class name has to resolve.
 */
public class WallpaperDescription {
}
