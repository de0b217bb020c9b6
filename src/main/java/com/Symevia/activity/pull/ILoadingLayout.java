package com.Symevia.activity.pull;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * 下拉刷新中 公开方法的列表
 */
public interface ILoadingLayout {

	/**
	 * 设置“pull”的标签最后更新
	 * 
	 * @param label - The Label to set
	 */
	public void setLastUpdatedLabel(CharSequence label);

	/**
	 * Sets the image shown in the loading layout.
	 */
	public void setLoadingDrawable(Drawable drawable);

	/**
	 * 设置 “pull”的标签在刷新 设置为显示
	 * 
	 * @param pullLabel - The Label to set
	 */
	public void setPullLabel(CharSequence pullLabel);

	/**
	 * 设置“pull”的标签在刷新 设置为显示
	 * 
	 * @param refreshingLabel - The Label to set
	 */
	public void setRefreshingLabel(CharSequence refreshingLabel);

	/**
	 * 设置“pulll”的标签在刷新 设置为显示
	 * 
	 * @param releaseLabel - The Label to set
	 */
	public void setReleaseLabel(CharSequence releaseLabel);

	/**
	 * Applies the given typeface to the layout's label text.
	 */
	public void setTextTypeface(Typeface tf);
}
