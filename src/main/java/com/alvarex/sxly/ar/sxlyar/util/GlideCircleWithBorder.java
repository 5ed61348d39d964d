/*
 * A Glide bitmap transformation that crops the source to a centred square and paints it as a
 * circle, with an optional stroked ring. The three-argument constructor converts the border width
 * from dp to pixels and sets up the ring paint. transform hands off to circleCrop and ignores the
 * requested output size.
 */
package com.alvarex.sxly.ar.sxlyar.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideCircleWithBorder extends BitmapTransformation {
    private Paint mBorderPaint;
    private float mBorderWidth;

    /**
     * Leaves mBorderPaint null and mBorderWidth 0, so no ring is drawn and the full shorter side
     * is used.
     */
    public GlideCircleWithBorder(Context context) {
        super();
    }

    public GlideCircleWithBorder(Context context, int borderWidth, int borderColor) {
        super();
        // For example, 2 dp at density 3 gives 6 px.
        mBorderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;
        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);

    }


    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The shorter edge minus half the border, truncated: 400x300 with a 6 px border gives 297.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - mBorderWidth / 2);

        // This centres the square: for 400x300 and a size of 297, x=51 and y=1.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        if (mBorderPaint != null) {
            // The stroke straddles its path, so pulling the radius in by half the width keeps the
            // ring inside the bitmap.
            float borderRadius = r - mBorderWidth / 2;
            canvas.drawCircle(r, r, borderRadius, mBorderPaint);
        }
        return result;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

}
