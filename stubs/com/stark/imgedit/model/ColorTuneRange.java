// Stand-in for the imgedit library's adjust ranges (not served by the registry): each value runs
// from min over range; brightness and saturation are neutral at 1, contrast at 0.
package com.stark.imgedit.model;

public enum ColorTuneRange {
    BRIGHTNESS(0, 2), SATURATION(0, 2), CONTRAST(-180, 360);

    private final float min, range;

    ColorTuneRange(float min, float range) {
        this.min = min;
        this.range = range;
    }

    public float getMin() {
        return min;
    }

    public float getRange() {
        return range;
    }
}
