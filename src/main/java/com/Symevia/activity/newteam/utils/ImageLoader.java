/*
 * Loads an image URL into an ImageView through the given Glide RequestManager, optionally with one
 * resource used both as the placeholder and as the error image.
 */
package com.Symevia.activity.newteam.utils;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

/**
 * Glide 加载网络图片
 */
public class ImageLoader {

    public static void loadImage(RequestManager requestManager, ImageView imageView, String url) {
        requestManager.load(url).into(imageView);
    }

    /**
     * @param defaultRes 加载中及加载失败时显示的图片
     */
    public static void loadImage(RequestManager requestManager, ImageView imageView, String url, int defaultRes) {
        // The RequestManager ties the load to its owner's lifecycle, so the load stops when that
        // owner is destroyed.
        requestManager.load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
    }

    /**
     * Same call with the last two arguments swapped, so either order compiles.
     */
    public static void loadImage(RequestManager requestManager, ImageView imageView, int defaultRes, String url) {
        loadImage(requestManager, imageView, url, defaultRes);
    }
}
