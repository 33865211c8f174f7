// Stand-in for the stark jigsaw library's slant templates (not served by the registry): three cells
// with slanted dividers; theme 0 columns, 1 rows, 2 one big cell and two small ones.
package com.stark.jigsaw.puzzle.template.slant;

import com.stark.jigsaw.puzzle.PuzzleLayout;

public class NumberSlantLayout extends PuzzleLayout {
    public static final int THEMES = 3;
    private static final float[][][] CELLS = {
            {{0, 0, .3f, 0, .4f, 1, 0, 1}, {.3f, 0, .6f, 0, .7f, 1, .4f, 1}, {.6f, 0, 1, 0, 1, 1, .7f, 1}},
            {{0, 0, .55f, 0, .45f, 1, 0, 1}, {.55f, 0, 1, 0, 1, .55f, .505f, .45f}, {.505f, .45f, 1, .55f, 1, 1, .45f, 1}}};

    public NumberSlantLayout(int theme) {
        super(theme);
        for (float[] cell : CELLS[theme == 2 ? 1 : 0]) {
            float[] p = cell.clone();
            for (int i = 0; theme == 1 && i < p.length; i += 2) {
                p[i] = cell[i + 1];
                p[i + 1] = cell[i];
            }
            addCell(p);
        }
    }
}
