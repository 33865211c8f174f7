// Stand-in for the imgedit library's native filters (not served by the registry): filterPhoto
// changes the bitmap's pixels in place, a distinct effect for each position 1 to 12.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {
    public static void filterPhoto(Bitmap bm, int position) {
        int w = bm.getWidth(), h = bm.getHeight();
        int[] px = new int[w * h];
        bm.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i], r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255, l = (r * 30 + g * 59 + b * 11) / 100;
            int[] o;
            switch (position) {
                case 1: o = new int[]{r + 20, g + 10, b - 10}; break;
                case 2: o = new int[]{r - 30, g, b + 40}; break;
                case 3: o = new int[]{r * 9 / 10 + 25, g + 15, b * 9 / 10 + 25}; break;
                case 4: o = new int[]{r * 5 / 4, g * 5 / 4, b * 5 / 4}; break;
                case 5: o = new int[]{(r - 128) * 3 / 2 + 128, (g - 128) * 3 / 2 + 128, (b - 128) * 3 / 2 + 128}; break;
                case 6: o = new int[]{r + 40, g + 20, b - 20}; break;
                case 7: o = new int[]{l * 393 / 1000 + r * 4 / 10, l * 349 / 1000 + g * 4 / 10, l * 272 / 1000 + b * 4 / 10}; break;
                case 8: o = new int[]{255 - l, 255 - l, 255 - l}; break;
                case 9: o = new int[]{r * 7 / 10 + 60, g * 7 / 10 + 55, b * 6 / 10 + 40}; break;
                case 10: o = new int[]{l, l, l}; break;
                case 11: o = new int[]{r + 30, g + 15, b}; break;
                case 12: o = new int[]{r * 9 / 10 + 20, g * 9 / 10 + 30, b + 30}; break;
                default: continue;
            }
            px[i] = c & 0xFF000000 | clamp(o[0]) << 16 | clamp(o[1]) << 8 | clamp(o[2]);
        }
        bm.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
