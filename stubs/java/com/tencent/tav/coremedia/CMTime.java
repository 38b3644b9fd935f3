package com.tencent.tav.coremedia;

/** Stand-in for the TAV media SDK's time value (not served): a count of units of 1/timeScale second. */
public class CMTime {
    public static final CMTime CMTimeZero = new CMTime(0L);

    public final long value;
    public final int timeScale;

    /** A time in milliseconds. */
    public CMTime(long value) {
        this(value, 1000);
    }

    /** A time in seconds (kept in milliseconds). */
    public CMTime(float seconds) {
        this(Math.round(seconds * 1000), 1000);
    }

    public CMTime(long value, int timeScale) {
        this.value = value;
        this.timeScale = timeScale;
    }

    public long getTimeUs() {
        return value * 1000000L / timeScale;
    }

    public CMTime add(CMTime other) {
        if (other.timeScale == timeScale) {
            return new CMTime(value + other.value, timeScale);
        }
        return new CMTime(getTimeUs() + other.getTimeUs(), 1000000);
    }

    public CMTime sub(CMTime other) {
        return add(new CMTime(-other.value, other.timeScale));
    }

    public CMTime multi(float factor) {
        return new CMTime((long) (value * factor), timeScale);
    }

    public CMTime divide(int count) {
        return new CMTime(value / count, timeScale);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CMTime && ((CMTime) other).getTimeUs() == getTimeUs();
    }

    @Override
    public int hashCode() {
        return Long.valueOf(getTimeUs()).hashCode();
    }

    @Override
    public String toString() {
        return value + "/" + timeScale;
    }
}
