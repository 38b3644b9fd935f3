package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * A topic reported as uninteresting: its id at tag 0 and the reason at tag 1.
 */
public final class UninterestTopic extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template that readFrom passes when it decodes tag 1 into an UninterestReason.
     */
    static UninterestReason cache_uninterest_reason = new UninterestReason();
    public String topic_id = "";
    public UninterestReason uninterest_reason = null;

    public UninterestTopic() {
    }

    public UninterestTopic(String topic_id) {
        this.topic_id = topic_id;
    }

    public UninterestTopic(String topic_id, UninterestReason uninterest_reason) {
        this.topic_id = topic_id;
        this.uninterest_reason = uninterest_reason;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.topic_id != null) {
            _os.write(this.topic_id, 0);
        }
        if (this.uninterest_reason != null) {
            _os.write(this.uninterest_reason, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.topic_id = _is.readString(0, false);
        this.uninterest_reason = (UninterestReason) _is.read(cache_uninterest_reason, 1, false);
    }
}
