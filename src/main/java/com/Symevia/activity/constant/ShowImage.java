/*
 * Builds fresh display options on each call, with one placeholder for the loading, empty and
 * failed cases, and hands the load to the ImageLoader singleton, which must be initialised before
 * the first call.
 */
package com.Symevia.activity.constant;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 用 MyApplication 里初始化的 Universal-Image-Loader 显示网络图片（内存和磁盘缓存）
 */
public class ShowImage {

	/**
	 * @param defaultRes 加载中、地址为空和加载失败时显示的图片
	 */
	public void show(String url, ImageView imageView, int defaultRes) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(defaultRes)
				.showImageForEmptyUri(defaultRes)
				.showImageOnFail(defaultRes)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
		ImageLoader.getInstance().displayImage(url, imageView, options);
	}
}
