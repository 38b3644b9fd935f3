/*
 * Models a user-info response of name, face, level, desc and vipType, then ret and errmsg, at tags
 * 0 to 6 in field order. writeTo emits all seven tags and readFrom requires all seven, so the
 * layout is strict in both directions. Each constructor sets a leading run of fields and leaves
 * the rest at their empty or zero defaults.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetComicUserInfoRsp extends JceStruct {
    public String name = "";
    public String face = "";
    public long level = 0;
    public String desc = "";
    public long vipType = 0;
    public int ret = 0;
    public String errmsg = "";
    public GetComicUserInfoRsp() {
    }
    public GetComicUserInfoRsp(String name) {
        this.name = name;
    }
    public GetComicUserInfoRsp(String name, String face) {
        this.name = name;
        this.face = face;
    }
    public GetComicUserInfoRsp(String name, String face, long level) {
        this.name = name;
        this.face = face;
        this.level = level;
    }
    public GetComicUserInfoRsp(String name, String face, long level, String desc) {
        this.name = name;
        this.face = face;
        this.level = level;
        this.desc = desc;
    }
    public GetComicUserInfoRsp(String name, String face, long level, String desc, long vipType) {
        this.name = name;
        this.face = face;
        this.level = level;
        this.desc = desc;
        this.vipType = vipType;
    }
    public GetComicUserInfoRsp(String name, String face, long level, String desc, long vipType, int ret) {
        this.name = name;
        this.face = face;
        this.level = level;
        this.desc = desc;
        this.vipType = vipType;
        this.ret = ret;
    }
    public GetComicUserInfoRsp(String name, String face, long level, String desc, long vipType, int ret, String errmsg) {
        this.name = name;
        this.face = face;
        this.level = level;
        this.desc = desc;
        this.vipType = vipType;
        this.ret = ret;
        this.errmsg = errmsg;
    }
    @Override
    public void writeTo(JceOutputStream os) {
        // The strings go to the stream with no null check, so encoding relies on each string field
        // holding a value. The empty-string defaults meet that need for an instance built with the
        // no-argument constructor.
        os.write(this.name, 0);
        os.write(this.face, 1);
        os.write(this.level, 2);
        os.write(this.desc, 3);
        os.write(this.vipType, 4);
        os.write(this.ret, 5);
        os.write(this.errmsg, 6);
    }
    @Override
    public void readFrom(JceInputStream is) {
        // level and vipType are longs while ret is an int. Each read passes the field itself as
        // the default, which selects the overload that matches that field's type.
        this.name = is.readString(0, true);
        this.face = is.readString(1, true);
        this.level = is.read(this.level, 2, true);
        this.desc = is.readString(3, true);
        this.vipType = is.read(this.vipType, 4, true);
        this.ret = is.read(this.ret, 5, true);
        this.errmsg = is.readString(6, true);
    }
    private static final long serialVersionUID = 0;
}
