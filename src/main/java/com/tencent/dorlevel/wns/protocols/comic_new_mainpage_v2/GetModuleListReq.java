/*
 * Request holding three ints, moduleLength, feedsLength and fromPage, written and read under tags
 * 0, 1 and 2. The tag numbers in writeTo and readFrom must match for the request to round-trip.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetModuleListReq extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int moduleLength;
    public int feedsLength;
    public int fromPage;

    @Override
    public void writeTo(JceOutputStream out)
    {
        // All three ints are always written, so a zero value is still sent.
        out.write(this.moduleLength, 0);
        out.write(this.feedsLength, 1);
        out.write(this.fromPage, 2);
    }

    @Override
    public void readFrom(JceInputStream in)
    {
        // Each read passes the field's current value as fallback, so a missing tag keeps what was
        // there.
        this.moduleLength = in.read(this.moduleLength, 0, false);
        this.feedsLength = in.read(this.feedsLength, 1, false);
        this.fromPage = in.read(this.fromPage, 2, false);
    }

    public GetModuleListReq(int moduleLength, int feedsLength, int fromPage)
    {
        this.moduleLength = 0;
        this.feedsLength = 0;
        this.fromPage = 0;
        this.moduleLength = moduleLength;
        this.feedsLength = feedsLength;
        this.fromPage = fromPage;
    }

    /**
     * fromPage ends up 0.
     */
    public GetModuleListReq(int moduleLength, int feedsLength)
    {
        this.moduleLength = 0;
        this.feedsLength = 0;
        this.fromPage = 0;
        this.moduleLength = moduleLength;
        this.feedsLength = feedsLength;
        this.fromPage = 0;
    }

    /**
     * Only moduleLength is taken; feedsLength and fromPage end up 0.
     */
    public GetModuleListReq(int moduleLength)
    {
        this.moduleLength = 0;
        this.feedsLength = 0;
        this.fromPage = 0;
        this.moduleLength = moduleLength;
        this.feedsLength = 0;
        this.fromPage = 0;
    }

    /**
     * All three fields start at 0.
     */
    public GetModuleListReq()
    {
        this.moduleLength = 0;
        this.feedsLength = 0;
        this.fromPage = 0;
    }
}
