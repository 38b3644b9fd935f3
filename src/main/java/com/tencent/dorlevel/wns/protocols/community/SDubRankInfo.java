/*
 * Holds a record of a long authorUin, seven strings and two int counts, and encodes it in the JCE
 * tagged format under tags 0 to 9. writeTo and readFrom walk the fields in the same tag order, so
 * inserting or renumbering a field means changing both. The constructors form a telescoping chain
 * over that same order, so a caller can set only a prefix of the fields and must assign later ones
 * directly.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDubRankInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Written under tag 0 as a long, and 0 when no value is given.
     */
    public long authorUin;
    public int commentCount;
    public String desc;
    public String dubMaterialId;
    public String head_url;
    public String id;
    public String nick;
    /**
     * priseCount and commentCount come between desc and videoCoverUrl in tag order, as tags 6 and
     * 7. That is why the longer constructors take them before the last two strings.
     */
    public int priseCount;
    public String title;
    public String videoCoverUrl;

    /**
     * Sets every string to "" rather than null, so a default instance writes all ten tags.
     */
    public SDubRankInfo() {
        this.authorUin = 0;
        this.nick = "";
        this.head_url = "";
        this.id = "";
        this.title = "";
        this.desc = "";
        this.priseCount = 0;
        this.commentCount = 0;
        this.videoCoverUrl = "";
        this.dubMaterialId = "";
    }

    /**
     * Sets only authorUin. SDubRankInfo(42) writes 42 under tag 0 and "" or 0 under tags 1 to 9.
     */
    public SDubRankInfo(long authorUin) {
        this.authorUin = 0;
        this.nick = "";
        this.head_url = "";
        this.id = "";
        this.title = "";
        this.desc = "";
        this.priseCount = 0;
        this.commentCount = 0;
        this.videoCoverUrl = "";
        this.dubMaterialId = "";
        this.authorUin = authorUin;
    }

    public SDubRankInfo(long authorUin, String nick) {
        this.authorUin = 0;
        this.nick = "";
        this.head_url = "";
        this.id = "";
        this.title = "";
        this.desc = "";
        this.priseCount = 0;
        this.commentCount = 0;
        this.videoCoverUrl = "";
        this.dubMaterialId = "";
        this.authorUin = authorUin;
        this.nick = nick;
    }

    public SDubRankInfo(long authorUin, String nick, String head_url) {
        this.authorUin = 0;
        this.nick = "";
        this.head_url = "";
        this.id = "";
        this.title = "";
        this.desc = "";
        this.priseCount = 0;
        this.commentCount = 0;
        this.videoCoverUrl = "";
        this.dubMaterialId = "";
        this.authorUin = authorUin;
        this.nick = nick;
        this.head_url = head_url;
    }

    public SDubRankInfo(long authorUin, String nick, String head_url, String id) {
        this.authorUin = 0;
        this.nick = "";
        this.head_url = "";
        this.id = "";
        this.title = "";
        this.desc = "";
        this.priseCount = 0;
        this.commentCount = 0;
        this.videoCoverUrl = "";
        this.dubMaterialId = "";
        this.authorUin = authorUin;
        this.nick = nick;
        this.head_url = head_url;
        this.id = id;
    }

    public SDubRankInfo(long authorUin, String nick, String head_url, String id, String title) {
        this.authorUin = 0;
        this.nick = "";
        this.head_url = "";
        this.id = "";
        this.title = "";
        this.desc = "";
        this.priseCount = 0;
        this.commentCount = 0;
        this.videoCoverUrl = "";
        this.dubMaterialId = "";
        this.authorUin = authorUin;
        this.nick = nick;
        this.head_url = head_url;
        this.id = id;
        this.title = title;
    }

    public SDubRankInfo(long authorUin, String nick, String head_url, String id, String title, String desc) {
        this.authorUin = 0;
        this.nick = "";
        this.head_url = "";
        this.id = "";
        this.title = "";
        this.desc = "";
        this.priseCount = 0;
        this.commentCount = 0;
        this.videoCoverUrl = "";
        this.dubMaterialId = "";
        this.authorUin = authorUin;
        this.nick = nick;
        this.head_url = head_url;
        this.id = id;
        this.title = title;
        this.desc = desc;
    }

    public SDubRankInfo(long authorUin, String nick, String head_url, String id, String title, String desc, int priseCount) {
        this.authorUin = 0;
        this.nick = "";
        this.head_url = "";
        this.id = "";
        this.title = "";
        this.desc = "";
        this.priseCount = 0;
        this.commentCount = 0;
        this.videoCoverUrl = "";
        this.dubMaterialId = "";
        this.authorUin = authorUin;
        this.nick = nick;
        this.head_url = head_url;
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.priseCount = priseCount;
    }

    /**
     * Eight arguments set tags 0 to 7. videoCoverUrl and dubMaterialId stay "" and are still
     * written as tags 8 and 9.
     */
    public SDubRankInfo(long authorUin, String nick, String head_url, String id, String title, String desc, int priseCount, int commentCount) {
        this.authorUin = 0;
        this.nick = "";
        this.head_url = "";
        this.id = "";
        this.title = "";
        this.desc = "";
        this.priseCount = 0;
        this.commentCount = 0;
        this.videoCoverUrl = "";
        this.dubMaterialId = "";
        this.authorUin = authorUin;
        this.nick = nick;
        this.head_url = head_url;
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.priseCount = priseCount;
        this.commentCount = commentCount;
    }

    public SDubRankInfo(long authorUin, String nick, String head_url, String id, String title, String desc, int priseCount, int commentCount, String videoCoverUrl) {
        this.authorUin = 0;
        this.nick = "";
        this.head_url = "";
        this.id = "";
        this.title = "";
        this.desc = "";
        this.priseCount = 0;
        this.commentCount = 0;
        this.videoCoverUrl = "";
        this.dubMaterialId = "";
        this.authorUin = authorUin;
        this.nick = nick;
        this.head_url = head_url;
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.priseCount = priseCount;
        this.commentCount = commentCount;
        this.videoCoverUrl = videoCoverUrl;
    }

    /**
     * Each constructor first resets all ten fields and then assigns its arguments. A null argument
     * therefore stays null, and writeTo later skips it rather than replacing it with "".
     */
    public SDubRankInfo(long authorUin, String nick, String head_url, String id, String title, String desc, int priseCount, int commentCount, String videoCoverUrl, String dubMaterialId) {
        this.authorUin = 0;
        this.nick = "";
        this.head_url = "";
        this.id = "";
        this.title = "";
        this.desc = "";
        this.priseCount = 0;
        this.commentCount = 0;
        this.videoCoverUrl = "";
        this.dubMaterialId = "";
        this.authorUin = authorUin;
        this.nick = nick;
        this.head_url = head_url;
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.priseCount = priseCount;
        this.commentCount = commentCount;
        this.videoCoverUrl = videoCoverUrl;
        this.dubMaterialId = dubMaterialId;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // authorUin and the two counts are primitives and are written on every call. Every string
        // is guarded, so a null one drops its tag.
        out.write(this.authorUin, 0);
        if (this.nick != null) {
            out.write(this.nick, 1);
        }
        // With SDubRankInfo(7, "a", null), tag 2 is skipped here while tags 0, 1 and 3 to 9 are
        // written, the later strings as "" and the counts as 0.
        if (this.head_url != null) {
            out.write(this.head_url, 2);
        }
        if (this.id != null) {
            out.write(this.id, 3);
        }
        if (this.title != null) {
            out.write(this.title, 4);
        }
        if (this.desc != null) {
            out.write(this.desc, 5);
        }
        out.write(this.priseCount, 6);
        out.write(this.commentCount, 7);
        if (this.videoCoverUrl != null) {
            out.write(this.videoCoverUrl, 8);
        }
        if (this.dubMaterialId != null) {
            // dubMaterialId closes the output at tag 9, and readFrom also reads it last, matching
            // this order.
            out.write(this.dubMaterialId, 9);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Numeric reads pass the current value as the fallback, so an absent tag keeps that value.
        // String reads take no fallback, so each string field is replaced by whatever the stream
        // returns for its tag.
        this.authorUin = in.read(this.authorUin, 0, false);
        this.nick = in.readString(1, false);
        this.head_url = in.readString(2, false);
        this.id = in.readString(3, false);
        this.title = in.readString(4, false);
        this.desc = in.readString(5, false);
        this.priseCount = in.read(this.priseCount, 6, false);
        this.commentCount = in.read(this.commentCount, 7, false);
        // Tags 8 and 9 come last. If a peer sends fewer tags, these two fields get whatever
        // readString returns for an absent optional tag.
        this.videoCoverUrl = in.readString(8, false);
        this.dubMaterialId = in.readString(9, false);
    }
}
