// Stand-in for the stark colour picker library (not served by the registry): a dialog showing a
// hue (across) and lightness (down: white, full colour, black) palette; a touch picks the colour
// under the finger and reports it to the listener.
package com.stark.colorpicker.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

public class ColorPicker {
    public interface OnColorPickListener {
        void onColorPick(int color);
    }

    private final AlertDialog dialog;
    private OnColorPickListener listener;

    public ColorPicker(Activity activity) {
        View palette = new View(activity) {
            final Paint paint = new Paint();

            @Override
            protected void onDraw(Canvas c) {
                int[] hues = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
                paint.setShader(new LinearGradient(0, 0, getWidth(), 0, hues, null, Shader.TileMode.CLAMP));
                c.drawRect(0, 0, getWidth(), getHeight(), paint);
                paint.setShader(new LinearGradient(0, 0, 0, getHeight(), new int[]{Color.WHITE, 0xFFFFFF, 0, Color.BLACK}, new float[]{0, .5f, .5f, 1}, Shader.TileMode.CLAMP));
                c.drawRect(0, 0, getWidth(), getHeight(), paint);
            }

            @Override
            public boolean onTouchEvent(MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    float x = Math.max(0, Math.min(1, e.getX() / getWidth())), y = Math.max(0, Math.min(1, e.getY() / getHeight()));
                    float[] hsv = {x * 359.99f, Math.min(1, 2 * y), Math.min(1, 2 - 2 * y)};
                    dialog.dismiss();
                    if (listener != null) listener.onColorPick(Color.HSVToColor(hsv));
                }
                return true;
            }
        };
        palette.setMinimumHeight((int) (240 * activity.getResources().getDisplayMetrics().density));
        dialog = new AlertDialog.Builder(activity).setView(palette).create();
    }

    public void setListener(OnColorPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
