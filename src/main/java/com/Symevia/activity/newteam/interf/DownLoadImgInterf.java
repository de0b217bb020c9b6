/*
 * Callback pair that DownLoadImg calls at the end of a run to report whether the image file was
 * saved.
 */
package com.Symevia.activity.newteam.interf;

public interface DownLoadImgInterf {
    void saveSuccess();
    void saveFail();
}
