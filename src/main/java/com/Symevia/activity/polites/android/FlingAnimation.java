/*
 * Simulates a decaying fling. Each update turns velocity and elapsed milliseconds into a
 * displacement sent to onMove, then multiplies both velocities by factor. Once both magnitudes
 * reach threshold it calls onComplete and returns false.
 */
package com.Symevia.activity.polites.android;

public class FlingAnimation implements Animation {
	private float velocityX;
	private float velocityY;

	private float factor = 0.95f;

	private float threshold = 10;

	private FlingAnimationListener listener;
	
	public boolean update(GestureImageView view, long millis) {

		// Elapsed seconds, e.g. 16 ms at velocity 1000 moves 16; the decay below applies per call,
		// not per second.
		float factor = millis / 1000f;

		float x = velocityX * factor;
		float y = velocityY * factor;

		velocityX *= this.factor;
		velocityY *= this.factor;

		// Stops once both axes fall to threshold or below.
		boolean more = Math.abs(velocityX) > threshold
				|| Math.abs(velocityY) > threshold;

		if (this.listener != null) {
			this.listener.onMove(x, y);

			if (!more) {
				this.listener.onComplete();
			}
		}

		return more;
	}

	public void setVelocityX(float velocityX) {
		this.velocityX = velocityX;
	}

	public void setVelocityY(float velocityY) {
		this.velocityY = velocityY;
	}

	public void setFactor(float factor) {
		this.factor = factor;
	}

	public void setListener(FlingAnimationListener listener) {
		this.listener = listener;
	}

}
