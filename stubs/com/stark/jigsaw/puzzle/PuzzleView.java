// Stand-in for the stark jigsaw library's puzzle view (not served by the registry): draws picture i
// centre-cropped into cell i of the layout, the dividers and the outer line if asked; with touch
// enabled, tapping two cells swaps their pictures.
package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PuzzleView extends View {
    private final List<Bitmap> pieces = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private PuzzleLayout layout;
    private boolean needDrawLine, needDrawOuterLine, touchEnable = true;
    private int selected = -1;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(4);
    }

    /** A new layout starts without pictures. */
    public void setPuzzleLayout(PuzzleLayout layout) {
        this.layout = layout;
        pieces.clear();
        selected = -1;
        invalidate();
    }

    public void addPieces(List<Bitmap> bitmaps) {
        pieces.addAll(bitmaps);
        invalidate();
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public void setLineSize(int size) {
        linePaint.setStrokeWidth(size);
        invalidate();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    private Path path(float[] p) {
        Path path = new Path();
        for (int i = 0; i < p.length; i += 2) {
            if (i == 0) path.moveTo(p[0] * getWidth(), p[1] * getHeight());
            else path.lineTo(p[i] * getWidth(), p[i + 1] * getHeight());
        }
        path.close();
        return path;
    }

    private static boolean onBorder(float a, float b) {
        return a == b && (a == 0 || a == 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (layout == null) return;
        for (int i = 0; i < layout.cells.size(); i++) {
            float[] p = layout.cells.get(i);
            Path path = path(p);
            if (i < pieces.size()) {
                Bitmap b = pieces.get(i);
                RectF r = new RectF();
                path.computeBounds(r, true);
                float s = Math.max(r.width() / b.getWidth(), r.height() / b.getHeight());
                Matrix m = new Matrix();
                m.setScale(s, s);
                m.postTranslate(r.centerX() - b.getWidth() * s / 2, r.centerY() - b.getHeight() * s / 2);
                canvas.save();
                canvas.clipPath(path);
                canvas.drawBitmap(b, m, bitmapPaint);
                canvas.restore();
            }
            for (int k = 0; needDrawLine && k < p.length; k += 2) {
                int j = (k + 2) % p.length;
                if (onBorder(p[k], p[j]) || onBorder(p[k + 1], p[j + 1])) continue;
                canvas.drawLine(p[k] * getWidth(), p[k + 1] * getHeight(), p[j] * getWidth(), p[j + 1] * getHeight(), linePaint);
            }
        }
        float half = linePaint.getStrokeWidth() / 2;
        if (needDrawOuterLine) canvas.drawRect(half, half, getWidth() - half, getHeight() - half, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable || layout == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int hit = -1;
            for (int i = 0; i < layout.cells.size(); i++) {
                Region region = new Region();
                region.setPath(path(layout.cells.get(i)), new Region(0, 0, getWidth(), getHeight()));
                if (region.contains((int) event.getX(), (int) event.getY())) hit = i;
            }
            if (selected >= 0 && hit >= 0 && Math.max(selected, hit) < pieces.size()) {
                Collections.swap(pieces, selected, hit);
                hit = -1;
                invalidate();
            }
            selected = hit;
        }
        return true;
    }
}
