/*
 * Holds three optional nested structures for one pause-screen item and converts them to and from
 * the tagged JCE binary format. writeTo emits each non-null member under tags 0 to 2, and readFrom
 * fetches the same tags. The two methods must keep identical tag numbers for a round trip to work.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdInsideCoolSpaPauseItem extends JceStruct {
    /**
     * These are type prototypes: readFrom passes them so the stream reader knows which structure
     * class to decode for each tag, and this class never fills them in itself.
     */
    static AdPauseOrderItem cache_pauseOrderItem = new AdPauseOrderItem();
    static AdcPoster cache_poster = new AdcPoster();
    static AdInsideTitleInfo cache_titleInfo = new AdInsideTitleInfo();
    public AdPauseOrderItem pauseOrderItem = null;
    public AdcPoster poster = null;
    public AdInsideTitleInfo titleInfo = null;

    public AdInsideCoolSpaPauseItem() {
    }

    public AdInsideCoolSpaPauseItem(AdPauseOrderItem pauseOrderItem, AdcPoster poster, AdInsideTitleInfo titleInfo) {
        this.pauseOrderItem = pauseOrderItem;
        this.poster = poster;
        this.titleInfo = titleInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.pauseOrderItem != null) {
            _os.write(this.pauseOrderItem, 0);
        }
        if (this.poster != null) {
            _os.write(this.poster, 1);
        }
        if (this.titleInfo != null) {
            _os.write(this.titleInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.pauseOrderItem = (AdPauseOrderItem) _is.read(cache_pauseOrderItem, 0, false);
        this.poster = (AdcPoster) _is.read(cache_poster, 1, false);
        this.titleInfo = (AdInsideTitleInfo) _is.read(cache_titleInfo, 2, false);
    }
}
