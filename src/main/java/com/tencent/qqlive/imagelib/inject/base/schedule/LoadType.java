package com.tencent.qqlive.imagelib.inject.base.schedule;

/**
 * What an image request submitted to the schedule loads: only the first frame, the full image,
 * or neither kind the schedule tracks.
 */
public enum LoadType {
    LOAD_FIRST_FRAME,
    LOAD_FULL_IMG,
    IGNORE
}
