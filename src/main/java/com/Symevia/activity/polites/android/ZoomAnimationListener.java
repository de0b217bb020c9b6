/*
 * Callbacks for a zoom step's scale and coordinates, plus completion.
 */
package com.Symevia.activity.polites.android;

public interface ZoomAnimationListener {
	public void onZoom(float scale, float x, float y);
	public void onComplete();
}
