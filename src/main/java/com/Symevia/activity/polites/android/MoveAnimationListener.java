/*
 * Single callback that receives an x and y value.
 */
package com.Symevia.activity.polites.android;

public interface MoveAnimationListener {
	public void onMove(float x, float y);
}
