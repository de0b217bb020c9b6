/*
 * Fling callbacks: each step's displacement via onMove, then a final onComplete.
 */
package com.Symevia.activity.polites.android;

public interface FlingAnimationListener {
	public void onMove(float x, float y);
	public void onComplete();
}
