package com.Symevia.activity.polites.android;

/**
 * 运动－－插值动画
 */
public interface Animation {
	/**
	 * @param imageView
	 * @param millis
	 * @return false if completed
	 */
	public boolean update(GestureImageView imageView, long millis);

}
