/*
 * Describes one ranked top list without its entries: id, topic name, generation time, display
 * delay, list name and rank, encoded under tags 0 to 5. The four long fields are always written,
 * and the two strings only when non-null; readFrom reads the same tags back as optional. Its first
 * five fields match STopicTopData in order, but the tag numbers differ because STopicTopData
 * starts at tag 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STopRankInfo extends JceStruct {
    /**
     * top id
     */
    public long topId = 0;
    /**
     * 话题名称
     */
    public String tagname = "";
    /**
     * top生成时间
     */
    public long timestamp = 0;
    /**
     * top生成到展示的时间
     */
    public long displayTime = 0;
    /**
     * top名称
     */
    public String name = "";
    /**
     * rank is a long and travels under tag 5, the last tag written.
     */
    public long rank = 0;
    private static final long serialVersionUID = 0L;

    public STopRankInfo() {
    }

    public STopRankInfo(long topId) {
        this.topId = topId;
    }

    public STopRankInfo(long topId, String tagname) {
        this.topId = topId;
        this.tagname = tagname;
    }

    public STopRankInfo(long topId, String tagname, long timestamp) {
        this.topId = topId;
        this.tagname = tagname;
        this.timestamp = timestamp;
    }

    public STopRankInfo(long topId, String tagname, long timestamp, long displayTime) {
        this.topId = topId;
        this.tagname = tagname;
        this.timestamp = timestamp;
        this.displayTime = displayTime;
    }

    public STopRankInfo(long topId, String tagname, long timestamp, long displayTime, String name) {
        this.topId = topId;
        this.tagname = tagname;
        this.timestamp = timestamp;
        this.displayTime = displayTime;
        this.name = name;
    }

    /**
     * Parameters follow tag order 0 to 5. Each shorter overload stops one field earlier and leaves
     * the rest at 0 or empty.
     */
    public STopRankInfo(long topId, String tagname, long timestamp, long displayTime, String name, long rank) {
        this.topId = topId;
        this.tagname = tagname;
        this.timestamp = timestamp;
        this.displayTime = displayTime;
        this.name = name;
        this.rank = rank;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(topId, 0);
        if (tagname != null) {
            _os.write(tagname, 1);
        }
        _os.write(timestamp, 2);
        _os.write(displayTime, 3);
        // As with tagname, a null name drops its tag from the stream.
        if (name != null) {
            _os.write(name, 4);
        }
        _os.write(rank, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        topId = _is.read(topId, 0, false);
        tagname = _is.readString(1, false);
        timestamp = _is.read(timestamp, 2, false);
        displayTime = _is.read(displayTime, 3, false);
        name = _is.readString(4, false);
        rank = _is.read(rank, 5, false);
    }
}
