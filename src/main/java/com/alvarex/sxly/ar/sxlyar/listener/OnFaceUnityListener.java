/*
 * Each method carries one control's action to the screen that implements this interface and owns
 * the panel.
 */
package com.alvarex.sxly.ar.sxlyar.listener;

import makeup.MakeupItem;

/**
 * What the effect panel reports to its screen.
 */
public interface OnFaceUnityListener {

    void onRadioGroupListener(int type);

    void onPerformStartListener();

    void onChangeListener();

    void onSlideButtonChecked(boolean isChecked);

    void onEffectSelected(MakeupItem effect);

    void onSeekBarProgress(float level);

    void onBeautyReset();
}
