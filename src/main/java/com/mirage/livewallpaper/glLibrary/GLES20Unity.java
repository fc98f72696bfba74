/*
 * Passes each GLSurfaceView renderer callback straight to the UnityPlayer on the view's rendering
 * thread: surface creation with the stored GLES version, size changes and every frame. The GL10
 * and EGLConfig arguments are ignored.
 */
package com.mirage.livewallpaper.glLibrary;

import android.opengl.GLSurfaceView;

import com.unity3d.player.UnityPlayer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLES20Unity implements GLSurfaceView.Renderer {

	private final UnityPlayer player;
	private final int glesVersion;

	public GLES20Unity(UnityPlayer player, int glesVersion) {
		this.player = player;
		this.glesVersion = glesVersion;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		player.surfaceCreated(glesVersion);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		player.surfaceChanged(width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		player.drawFrame();
	}
}
