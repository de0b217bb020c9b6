/*
 * No arguments are passed; the implementer reads the stored coordinates itself.
 */
package com.Symevia.activity.callback;

/**
 * 定位完成后的回调(LocationService 每次定位写入坐标后调用)
 */
public interface Callback {
    void done();
}
