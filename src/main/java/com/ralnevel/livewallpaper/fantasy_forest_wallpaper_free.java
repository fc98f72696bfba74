/*
 * Runs a Unity player as an Android live wallpaper drawn through OpenGL ES by a GL wallpaper
 * service. The service creates one player lazily when an engine is requested and wraps it in a
 * renderer. Each engine passes visibility, home-screen offsets and touches to the player, sending
 * string commands to the scene's "Main Camera" object. Preferences from a private file are read
 * when an engine is built and again on every change, which updates the scene settings and the
 * swipe listener. onCreate must run before any engine is built, because getInitPref uses pPrefs
 * and simulateSwipe.
 */
package com.ralnevel.livewallpaper;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.mirage.livewallpaper.glLibrary.ConfigChooser;
import com.mirage.livewallpaper.glLibrary.ContextFactory;
import com.mirage.livewallpaper.glLibrary.GLES20Unity;
import com.mirage.livewallpaper.glLibrary.GLWallpaperService;
import com.unity3d.player.UnityPlayer;

public class fantasy_forest_wallpaper_free extends GLWallpaperService implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	private GLES20Unity renderer;
	private SharedPreferences pPrefs;

	public static final String SHARED_PREFS_NAME = "fantasy_forest_wallpaper_freeLWSettings";

	private UnityPlayer player;

	private GestureLstr simulateSwipe;
	private int glesVersion = 2;

	@Override
	public void onCreate() {
		super.onCreate();
		simulateSwipe = new GestureLstr();
		pPrefs = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
		// Any key change reruns getInitPref, so scene settings follow the settings screen without
		// restarting the engine.
		pPrefs.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onDestroy() {
		player.quit();
		super.onDestroy();
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {

		// One player is shared by every engine this service creates, while each call builds a new
		// renderer around that same player.
		if (player == null)
			player = new UnityPlayer(this);
		// The GLES version defaults to 2 and must be set before the engine is constructed, because
		// its context factory reads this field.
		glesVersion = player.getSettings().getInt("gles_mode", 2);
		renderer = new GLES20Unity(player, glesVersion);

		WallpaperEngine myEngine = new WallpaperEngine(this);
		myEngine.setTouchEventsEnabled(true);
		return myEngine;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		getInitPref();
	}

	class WallpaperEngine extends GLWallpaperService.GLEngine {

		public WallpaperEngine(GLWallpaperService service) {
			super(service);

			setEGLContextFactory(new ContextFactory(glesVersion));
			setEGLConfigChooser(new ConfigChooser(5, 6, 5, 0, 16, 0));
			setRenderer(renderer);
			setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

			gd = new GestureDetector(service, simulateSwipe);

			gd.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {

				@Override
				public boolean onSingleTapConfirmed(MotionEvent e) {
					return false;
				}

				@Override
				public boolean onDoubleTapEvent(MotionEvent e) {
					return false;
				}

				@Override
				public boolean onDoubleTap(MotionEvent e) {
					// Returns false in both cases, so the event is not consumed here.
					if (enableDoubleTap)
						StartActivity();
					return false;
				}

			});

			// Applies the saved preferences as soon as the engine exists, before the first frame
			// is drawn.
			getInitPref();
		}

		@Override
		public void onVisibilityChanged(boolean visible) {

			if (player != null) {
				if (visible) {
					player.resume();
				} else {
					player.pause();
				}
			}
			super.onVisibilityChanged(visible);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {

			// A surface can be created while the wallpaper is hidden, so the player is paused
			// instead of being resumed unconditionally.
			if (player != null) {
				if (isVisible()) {
					player.resume();
				} else {
					player.pause();
				}
			}
			super.onSurfaceCreated(holder);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
					xPixelOffset, yPixelOffset);
			// The offset is sent as text, for example 0.5 becomes "0.5". Nothing is sent in
			// preview mode or while swipe emulation is on.
			if (player != null && !isPreview() && !swipeEmul)
				UnityPlayer.UnitySendMessage("Main Camera", "SetCamOffset",
						String.valueOf(xOffset));
		}

		@Override
		public void onTouchEvent(MotionEvent event) {

			if (player != null)
				UnityPlayer.UnitySendMessage("Main Camera", "SendTouchXY", event.getX()
						+ "," + event.getY());
			// The same touch also goes to the gesture detector, which drives double tap and swipe
			// handling.
			gd.onTouchEvent(event);
		}
	}

	private boolean enableDoubleTap = true;
	private boolean skinCubes = true;
	private boolean animate = false;
	private boolean night = false;
	private boolean swipeEmul = false;

	private GestureDetector gd;

	private void getInitPref() {
		enableDoubleTap = pPrefs.getBoolean("doubleTap", true);
		skinCubes = pPrefs.getBoolean("skin", true);

		if (skinCubes)
			UnityPlayer.UnitySendMessage("Main Camera", "SetSkin", "yes");
		else
			UnityPlayer.UnitySendMessage("Main Camera", "SetSkin", "no");

		animate = pPrefs.getBoolean("animate", true);
		if (animate)
			UnityPlayer.UnitySendMessage("Main Camera", "SetAnimation", "no");
		else
			UnityPlayer.UnitySendMessage("Main Camera", "SetAnimation", "yes");

		night = pPrefs.getBoolean("night", true);
		if (night)
			UnityPlayer.UnitySendMessage("Main Camera", "SetNight", "no");
		else
			UnityPlayer.UnitySendMessage("Main Camera", "SetNight", "yes");

		// Defaults to false when unset. The value also blocks offset messages in onOffsetsChanged.
		swipeEmul = pPrefs.getBoolean("swipeEmul", false);

		simulateSwipe.setEnabled(swipeEmul);
	}

	public void StartActivity() {
		WallpaperManager wpManager = (WallpaperManager) getSystemService(Context.WALLPAPER_SERVICE);
		WallpaperInfo wpInfo = wpManager.getWallpaperInfo();
		// The wallpaper info is null when the current wallpaper is not a live wallpaper, and the
		// settings activity is null when none is declared, so either case does nothing.
		if (wpInfo != null) {
			String settings = wpInfo.getSettingsActivity();
			if (settings != null) {
				Intent intent = new Intent();
				intent.setComponent(new ComponentName(wpInfo.getPackageName(), settings));
				// A new-task flag is required because the activity is started from a service
				// context rather than from an activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				startActivity(intent);
			}
		}
	}
}
