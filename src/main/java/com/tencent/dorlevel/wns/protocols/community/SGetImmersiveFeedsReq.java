/*
 * A request for a page of immersive feeds. It holds a session, an immersive type, a position, a
 * source topic id and picture index, two int flags and a size, at JCE tags 0 through 7. writeTo
 * and readFrom walk the tags in the same ascending order, which is not the order the fields are
 * declared; only the tag numbers fix the wire layout. Only session and srcTopicId can be skipped
 * on write, when they are null. Each constructor sets a longer prefix of the fields in tag order
 * and leaves the rest at their defaults.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetImmersiveFeedsReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * A static instance shared by every request. It is passed to the reader only to name the
     * struct type expected at tag 0.
     */
    static SUinSession cache_session = new SUinSession();
    public int immersive_type = 0;
    /**
     * Sent as a long at tag 2, so it keeps its full 64-bit range on the wire.
     */
    public long position = 0;
    public SUinSession session = null;
    /**
     * Written last, at tag 7, even though it is declared in the middle of the fields.
     */
    public int size = 0;
    public int isNeedSerial = 0;
    public int isNeedTopicRank = 0;
    public int srcTopicPicIndex = 0;
    public String srcTopicId = "";

    public SGetImmersiveFeedsReq() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null session produces no tag 0 at all, so the other side decodes the request as if no
        // session had been sent.
        if (session != null) {
            out.write(session, 0);
        }
        out.write(immersive_type, 1);
        out.write(position, 2);
        // srcTopicId defaults to an empty string, so it is written unless a caller sets it to
        // null.
        if (srcTopicId != null) {
            out.write(srcTopicId, 3);
        }
        out.write(srcTopicPicIndex, 4);
        out.write(isNeedSerial, 5);
        out.write(isNeedTopicRank, 6);
        out.write(size, 7);
    }

    @Override
    public void readFrom(JceInputStream in) {
        session = (SUinSession) in.read(cache_session, 0, false);
        immersive_type = in.read(immersive_type, 1, false);
        // The long read gets the current position as its fallback, so a missing tag 2 leaves the
        // value as constructed, for example 0 for a fresh instance.
        position = in.read(position, 2, false);
        // The string read has no fallback argument; its result replaces srcTopicId whether or not
        // tag 3 is present.
        srcTopicId = in.readString(3, false);
        srcTopicPicIndex = in.read(srcTopicPicIndex, 4, false);
        isNeedSerial = in.read(isNeedSerial, 5, false);
        isNeedTopicRank = in.read(isNeedTopicRank, 6, false);
        size = in.read(size, 7, false);
    }

    public SGetImmersiveFeedsReq(SUinSession session) {
        this.session = session;
    }

    public SGetImmersiveFeedsReq(SUinSession session, int immersive_type) {
        this.session = session;
        this.immersive_type = immersive_type;
    }

    public SGetImmersiveFeedsReq(SUinSession session, int immersive_type, long position) {
        this.session = session;
        this.immersive_type = immersive_type;
        this.position = position;
    }

    public SGetImmersiveFeedsReq(SUinSession session, int immersive_type, long position, String srcTopicId) {
        this.session = session;
        this.immersive_type = immersive_type;
        this.position = position;
        this.srcTopicId = srcTopicId;
    }

    public SGetImmersiveFeedsReq(SUinSession session, int immersive_type, long position, String srcTopicId, int srcTopicPicIndex) {
        this.session = session;
        this.immersive_type = immersive_type;
        this.position = position;
        this.srcTopicId = srcTopicId;
        this.srcTopicPicIndex = srcTopicPicIndex;
    }

    public SGetImmersiveFeedsReq(SUinSession session, int immersive_type, long position, String srcTopicId, int srcTopicPicIndex, int isNeedSerial) {
        this.session = session;
        this.immersive_type = immersive_type;
        this.position = position;
        this.srcTopicId = srcTopicId;
        this.srcTopicPicIndex = srcTopicPicIndex;
        this.isNeedSerial = isNeedSerial;
    }

    public SGetImmersiveFeedsReq(SUinSession session, int immersive_type, long position, String srcTopicId, int srcTopicPicIndex, int isNeedSerial, int isNeedTopicRank) {
        this.session = session;
        this.immersive_type = immersive_type;
        this.position = position;
        this.srcTopicId = srcTopicId;
        this.srcTopicPicIndex = srcTopicPicIndex;
        this.isNeedSerial = isNeedSerial;
        this.isNeedTopicRank = isNeedTopicRank;
    }

    /**
     * The argument order is session, type, position, topic id, picture index, serial flag, rank
     * flag, size, which matches tags 0 to 7 and not the order the fields are declared.
     */
    public SGetImmersiveFeedsReq(SUinSession session, int immersive_type, long position, String srcTopicId, int srcTopicPicIndex, int isNeedSerial, int isNeedTopicRank, int size) {
        this.session = session;
        this.immersive_type = immersive_type;
        this.position = position;
        this.srcTopicId = srcTopicId;
        this.srcTopicPicIndex = srcTopicPicIndex;
        this.isNeedSerial = isNeedSerial;
        this.isNeedTopicRank = isNeedTopicRank;
        this.size = size;
    }
}
