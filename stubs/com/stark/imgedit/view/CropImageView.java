// Stand-in for the imgedit library's crop frame view (not served by the registry): a frame inside
// the image's bounds, of a fixed width/height ratio or free; dragged inside, resized by a corner.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private final RectF crop = new RectF(), bounds = new RectF();
    private final Paint paint = new Paint();
    private float ratio = -1, lastX, lastY;
    private int corner = -1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    public RectF getCropRect() {
        return new RectF(crop);
    }

    /** The image's bounds; the frame covers them. */
    public void setCropRect(RectF rect) {
        bounds.set(rect);
        crop.set(rect);
        invalidate();
    }

    /** The largest centred frame of width/height ratio inside rect; -1 for the whole rect, free. */
    public void setRatioCropRect(RectF rect, float ratio) {
        this.ratio = ratio;
        setCropRect(rect);
        if (ratio > 0) {
            float w = Math.min(rect.width(), rect.height() * ratio), h = w / ratio;
            crop.inset((rect.width() - w) / 2, (rect.height() - h) / 2);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipOutRect(crop);
        canvas.drawColor(0x88000000);
        canvas.restore();
        canvas.drawRect(crop, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY(), slop = 48 * getResources().getDisplayMetrics().density / 2;
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            corner = -1;
            float[] cx = {crop.left, crop.right, crop.left, crop.right}, cy = {crop.top, crop.top, crop.bottom, crop.bottom};
            for (int i = 0; i < 4; i++) if (Math.abs(x - cx[i]) < slop && Math.abs(y - cy[i]) < slop) corner = i;
            if (corner < 0 && !crop.contains(x, y)) return false;
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            if (corner < 0) {
                float dx = Math.max(bounds.left - crop.left, Math.min(bounds.right - crop.right, x - lastX));
                float dy = Math.max(bounds.top - crop.top, Math.min(bounds.bottom - crop.bottom, y - lastY));
                crop.offset(dx, dy);
            } else {
                moveCorner(Math.max(bounds.left, Math.min(bounds.right, x)), Math.max(bounds.top, Math.min(bounds.bottom, y)), slop);
            }
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** The opposite corner stays; with a ratio the height follows the width. */
    private void moveCorner(float x, float y, float min) {
        float ax = corner % 2 == 0 ? crop.right : crop.left, ay = corner < 2 ? crop.bottom : crop.top;
        float w = Math.max(min, Math.abs(x - ax)), h = Math.max(min, Math.abs(y - ay));
        if (ratio > 0) {
            float maxW = corner % 2 == 0 ? ax - bounds.left : bounds.right - ax, maxH = corner < 2 ? ay - bounds.top : bounds.bottom - ay;
            w = Math.min(w, Math.min(maxW, maxH * ratio));
            h = w / ratio;
        }
        float l = corner % 2 == 0 ? ax - w : ax, t = corner < 2 ? ay - h : ay;
        crop.set(l, t, l + w, t + h);
        crop.intersect(bounds);
    }
}
