/*
 * Holds one clock time for a push time window as two strings. The hour goes under tag 0 and the
 * minute under tag 1. The values are not checked or converted to numbers here.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 推送自定义时间
 */
public final class SXGTimeIntervalTime extends JceStruct {
    private static final long serialVersionUID = 0L;

    public SXGTimeIntervalTime(String hour) {
        this.hour = hour;
    }

    public SXGTimeIntervalTime(String hour, String min) {
        this.hour = hour;
        this.min = min;
    }

    public SXGTimeIntervalTime() {

    }

    /**
     * 设置时间，小时
     */
    public String hour = "";

    /**
     * 设置分钟
     */
    public String min = "";

    /**
     * A null part is skipped, but the empty-string default is still written, so a default-built
     * time sends both tags.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.hour != null) {
            _os.write(this.hour, 0);
        }
        if (this.min != null) {
            _os.write(this.min, 1);
        }
    }

    /**
     * Both tags are read as optional strings, in the same order writeTo wrote them.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.hour = _is.readString(0, false);
        this.min = _is.readString(1, false);
    }
}
