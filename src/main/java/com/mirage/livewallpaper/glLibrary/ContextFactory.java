/*
 * Creates the EGL context for a GLSurfaceView with the client version given to the constructor,
 * sharing objects with no other context. It destroys that context when the view asks.
 */
package com.mirage.livewallpaper.glLibrary;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.*;

public class ContextFactory implements GLSurfaceView.EGLContextFactory {

	private final int glesVersion;

	public ContextFactory(int glesVersion) {
		this.glesVersion = glesVersion;
	}

	@Override
	public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
		// The attributes are key-value pairs ended by EGL_NONE.
		return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT,
				new int[] { EGL14.EGL_CONTEXT_CLIENT_VERSION, glesVersion, EGL10.EGL_NONE });
	}

	@Override
	public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
		egl.eglDestroyContext(display, context);
	}
}
