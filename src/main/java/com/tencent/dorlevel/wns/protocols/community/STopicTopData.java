/*
 * A complete top list: the same header fields as STopRankInfo (id, topic name, generation time,
 * display delay, name) plus the ranked STopItem entries. writeTo encodes them under tags 1 to 6,
 * each header tag one higher than its match in STopRankInfo, and readFrom reads the same tags back
 * as optional. The three reference fields are skipped on write when null, and the list is decoded
 * through the cache_list template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class STopicTopData extends JceStruct {
    /**
     * top列表的Id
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
     * top列表的所有内容
     */
    public ArrayList<STopItem> list = null;
    private static final long serialVersionUID = 0L;

    static ArrayList<STopItem> cache_list;

    static {
        // The template list holds one blank STopItem so the stream knows to build STopItem
        // elements for tag 6.
        cache_list = new ArrayList();
        STopItem item = new STopItem();
        cache_list.add(item);
    }

    public STopicTopData() {
    }

    public STopicTopData(long topId) {
        this.topId = topId;
    }

    public STopicTopData(long topId, String tagname) {
        this.topId = topId;
        this.tagname = tagname;
    }

    public STopicTopData(long topId, String tagname, long timestamp) {
        this.topId = topId;
        this.tagname = tagname;
        this.timestamp = timestamp;
    }

    public STopicTopData(long topId, String tagname, long timestamp, long displayTime) {
        this.topId = topId;
        this.tagname = tagname;
        this.timestamp = timestamp;
        this.displayTime = displayTime;
    }

    public STopicTopData(long topId, String tagname, long timestamp, long displayTime, String name) {
        this.topId = topId;
        this.tagname = tagname;
        this.timestamp = timestamp;
        this.displayTime = displayTime;
        this.name = name;
    }

    /**
     * Arguments follow tag order 1 to 6. Shorter overloads leave the later fields at 0, empty or
     * null.
     */
    public STopicTopData(long topId, String tagname, long timestamp, long displayTime, String name, ArrayList<STopItem> list) {
        this.topId = topId;
        this.tagname = tagname;
        this.timestamp = timestamp;
        this.displayTime = displayTime;
        this.name = name;
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(topId, 1);
        if (tagname != null) {
            _os.write(tagname, 2);
        }
        _os.write(timestamp, 3);
        _os.write(displayTime, 4);
        if (name != null) {
            _os.write(name, 5);
        }
        // An empty list is still written; only null omits tag 6.
        if (list != null) {
            _os.write(list, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is never read or written here, so a decoder must not expect topId at tag 0 as it
        // is in STopRankInfo.
        topId = _is.read(topId, 1, false);
        tagname = _is.readString(2, false);
        timestamp = _is.read(timestamp, 3, false);
        displayTime = _is.read(displayTime, 4, false);
        name = _is.readString(5, false);
        list = (ArrayList<STopItem>) _is.read((Object) cache_list, 6, false);
    }
}
