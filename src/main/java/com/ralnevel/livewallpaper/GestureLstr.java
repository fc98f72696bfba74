/*
 * Turns horizontal flings into Unity camera moves while enabled, and keeps the offset between
 * flings.
 */
package com.ralnevel.livewallpaper;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.unity3d.player.UnityPlayer;

/** Swipe emulation: a fling to the left shows the next of five home screens. */
class GestureLstr extends GestureDetector.SimpleOnGestureListener {

	private boolean enabled;
	private float offset = 0.5f;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (!enabled || Math.abs(velocityX) < Math.abs(velocityY))
			return false;
		// The result is clamped to 0..1. From 0.5, three left flings give 0.75, 1.0 and 1.0, and a
		// right fling then gives 0.75.
		offset = Math.max(0, Math.min(1, offset + (velocityX < 0 ? 0.25f : -0.25f)));
		UnityPlayer.UnitySendMessage("Main Camera", "SetCamOffset", String.valueOf(offset));
		return true;
	}
}
