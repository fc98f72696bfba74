/* A plain stand-in for Unity's player: it draws nothing and logs each call under the tag "Unity". */
package com.unity3d.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class UnityPlayer {

	private final Context context;

	public UnityPlayer(Context context) {
		this.context = context;
	}

	public SharedPreferences getSettings() {
		return context.getSharedPreferences("UnityPlayer", Context.MODE_PRIVATE);
	}

	public void pause() {
		log("pause");
	}

	public void resume() {
		log("resume");
	}

	public void quit() {
		log("quit");
	}

	public void surfaceCreated(int glesVersion) {
		log("surfaceCreated(" + glesVersion + ")");
	}

	public void surfaceChanged(int width, int height) {
		log("surfaceChanged(" + width + "x" + height + ")");
	}

	public void drawFrame() {
		log("drawFrame");
	}

	/**
	 * This only logs the call, unlike Unity, which delivers the message to the named GameObject's
	 * method.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message) {
		log(gameObject + "." + method + "(" + message + ")");
	}

	private static void log(String line) {
		Log.i("Unity", line);
	}
}
