/*
 * Lets a wallpaper engine draw through a GLSurfaceView that is never put in a window and instead
 * uses the engine's surface holder. Visibility changes pause and resume its rendering thread, and
 * onDestroy ends it. GLSurfaceView requires the factory and chooser setters before setRenderer,
 * and setRenderMode after it.
 */
package com.mirage.livewallpaper.glLibrary;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public abstract class GLWallpaperService extends WallpaperService {

	public class GLEngine extends Engine {

		private final GLView view;

		public GLEngine(GLWallpaperService service) {
			view = new GLView(service);
		}

		public void setEGLContextFactory(GLSurfaceView.EGLContextFactory factory) {
			view.setEGLContextFactory(factory);
		}

		public void setEGLConfigChooser(GLSurfaceView.EGLConfigChooser chooser) {
			view.setEGLConfigChooser(chooser);
		}

		public void setRenderer(GLSurfaceView.Renderer renderer) {
			view.setRenderer(renderer);
		}

		public void setRenderMode(int renderMode) {
			view.setRenderMode(renderMode);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible)
				view.onResume();
			else
				view.onPause();
		}

		@Override
		public void onDestroy() {
			view.onDetachedFromWindow();
		}

		class GLView extends GLSurfaceView {

			GLView(GLWallpaperService service) {
				super(service);
			}

			/**
			 * Handing out the engine's holder rather than the view's own points all GL drawing at
			 * the wallpaper surface.
			 */
			@Override
			public SurfaceHolder getHolder() {
				return getSurfaceHolder();
			}

			@Override
			public void onDetachedFromWindow() {
				super.onDetachedFromWindow();
			}
		}
	}
}
