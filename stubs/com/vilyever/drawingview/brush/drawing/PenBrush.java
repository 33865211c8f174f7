// Stand-in for vilyever DrawingView's pen brush (not served by the registry): stroke size and colour.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;

public class PenBrush {
    public float size = 5;
    public int color = Color.BLACK;

    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
