// Stand-in for the imgedit library's text sticker view (not served by the registry): one line of
// text, centred until dragged by touch, with an optional frame around it.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TextStickerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint box = new Paint();
    private final RectF bounds = new RectF();
    private String text = "";
    private boolean showHelpBox = true, dragging;
    private float dx, dy, lastX, lastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(32 * getResources().getDisplayMetrics().density);
        box.setStyle(Paint.Style.STROKE);
        box.setStrokeWidth(3);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        box.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        showHelpBox = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text.isEmpty()) return;
        Rect r = new Rect();
        paint.getTextBounds(text, 0, text.length(), r);
        float x = getWidth() / 2f + dx - r.width() / 2f, y = getHeight() / 2f + dy + r.height() / 2f;
        canvas.drawText(text, x - r.left, y - r.bottom, paint);
        bounds.set(x - 10, y - r.height() - 10, x + r.width() + 10, y + 10);
        if (showHelpBox) canvas.drawRect(bounds, box);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            dragging = bounds.contains(e.getX(), e.getY());
            if (dragging) setShowHelpBox(true);
        } else if (dragging && e.getAction() == MotionEvent.ACTION_MOVE) {
            dx += e.getX() - lastX;
            dy += e.getY() - lastY;
            invalidate();
        }
        lastX = e.getX();
        lastY = e.getY();
        return dragging;
    }
}
