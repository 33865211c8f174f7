/*
 * Builds the list of video filters, each pairing a localized name with an ffmpeg filter chain
 * string; a new list is created on every call.
 */
package filterdata;

import com.blankj.utilcode.util.StringUtils;

import filtermodel.FilterInfo;

import java.util.ArrayList;
import java.util.List;

import lykj.cyxj.xvbes.R;

/**
 * The video filters, each an ffmpeg filter chain.
 */
public class FilterProvider {
    /**
     * Parallel to TYPES: entry i names the chain at TYPES[i], so both arrays must keep the same
     * order, and NAMES must have at least as many entries.
     */
    private static final int[] NAMES = {R.string.FilterT2, R.string.FilterT3, R.string.FilterT4, R.string.FilterT5,
            R.string.FilterT6, R.string.FilterT7, R.string.FilterT8, R.string.FilterT9, R.string.FilterT10,
            R.string.FilterT11, R.string.FilterT12, R.string.FilterT13};
    private static final String[] TYPES = {
            "eq=saturation=1.3:contrast=1.05",
            "colorbalance=rs=-0.2:bs=0.4:bm=0.2",
            "eq=brightness=0.06:saturation=1.2,colorbalance=gm=0.1:bm=0.1",
            "eq=brightness=0.1:contrast=1.2:saturation=1.4",
            "unsharp=5:5:1.5,eq=contrast=1.3",
            "colorbalance=rs=0.3:gs=0.1:bs=-0.2:rh=0.2",
            "eq=contrast=1.2:saturation=0.8,vignette",
            "hue=s=0,edgedetect=low=0.1:high=0.3,negate",
            "negate",
            "hue=s=0",
            "colorchannelmixer=rr=1.1:gg=1.0:bb=0.8",
            "eq=brightness=0.08:saturation=0.8:gamma=1.1,colorbalance=bs=0.1"};

    public static List<FilterInfo> getFilters() {
        List<FilterInfo> list = new ArrayList<>();
        // Names are looked up in the string resources at call time, so they follow the current
        // locale.
        for (int i = 0; i < TYPES.length; i++) list.add(new FilterInfo(StringUtils.getString(NAMES[i]), TYPES[i]));
        return list;
    }
}
