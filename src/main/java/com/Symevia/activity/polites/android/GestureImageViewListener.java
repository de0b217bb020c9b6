/*
 * Callback contract for position, scale and touch-coordinate notifications.
 */
package com.Symevia.activity.polites.android;

public interface GestureImageViewListener {
	public void onPosition(float x, float y);
	public void onScale(float scale);
	public void onTouch(float x, float y);
}
