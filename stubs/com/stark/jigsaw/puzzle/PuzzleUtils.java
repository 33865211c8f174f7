// Stand-in for the stark jigsaw library's template list (not served by the registry). Slant
// templates (type 0) are made for three pictures; every count has straight ones (type 1).
package com.stark.jigsaw.puzzle;

import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

public class PuzzleUtils {
    public static List<PuzzleLayout> getPuzzleLayouts(int n) {
        List<PuzzleLayout> list = new ArrayList<>();
        for (int t = 0; n == 3 && t < NumberSlantLayout.THEMES; t++) list.add(new NumberSlantLayout(t));
        for (int t = 0; t < NumberStraightLayout.themes(n).size(); t++) list.add(new NumberStraightLayout(n, t));
        return list;
    }

    public static PuzzleLayout getPuzzleLayout(int type, int n, int theme) {
        return type == 0 && n == 3 ? new NumberSlantLayout(theme) : new NumberStraightLayout(n, theme);
    }
}
