// Stand-in for the stark jigsaw library's straight templates (not served by the registry): n cells
// in rows (or columns) of up to four, one theme per way of spreading them.
package com.stark.jigsaw.puzzle.template.straight;

import com.stark.jigsaw.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

public class NumberStraightLayout extends PuzzleLayout {
    public NumberStraightLayout(int n, int theme) {
        super(theme);
        List<int[]> all = themes(n);
        int[] s = all.get(Math.min(theme, all.size() - 1));
        int rows = s.length - 1;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < s[r + 1]; c++) {
                float a = (float) r / rows, b = (float) (r + 1) / rows;
                float x = (float) c / s[r + 1], y = (float) (c + 1) / s[r + 1];
                if (s[0] == 1) addCell(a, x, b, x, b, y, a, y);
                else addCell(x, a, y, a, y, b, x, b);
            }
        }
    }

    /** Per theme: {1 for columns else 0, cells of each row or column}. */
    public static List<int[]> themes(int n) {
        List<int[]> list = new ArrayList<>();
        for (int r = 1; r <= Math.min(n, 4); r++) {
            if ((n + r - 1) / r > 4) continue;
            int[] s = new int[r + 1];
            for (int i = 0; i < r; i++) s[i + 1] = (n + i) / r;
            list.add(s);
            if (n % r != 0) {
                s = s.clone();
                s[0] = 1;
                list.add(s);
            }
        }
        return list;
    }
}
