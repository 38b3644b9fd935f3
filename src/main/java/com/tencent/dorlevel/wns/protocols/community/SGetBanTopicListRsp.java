/*
 * Response for the banned topic list: a status code, an error message, the topics and an end
 * marker, encoded as JCE tags 0 to 3. writeTo skips a null message or list, and readFrom reads
 * every tag as optional in ascending order, decoding the list as SBanTopicInfo entries.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetBanTopicListRsp extends JceStruct {
    /**
     * Static and shared; readFrom uses it only as the decoding template for tag 2.
     */
    static ArrayList<SBanTopicInfo> cache_topic_list;
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int is_end = 0;
    public int ret = 0;
    public ArrayList<SBanTopicInfo> topic_list = null;

    public SGetBanTopicListRsp() {
    }

    public SGetBanTopicListRsp(int ret) {
        this.ret = ret;
    }

    public SGetBanTopicListRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetBanTopicListRsp(int ret, String errmsg, ArrayList<SBanTopicInfo> topic_list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.topic_list = topic_list;
    }

    /**
     * The fourth argument sets is_end; the shorter constructors leave it at 0.
     */
    public SGetBanTopicListRsp(int ret, String errmsg, ArrayList<SBanTopicInfo> topic_list, int is_end) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.topic_list = topic_list;
        this.is_end = is_end;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        String message = this.errmsg;
        if (message != null) {
            os.write(message, 1);
        }
        ArrayList<SBanTopicInfo> topics = this.topic_list;
        if (topics != null) {
            os.write(topics, 2);
        }
        // is_end is written after the optional list, so tag 3 is present even when tag 2 is not;
        // for example, new SGetBanTopicListRsp(0, "", null, 1) writes tags 0, 1 and 3.
        os.write(this.is_end, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.ret = is.read(this.ret, 0, false);
        this.errmsg = is.readString(1, false);
        this.topic_list = (ArrayList) is.read((Object) cache_topic_list, 2, false);
        this.is_end = is.read(this.is_end, 3, false);
    }

    // Template list whose element tells the decoder the item type
    static {
        cache_topic_list = new ArrayList<>();
        cache_topic_list.add(new SBanTopicInfo());
    }
}
