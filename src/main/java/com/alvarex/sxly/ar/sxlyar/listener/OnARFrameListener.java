package com.alvarex.sxly.ar.sxlyar.listener;

/**
 * What the AR frame's buttons report to its screen.
 */
public interface OnARFrameListener {

    void onGalleryListener();

    void onGuideListener();

    void onVLogListener();

    void onCameraListener();

    void onJoinPhotoListener();

    void onTakePhotoListener();

    void onTakeVideoListener();

    void onVideoCompleteListener();

    void onDressUpListener();

    void onStyleSwitch(int style);

    void onBackListener();
}
