/*
 * One rule parameter made of a name, an integer operator and a string value, encoded under tags 0,
 * 1 and 2 in the JCE tagged format.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 规则参数
 */
public final class SCareParam extends JceStruct {
    public String name = "";
    public int oper = 0;
    public String value = "";
    private static final long serialVersionUID = 0L;

    public SCareParam() {
    }

    public SCareParam(String name) {
        this.name = name;
    }

    public SCareParam(String name, int oper) {
        this.name = name;
        this.oper = oper;
    }

    public SCareParam(String name, int oper, String value) {
        this.name = name;
        this.oper = oper;
        this.value = value;
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        // All three fields are written with no null check, so name and value must be non-null
        // before encoding; their defaults are empty strings.
        paramJceOutputStream.write(this.name, 0);
        paramJceOutputStream.write(this.oper, 1);
        paramJceOutputStream.write(this.value, 2);
    }

    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        // Every tag is required here, so input that lacks any of them makes decoding fail rather
        // than keep a default.
        this.name = paramJceInputStream.readString(0, true);
        this.oper = paramJceInputStream.read(this.oper, 1, true);
        this.value = paramJceInputStream.readString(2, true);
    }

    static int cache_oper;
}
