package com.tencent.tav.coremedia;

/** Stand-in for the TAV media SDK's time range (not served): a start and a duration. */
public class CMTimeRange {
    private final CMTime start;
    private final CMTime duration;

    public CMTimeRange(CMTime start, CMTime duration) {
        this.start = start;
        this.duration = duration;
    }

    public CMTime getStart() {
        return start;
    }

    public CMTime getDuration() {
        return duration;
    }

    public CMTime getEnd() {
        return start.add(duration);
    }

    public boolean containsTime(CMTime time) {
        return time.getTimeUs() >= start.getTimeUs() && time.getTimeUs() < getEnd().getTimeUs();
    }
}
