/*
 * Holds a session struct, the tagClassify string and three integers (lastIndex, size and
 * tagClassifyFlag), writes them as JCE tags 0 to 4 in writeTo and decodes the same tags in
 * readFrom. The static cache_session instance is shared by all instances as the struct template
 * for tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetTagSubClassifyByAdminReq extends JceStruct {
    /**
     * Created once in the static block and passed to the reader as the SUinSession template when
     * decoding tag 0.
     */
    static SUinSession cache_session;
    private static final long serialVersionUID = 0;
    public int lastIndex;
    public int size;
    public SUinSession session;
    public String tagClassify;
    public int tagClassifyFlag;

    static {
        cache_session = new SUinSession();
    }

    /**
     * Defaults are a null session, an empty tagClassify and integers at 0, so writeTo omits tag 0
     * until a session is set.
     */
    public SGetTagSubClassifyByAdminReq() {
        this.session = null;
        this.tagClassify = "";
        this.lastIndex = 0;
        this.size = 0;
        this.tagClassifyFlag = 0;
    }

    /**
     * Each constructor resets all five fields before assigning its parameters; the session is kept
     * by reference, not copied.
     */
    public SGetTagSubClassifyByAdminReq(final SUinSession session) {
        this.session = null;
        this.tagClassify = "";
        this.lastIndex = 0;
        this.size = 0;
        this.tagClassifyFlag = 0;
        this.session = session;
    }

    public SGetTagSubClassifyByAdminReq(final SUinSession session, final String tagClassify) {
        this.session = null;
        this.tagClassify = "";
        this.lastIndex = 0;
        this.size = 0;
        this.tagClassifyFlag = 0;
        this.session = session;
        this.tagClassify = tagClassify;
    }

    public SGetTagSubClassifyByAdminReq(final SUinSession session, final String tagClassify, final int lastIndex) {
        this.session = null;
        this.tagClassify = "";
        this.lastIndex = 0;
        this.size = 0;
        this.tagClassifyFlag = 0;
        this.session = session;
        this.tagClassify = tagClassify;
        this.lastIndex = lastIndex;
    }

    public SGetTagSubClassifyByAdminReq(final SUinSession session, final String tagClassify, final int lastIndex, final int size) {
        this.session = null;
        this.tagClassify = "";
        this.lastIndex = 0;
        this.size = 0;
        this.tagClassifyFlag = 0;
        this.session = session;
        this.tagClassify = tagClassify;
        this.lastIndex = lastIndex;
        this.size = size;
    }

    public SGetTagSubClassifyByAdminReq(final SUinSession session, final String tagClassify, final int lastIndex, final int size, final int tagClassifyFlag) {
        this.session = null;
        this.tagClassify = "";
        this.lastIndex = 0;
        this.size = 0;
        this.tagClassifyFlag = 0;
        this.session = session;
        this.tagClassify = tagClassify;
        this.lastIndex = lastIndex;
        this.size = size;
        this.tagClassifyFlag = tagClassifyFlag;
    }

    @Override
    public void writeTo(final JceOutputStream baseAdapterPlugin) {
        if (this.session != null) {
            baseAdapterPlugin.write(this.session, 0);
        }
        if (this.tagClassify != null) {
            baseAdapterPlugin.write(this.tagClassify, 1);
        }
        baseAdapterPlugin.write(this.lastIndex, 2);
        baseAdapterPlugin.write(this.size, 3);
        baseAdapterPlugin.write(this.tagClassifyFlag, 4);
    }

    @Override
    public void readFrom(final JceInputStream baseData) {
        this.session = (SUinSession)baseData.read(SGetTagSubClassifyByAdminReq.cache_session, 0, false);
        this.tagClassify = baseData.readString(1, false);
        this.lastIndex = baseData.read(this.lastIndex, 2, false);
        this.size = baseData.read(this.size, 3, false);
        this.tagClassifyFlag = baseData.read(this.tagClassifyFlag, 4, false);
    }
}
