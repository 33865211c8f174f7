package cliptrack;

/**
 * Receives the handle moves of the clip track view: the kept range as start and end times in ms,
 * the moved handle's position in percent and the handles' offsets from the track's ends in px.
 */
public interface ClipVideoListener {
    /**
     * All eight callbacks take the same arguments, and only the method says which handle moved.
     * Clip and split have two handles each; crop has two ranges with a left and a right handle
     * each.
     */
    void clipLeftSliderChange(long movePercent, long startTimeStamp, long endTimeStamp, long leftOffset, long rightOffset);

    void clipRightSliderChange(long movePercent, long startTimeStamp, long endTimeStamp, long leftOffset, long rightOffset);

    void splitFirstSliderChange(long movePercent, long startTimeStamp, long endTimeStamp, long leftOffset, long rightOffset);

    void splitSecondSliderChange(long movePercent, long startTimeStamp, long endTimeStamp, long leftOffset, long rightOffset);

    void cropFirstLeftSliderChange(long movePercent, long startTimeStamp, long endTimeStamp, long leftOffset, long rightOffset);

    void cropFirstRightSliderChange(long movePercent, long startTimeStamp, long endTimeStamp, long leftOffset, long rightOffset);

    void cropSecondLeftSliderChange(long movePercent, long startTimeStamp, long endTimeStamp, long leftOffset, long rightOffset);

    void cropSecondRightSliderChange(long movePercent, long startTimeStamp, long endTimeStamp, long leftOffset, long rightOffset);
}
