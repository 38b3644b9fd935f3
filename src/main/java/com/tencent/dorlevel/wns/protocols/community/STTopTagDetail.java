/*
 * Holds a tag's header data together with a list of STopItem entries and serializes the whole as a
 * JCE struct. writeTo writes topId, the name, the icon link, the subscription status, the item
 * list and the detail link under tags 0 to 5. Writing and reading each list element is left to the
 * JCE stream. readFrom decodes the list with the help of a static prototype list, so the element
 * type is known before any bytes are read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class STTopTagDetail extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Prototype holding one default STopItem, passed to read at tag 4 so the decoder knows which
     * element type to create; it is static and shared, and this class adds to it only in the
     * static block.
     */
    static ArrayList<STopItem> cache_topItemList;
    public long topId = 0;
    public String tagName = "";
    public String tagIconUrl = "";
    public int tagSubscribeStatus = 0;
    public ArrayList<STopItem> topItemList = null;
    public String tagDetailUrl = "";

    static {
        cache_topItemList = new ArrayList<>();
        cache_topItemList.add(new STopItem());
    }

    public STTopTagDetail() {
    }

    public STTopTagDetail(long topId) {
        this.topId = topId;
    }

    public STTopTagDetail(long topId, String tagName) {
        this.topId = topId;
        this.tagName = tagName;
    }

    public STTopTagDetail(long topId, String tagName, String tagIconUrl) {
        this.topId = topId;
        this.tagName = tagName;
        this.tagIconUrl = tagIconUrl;
    }

    public STTopTagDetail(long topId, String tagName, String tagIconUrl, int tagSubscribeStatus) {
        this.topId = topId;
        this.tagName = tagName;
        this.tagIconUrl = tagIconUrl;
        this.tagSubscribeStatus = tagSubscribeStatus;
    }

    /**
     * The list is stored as given, not copied, so later changes by the caller show up in what
     * writeTo sends.
     */
    public STTopTagDetail(long topId, String tagName, String tagIconUrl, int tagSubscribeStatus, ArrayList<STopItem> topItemList) {
        this.topId = topId;
        this.tagName = tagName;
        this.tagIconUrl = tagIconUrl;
        this.tagSubscribeStatus = tagSubscribeStatus;
        this.topItemList = topItemList;
    }

    public STTopTagDetail(long topId, String tagName, String tagIconUrl, int tagSubscribeStatus, ArrayList<STopItem> topItemList, String tagDetailUrl) {
        this.topId = topId;
        this.tagName = tagName;
        this.tagIconUrl = tagIconUrl;
        this.tagSubscribeStatus = tagSubscribeStatus;
        this.topItemList = topItemList;
        this.tagDetailUrl = tagDetailUrl;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.topId, 0);
        if (this.tagName != null) {
            jceOutputStream.write(this.tagName, 1);
        }
        if (this.tagIconUrl != null) {
            jceOutputStream.write(this.tagIconUrl, 2);
        }
        jceOutputStream.write(this.tagSubscribeStatus, 3);
        // A null list omits tag 4; an empty but non-null list still goes to the stream.
        if (this.topItemList != null) {
            jceOutputStream.write(this.topItemList, 4);
        }
        if (this.tagDetailUrl != null) {
            jceOutputStream.write(this.tagDetailUrl, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.topId = jceInputStream.read(this.topId, 0, false);
        this.tagName = jceInputStream.readString(1, false);
        this.tagIconUrl = jceInputStream.readString(2, false);
        this.tagSubscribeStatus = jceInputStream.read(this.tagSubscribeStatus, 3, false);
        // The cast is unchecked; the element type of the result depends on the prototype passed
        // in.
        this.topItemList = (ArrayList) jceInputStream.read(cache_topItemList, 4, false);
        this.tagDetailUrl = jceInputStream.readString(5, false);
    }
}
