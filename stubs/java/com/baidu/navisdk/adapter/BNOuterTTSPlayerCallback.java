/*
 * Stand-in for the Baidu navigation SDK's BNOuterTTSPlayerCallback (com.baidu.navisdk, an outside
 * service): the app's speech player, which the navigation engine would drive.
 */
package com.baidu.navisdk.adapter;

public interface BNOuterTTSPlayerCallback {
    int getTTSState();

    int playTTSText(String speech, int bPreempt);

    void phoneCalling();

    void phoneHangUp();

    void initTTSPlayer();

    void releaseTTSPlayer();

    void stopTTS();

    void resumeTTS();

    void pauseTTS();
}
