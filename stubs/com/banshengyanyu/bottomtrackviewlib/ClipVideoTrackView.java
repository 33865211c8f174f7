// Stand-in for the bottom-track-view library's inner clip track (not served by the registry): draws
// the kept range with a border and the two handle bitmaps; dragging a handle reports the new range
// (ms) to the ClipVideoListener.
package com.banshengyanyu.bottomtrackviewlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import cliptrack.ClipVideoListener;

public class ClipVideoTrackView extends View {
    public Bitmap leftThumb;
    public Bitmap rightThumb;
    ClipVideoListener listener;
    boolean operation;
    long duration, start, end;
    private int borderColor = Color.WHITE;
    private boolean dragLeft;
    private final Paint paint = new Paint();

    public ClipVideoTrackView(Context context) {
        super(context);
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    private float x(long time) {
        return duration <= 0 ? 0 : getWidth() * (float) time / duration;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(borderColor);
        canvas.drawRect(x(start), 3, x(end), getHeight() - 3, paint);
        if (!operation) return;
        if (leftThumb != null) canvas.drawBitmap(leftThumb, x(start), 0, null);
        if (rightThumb != null) canvas.drawBitmap(rightThumb, x(end) - rightThumb.getWidth(), 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!operation || duration <= 0 || getWidth() == 0) return false;
        float px = event.getX();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dragLeft = Math.abs(px - x(start)) <= Math.abs(px - x(end));
            return true;
        }
        long time = Math.max(0, Math.min(duration, (long) (px * duration / getWidth())));
        if (dragLeft) start = Math.min(time, end);
        else end = Math.max(time, start);
        invalidate();
        if (listener != null) {
            long percent = time * 100 / duration, leftOffset = (long) x(start), rightOffset = (long) (getWidth() - x(end));
            if (dragLeft) listener.clipLeftSliderChange(percent, start, end, leftOffset, rightOffset);
            else listener.clipRightSliderChange(percent, start, end, leftOffset, rightOffset);
        }
        return true;
    }
}
