/*
 * Response with a result code, a message and an optional list of subscribe tabs, at JCE tags 0, 1
 * and 2. writeTo always writes ret and skips a null message or list. readFrom reads the tags back
 * in order, with the static one-element list naming SWebSubscribeTab as the element type.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityRecommIpTagRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    // Prototype list that tells the decoder which element type to read.
    static java.util.ArrayList<SWebSubscribeTab> cache_subscribeTab = new java.util.ArrayList<>();
    public int ret;
    public String errmsg;
    public java.util.ArrayList<SWebSubscribeTab> subscribeTab;

    static {
        SWebSubscribeTab tab = new SWebSubscribeTab();
        cache_subscribeTab.add(tab);
    }

    public SGetCommunityRecommIpTagRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.subscribeTab = null;
    }

    public SGetCommunityRecommIpTagRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.subscribeTab = null;
        this.ret = ret;
    }

    public SGetCommunityRecommIpTagRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.subscribeTab = null;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetCommunityRecommIpTagRsp(int ret, String errmsg, java.util.ArrayList<SWebSubscribeTab> subscribeTab) {
        this.ret = 0;
        this.errmsg = "";
        this.subscribeTab = null;
        this.ret = ret;
        this.errmsg = errmsg;
        this.subscribeTab = subscribeTab;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        if (this.errmsg != null) {
            out.write(this.errmsg, 1);
        }
        if (this.subscribeTab != null) {
            out.write((java.util.Collection) this.subscribeTab, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // When tag 0 is absent, ret keeps its prior value, which is 0 for a default-built
        // instance.
        this.ret = in.read(this.ret, 0, false);
        // Unlike ret, errmsg is replaced by readString's result rather than falling back to its
        // current value.
        this.errmsg = in.readString(1, false);
        this.subscribeTab = (java.util.ArrayList) in.read((Object) cache_subscribeTab, 2, false);
    }
}
