/*
 * One tag entry as a JCE struct: a long id, a name, an int type and an optional SingleTagInfo
 * parent, on tags 0 to 3. GetTagListRsp decodes lists of these, and cache_parent is the template
 * the reader uses to build the nested parent.
 */
package com.tencent.dorlevel.wns.protocols.publish;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TagInfo extends JceStruct {
    static SingleTagInfo cache_parent = new SingleTagInfo();
    public long id = 0;
    public String name = "";
    public SingleTagInfo parent = null;
    public int type = 0;

    public TagInfo() {
    }

    public TagInfo(long id, String name, int type, SingleTagInfo parent) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.parent = parent;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.id, 0);
        if (this.name != null) {
            jceOutputStream.write(this.name, 1);
        }
        jceOutputStream.write(this.type, 2);
        // A null parent leaves tag 3 out, so an entry without a parent encodes at most its first
        // three fields.
        if (this.parent != null) {
            jceOutputStream.write(this.parent, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.id = jceInputStream.read(this.id, 0, false);
        this.name = jceInputStream.readString(1, false);
        this.type = jceInputStream.read(this.type, 2, false);
        this.parent = (SingleTagInfo) jceInputStream.read(cache_parent, 3, false);
    }
}
