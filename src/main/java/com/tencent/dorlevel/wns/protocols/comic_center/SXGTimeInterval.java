/*
 * Holds a custom push time window as two nested SXGTimeIntervalTime structs. start is stored under
 * tag 0 and end under tag 1, written by writeTo and read back by readFrom.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 推送自定义时间段
 */
public final class SXGTimeInterval extends JceStruct {
    private static final long serialVersionUID = 0L;

    public SXGTimeInterval(SXGTimeIntervalTime start) {
        this.start = start;
    }

    public SXGTimeInterval(SXGTimeIntervalTime start, SXGTimeIntervalTime end) {
        this.start = start;
        this.end = end;
    }

    public SXGTimeInterval() {

    }

    /**
     * 开始时间
     */
    public SXGTimeIntervalTime start = null;

    /**
     * 结束时间
     */
    public SXGTimeIntervalTime end = null;

    /**
     * Either end is left out of the stream when null, which is its default. A window built with
     * only start therefore writes tag 0 alone.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.start != null) {
            _os.write(this.start, 0);
        }
        if (this.end != null) {
            _os.write(this.end, 1);
        }
    }

    /**
     * Shared type templates that tell the reader which struct to decode for tags 0 and 1.
     */
    static SXGTimeIntervalTime cache_start = new SXGTimeIntervalTime();
    static SXGTimeIntervalTime cache_end = new SXGTimeIntervalTime();

    @Override
    public void readFrom(JceInputStream _is) {
        this.start = (SXGTimeIntervalTime) _is.read(cache_start, 0, false);
        this.end = (SXGTimeIntervalTime) _is.read(cache_end, 1, false);
    }
}
