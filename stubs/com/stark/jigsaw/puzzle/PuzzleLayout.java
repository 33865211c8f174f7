// Stand-in for the stark jigsaw library's puzzle template (not served by the registry): the cells as
// polygons in unit coordinates (x0, y0, x1, y1, ...) and the theme the template was built from.
package com.stark.jigsaw.puzzle;

import java.util.ArrayList;
import java.util.List;

public class PuzzleLayout {
    final List<float[]> cells = new ArrayList<>();
    private final int theme;

    protected PuzzleLayout(int theme) {
        this.theme = theme;
    }

    protected void addCell(float... polygon) {
        cells.add(polygon);
    }

    public int getTheme() {
        return theme;
    }
}
