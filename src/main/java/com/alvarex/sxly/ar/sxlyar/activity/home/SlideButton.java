/*
 * The view is its own click listener, so a tap goes through setChecked, which redraws, and only
 * then reaches the listener. onDraw paints from mChecked alone.
 */
package com.alvarex.sxly.ar.sxlyar.activity.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a track with a round thumb on the right when on. A tap flips it and tells the
 * listener; setChecked only sets it.
 */
public class SlideButton extends View implements View.OnClickListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mChecked;
    private OnSlideButtonClickListener mListener;

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
    }

    public void setOnSlideButtonClickListener(OnSlideButtonClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The state flips before the listener is called, so the listener gets the new value.
        setChecked(!mChecked);
        if (mListener != null) {
            mListener.onClicked(mChecked);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        mPaint.setColor(mChecked ? Color.rgb(255, 106, 0) : Color.GRAY);
        // A corner radius of half the height makes both ends of the track semicircles.
        canvas.drawRoundRect(0, 0, w, h, h / 2, h / 2, mPaint);
        mPaint.setColor(Color.WHITE);
        // The thumb sits half a height in from the left or right edge, and its radius leaves a 3
        // px rim. For example, with h=40 and w=80, the "on" thumb is at (60,20) with radius 17.
        canvas.drawCircle(mChecked ? w - h / 2 : h / 2, h / 2, h / 2 - 3, mPaint);
    }

    public interface OnSlideButtonClickListener {
        void onClicked(boolean isChecked);
    }
}
