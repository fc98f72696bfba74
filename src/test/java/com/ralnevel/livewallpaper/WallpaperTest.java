/*
 * Runs the wallpaper service under Robolectric and checks it through the Unity log lines. attach
 * binds an engine over the wallpaper binder interface, touch feeds pointer events to the engine
 * attached last, and unity reads and clears the logged calls. JUnit makes a new instance per test,
 * so each test gets a fresh service.
 */
package com.ralnevel.livewallpaper;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;
import static org.robolectric.util.ReflectionHelpers.*;

import android.app.*;
import android.content.*;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.os.Binder;
import android.preference.*;
import android.service.wallpaper.*;
import android.view.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	Application app = RuntimeEnvironment.getApplication();
	fantasy_forest_wallpaper_free service = Robolectric.setupService(fantasy_forest_wallpaper_free.class);
	IWallpaperEngine host;

	WallpaperService.Engine attach(boolean preview) throws Exception {
		// The preview flag asks for a preview engine. The callback keeps the engine wrapper, which
		// later receives the touches.
		IWallpaperService.Stub.asInterface(service.onBind(null)).attach(new IWallpaperConnection.Default() {
			public void attachEngine(IWallpaperEngine engine, int display) { host = engine; }
		}, new Binder(), WindowManager.LayoutParams.TYPE_WALLPAPER, preview, 9, 9, new Rect(), 0, 1, null);
		// Runs the messages the attach posted, so mEngine is set before it is read.
		ShadowLooper.idleMainLooper();
		return getField(host, "mEngine");
	}

	/**
	 * Joins the messages that contain part and strips "Main Camera.", so "Main
	 * Camera.SetCamOffset(0.5)" reads as SetCamOffset(0.5). An empty part takes every line.
	 * Clearing the log means the next call sees only newer lines.
	 */
	String unity(String part) {
		String lines = "";
		for (var line : ShadowLog.getLogsForTag("Unity"))
			if (line.msg.contains(part))
				lines += " " + line.msg.replace("Main Camera.", "");
		ShadowLog.clear();
		return lines.trim();
	}

	/**
	 * Takes pairs of action and x, with y fixed at 20. Event times are 25 ms per array index, so
	 * three pairs land at 0, 50 and 100 ms.
	 */
	void touch(int... actionAndX) throws Exception {
		for (int i = 0; i < actionAndX.length; i += 2) {
			host.dispatchPointer(obtain(0, i * 25, actionAndX[i], actionAndX[i + 1], 20, 0));
			ShadowLooper.idleMainLooper();
		}
	}

	@Test
	public void startAndDrawing() throws Exception {
		ShadowLog.stream = System.out;
		// gles_mode goes into the "UnityPlayer" file that UnityPlayer.getSettings reads, before
		// attach, and must reach the context factory as 1.
		app.getSharedPreferences("UnityPlayer", Context.MODE_PRIVATE).edit().putInt("gles_mode", 1).commit();
		GLSurfaceView view = getField(attach(false), "view");
		assertEquals("SetSkin(yes) SetAnimation(no) SetNight(no)", unity("Set"));
		assertEquals(1, (int) getField(getField(view, "mEGLContextFactory"), "glesVersion"));
		GLSurfaceView.Renderer renderer = getField(view, "mRenderer");
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 9, 9);
		renderer.onDrawFrame(null);
		assertEquals("surfaceCreated(1) surfaceChanged(9x9) drawFrame", unity(""));
	}

	@Test
	public void visibilityScrollTouchAndEnd() throws Exception {
		var preview = attach(true);
		var player = getField(service, "player");
		var engine = attach(false);
		assertSame(player, getField(service, "player"));
		unity("");
		engine.onVisibilityChanged(true);
		engine.onVisibilityChanged(false);
		engine.onSurfaceCreated(null);
		preview.onOffsetsChanged(.5f, 0, 0, 0, 0, 0);
		engine.onOffsetsChanged(.5f, 0, 0, 0, 0, 0);
		touch(ACTION_DOWN, 10);
		service.onDestroy();
		// Only one SetCamOffset appears although both engines got offset 0.5, so only one of them
		// forwards it.
		assertEquals("resume pause pause SetCamOffset(0.5) SendTouchXY(10.0,20.0) quit", unity(""));
	}

	@Test
	public void swipeEmulation() throws Exception {
		var engine = attach(false);
		touch(ACTION_DOWN, 400, ACTION_MOVE, 250, ACTION_UP, 100);
		app.getSharedPreferences(fantasy_forest_wallpaper_free.SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean("swipeEmul", true).commit();
		engine.onOffsetsChanged(.5f, 0, 0, 0, 0, 0);
		for (int x : new int[] { 100, 100, 100, 400 })
			touch(ACTION_DOWN, 500 - x, ACTION_MOVE, 250, ACTION_UP, x);
		// Before swipeEmul is set the swipe sends nothing. After that, three left swipes step 0.5
		// to 0.75, then 1.0, then a clamped 1.0, and the right swipe returns to 0.75.
		assertEquals("SetCamOffset(0.75) SetCamOffset(1.0) SetCamOffset(1.0) SetCamOffset(0.75)", unity("Offset"));
	}

	@Test
	public void doubleTapOpensSettings() throws Exception {
		attach(false);
		shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
		WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, service.getClass()));
		touch(ACTION_DOWN, 9, ACTION_UP, 9, ACTION_DOWN, 9);
		String started = shadowOf(app).getNextStartedActivity().getComponent().getClassName();
		PreferenceScreen screen = ((PreferenceActivity) Robolectric.setupActivity(Class.forName(started).asSubclass(Activity.class))).getPreferenceScreen();
		assertEquals(app.getString(R.string.simulateSwipeTitle), screen.getPreference(4).getTitle());
		unity("");
		((CheckBoxPreference) screen.getPreference(0)).setChecked(false);
		((CheckBoxPreference) screen.getPreference(3)).setChecked(false);
		// Each unchecked box resends all three Set messages, and afterwards a double tap starts no
		// activity.
		assertEquals("SetSkin(no) SetAnimation(no) SetNight(no) SetSkin(no) SetAnimation(no) SetNight(no)", unity(""));
		touch(ACTION_DOWN, 9, ACTION_UP, 9, ACTION_DOWN, 9);
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
