/*
 * Carries a session, two SColdStartTags sets named like_list and unlike_list, and a gender int, at
 * tags 0 to 3. The two tag sets share one type but have separate static prototypes, which readFrom
 * passes to the reader for tags 1 and 2. writeTo skips each of the three reference fields when it
 * is null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetColdStartTagsReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public SUinSession session = null;
    public SColdStartTags like_list = null;
    public SColdStartTags unlike_list = null;
    public int gender = 0;

    public SSetColdStartTagsReq() {
    }

    public SSetColdStartTagsReq(SUinSession session) {
        this.session = session;
    }

    public SSetColdStartTagsReq(SUinSession session, SColdStartTags like_list) {
        this.session = session;
        this.like_list = like_list;
    }

    public SSetColdStartTagsReq(SUinSession session, SColdStartTags like_list,
            SColdStartTags unlike_list) {
        this.session = session;
        this.like_list = like_list;
        this.unlike_list = unlike_list;
    }

    /**
     * Only this constructor sets gender; each shorter one leaves it at 0, which writeTo still
     * sends at tag 3.
     */
    public SSetColdStartTagsReq(SUinSession session, SColdStartTags like_list,
            SColdStartTags unlike_list, int gender) {
        this.session = session;
        this.like_list = like_list;
        this.unlike_list = unlike_list;
        this.gender = gender;
    }

    @Override
    public void writeTo(JceOutputStream oPlugInStream) {
        if (this.session != null) {
            oPlugInStream.write(this.session, 0);
        }
        // The like and unlike sets are told apart only by tag, 1 versus 2, so swapping these
        // writes would swap them for the receiver.
        if (this.like_list != null) {
            oPlugInStream.write(this.like_list, 1);
        }
        if (this.unlike_list != null) {
            oPlugInStream.write(this.unlike_list, 2);
        }
        oPlugInStream.write(this.gender, 3);
    }

    static {
        cache_session = new SUinSession();
        cache_like_list = new SColdStartTags();
        cache_unlike_list = new SColdStartTags();
    }

    @Override
    public void readFrom(JceInputStream oAdapterPlugin) {
        this.session = (SUinSession) oAdapterPlugin.read(cache_session, 0, false);
        this.like_list = (SColdStartTags) oAdapterPlugin.read(cache_like_list, 1, false);
        this.unlike_list = (SColdStartTags) oAdapterPlugin.read(cache_unlike_list, 2, false);
        this.gender = oAdapterPlugin.read(this.gender, 3, false);
    }

    /**
     * These are set by the static block above; giving these declarations an initializer would
     * overwrite those values, because static initializers run in the order they appear.
     */
    static SUinSession cache_session;
    static SColdStartTags cache_like_list;
    static SColdStartTags cache_unlike_list;
}
