// Stand-in for the imgedit library's sticker view (not served by the registry): bitmaps placed on
// the view, dragged by touch; draw(canvas) paints them.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;

public class StickerView extends View {
    /** Each sticker and where it lies on the view, in drawing order. */
    public LinkedHashMap<Bitmap, RectF> stickerMap = new LinkedHashMap<>();
    private final Paint help = new Paint();
    private boolean showHelp = true;
    private RectF current;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        help.setStyle(Paint.Style.STROKE);
        help.setStrokeWidth(3);
        help.setColor(Color.WHITE);
    }

    /** Centred, a third of the view's width at most. */
    public void addSticker(Bitmap bm) {
        float scale = Math.min(1f, getWidth() / 3f / bm.getWidth());
        float w = bm.getWidth() * scale, h = bm.getHeight() * scale;
        current = new RectF((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        stickerMap.put(bm, current);
        showHelp = true;
        invalidate();
    }

    public void clearStickers() {
        stickerMap.clear();
        current = null;
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        showHelp = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Bitmap bm : stickerMap.keySet()) canvas.drawBitmap(bm, null, stickerMap.get(bm), null);
        if (showHelp && current != null) canvas.drawRect(current, help);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            current = null;
            for (RectF r : stickerMap.values()) if (r.contains(e.getX(), e.getY())) current = r;
            showHelp = true;
            invalidate();
        } else if (current != null && e.getAction() == MotionEvent.ACTION_MOVE) {
            current.offset(e.getX() - lastX, e.getY() - lastY);
            invalidate();
        }
        lastX = e.getX();
        lastY = e.getY();
        return current != null;
    }
}
