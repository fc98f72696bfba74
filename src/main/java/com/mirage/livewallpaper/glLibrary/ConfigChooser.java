/*
 * Picks an EGL configuration that can render OpenGL ES 2 and whose red, green, blue and alpha
 * sizes equal the requested ones exactly. Depth and stencil reach eglChooseConfig only as
 * minimums.
 */
package com.mirage.livewallpaper.glLibrary;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.*;

public class ConfigChooser implements GLSurfaceView.EGLConfigChooser {

	private final int[] attribs;

	public ConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
		attribs = new int[] { EGL10.EGL_RED_SIZE, red, EGL10.EGL_GREEN_SIZE, green, EGL10.EGL_BLUE_SIZE, blue,
				EGL10.EGL_ALPHA_SIZE, alpha, EGL10.EGL_DEPTH_SIZE, depth, EGL10.EGL_STENCIL_SIZE, stencil,
				EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE };
	}

	@Override
	public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
		int[] value = new int[1];
		EGLConfig[] configs = new EGLConfig[99];
		egl.eglChooseConfig(display, attribs, configs, 99, value);
		// Only pairs 0 to 6 of attribs are compared, which are the four colour sizes. The first
		// empty array slot ends the search and returns null.
		next: for (EGLConfig config : configs) {
			for (int i = 0; config != null && i < 8; i += 2)
				if (!egl.eglGetConfigAttrib(display, config, attribs[i], value) || value[0] != attribs[i + 1])
					continue next;
			return config;
		}
		return null;
	}
}
