package com.faceunity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;

import makeup.MakeupItem;

/**
 * Stand-in for the FaceUnity renderer (the native engine and its licence can't be had here), with
 * the shrunk member names the app calls. It renders no face: it keeps the chosen clothing effect,
 * atmosphere, filter and levels so they can be read back, loads an item only when its bundle file
 * is there, and hands out plain frames for the captures.
 */
public class FURenderer {

    /** The "what" of a bundle that was loaded. */
    public static final int ITEM_LOADED = 1;

    public interface OnBundleLoadCompleteListener {
        void onBundleLoadComplete(int what);
    }

    public interface OnTrackingStatusChangedListener {
        void onTrackingStatusChanged(int faces);
    }

    public interface OnSystemErrorListener {
        void onSystemError(String error);
    }

    private final Builder config;
    private MakeupItem effect;
    private MakeupItem atmosphere;
    private String filterName;
    private float filterLevel = 1f;
    private final float[] beauty = new float[4];
    private boolean beautyOn = true;
    private float offset;

    private FURenderer(Builder config) {
        this.config = config;
        this.effect = load(config.effect);
        this.atmosphere = load(config.atmosphere);
    }

    private MakeupItem load(MakeupItem item) {
        if (item != null && !item.isPathEmpty() && !new File(item.getPath()).isFile()) {
            if (config.errorListener != null) {
                config.errorListener.onSystemError("bundle not found: " + item.getPath());
            }
            return null;
        }
        if (item != null && config.loadListener != null) {
            config.loadListener.onBundleLoadComplete(ITEM_LOADED);
        }
        return item;
    }

    /** Clothing effect. */
    public void onEffectSelected(MakeupItem item) {
        effect = load(item);
    }

    /** Atmosphere effect. */
    public void f(MakeupItem item) {
        atmosphere = load(item);
    }

    /** Filter by name. */
    public void r(String name) {
        filterName = name;
    }

    /** Filter level. */
    public void i(float level) {
        filterLevel = level;
    }

    /** Buffing. */
    public void k(float level) {
        beauty[0] = level;
    }

    /** Skin whitening. */
    public void R(float level) {
        beauty[1] = level;
    }

    /** Face thinning. */
    public void U(float level) {
        beauty[2] = level;
    }

    /** Eye enlarging. */
    public void a0(float level) {
        beauty[3] = level;
    }

    /** Beauty on or off. */
    public void L(boolean on) {
        beautyOn = on;
    }

    /** The vertical offset of the effect on tall screens. */
    public void j2(float value) {
        offset = value;
    }

    /**
     * One output frame: a plain grey picture, as no camera feeds this stand-in; it tells the
     * tracking listener that no face is in it.
     */
    public Bitmap renderFrame(int width, int height) {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        if (config.trackingListener != null) {
            config.trackingListener.onTrackingStatusChanged(0);
        }
        return frame;
    }

    public MakeupItem getEffect() {
        return effect;
    }

    public MakeupItem getAtmosphere() {
        return atmosphere;
    }

    public String getFilterName() {
        return filterName;
    }

    public float getFilterLevel() {
        return filterLevel;
    }

    /** Buffing, whitening, face and eye levels, in that order. */
    public float[] getBeauty() {
        return beauty.clone();
    }

    public boolean isBeautyOn() {
        return beautyOn;
    }

    public static class Builder {
        private MakeupItem effect;
        private MakeupItem atmosphere;
        private OnBundleLoadCompleteListener loadListener;
        private OnTrackingStatusChangedListener trackingListener;
        private OnSystemErrorListener errorListener;

        public Builder(Context context) {
        }

        /** Most faces tracked. */
        public Builder g(int maxFaces) {
            return this;
        }

        /** Clothing effect to start with. */
        public Builder c(MakeupItem effect) {
            this.effect = effect;
            return this;
        }

        /** Atmosphere to start with. */
        public Builder d(MakeupItem atmosphere) {
            this.atmosphere = atmosphere;
            return this;
        }

        /** Camera orientation. */
        public Builder f(int orientation) {
            return this;
        }

        /** Mirrored output. */
        public Builder m(boolean mirror) {
            return this;
        }

        /** Input texture type. */
        public Builder i(int type) {
            return this;
        }

        /** Beauty wanted. */
        public Builder q(boolean needBeauty) {
            return this;
        }

        /** Body tracking wanted. */
        public Builder l(boolean needBody) {
            return this;
        }

        public Builder t(OnBundleLoadCompleteListener listener) {
            this.loadListener = listener;
            return this;
        }

        public Builder v(OnTrackingStatusChangedListener listener) {
            this.trackingListener = listener;
            return this;
        }

        public Builder s(OnSystemErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public FURenderer build() {
            return new FURenderer(this);
        }
    }
}
