/*
 * Query message for fetching tags: two classification ids, a name filter and an all-tags flag.
 * writeTo encodes them under tags 0 to 3, and readFrom decodes them from the same tags. Only name
 * can be skipped on write, when it is null; the three ints are always emitted.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STagsLibraryAdminGetTagsReq extends JceStruct {
    /**
     * 一级分类id
     */
    public int classification_id = 0;
    /**
     * 二级分类id
     */
    public int attr_id = 0;
    /**
     * 标签名
     */
    public String name = "";
    /**
     * 是否获取所有标签
     */
    public int all_tag = 0;
    private static final long serialVersionUID = 0L;

    public STagsLibraryAdminGetTagsReq() {
    }

    public STagsLibraryAdminGetTagsReq(int classification_id) {
        this.classification_id = classification_id;
    }

    public STagsLibraryAdminGetTagsReq(int classification_id, int attr_id) {
        this.classification_id = classification_id;
        this.attr_id = attr_id;
    }

    public STagsLibraryAdminGetTagsReq(int classification_id, int attr_id, String name) {
        this.classification_id = classification_id;
        this.attr_id = attr_id;
        this.name = name;
    }

    /**
     * Arguments follow wire-tag order 0 to 3. Shorter overloads leave the later fields at 0 or at
     * the empty name.
     */
    public STagsLibraryAdminGetTagsReq(int classification_id, int attr_id, String name, int all_tag) {
        this.classification_id = classification_id;
        this.attr_id = attr_id;
        this.name = name;
        this.all_tag = all_tag;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(classification_id, 0);
        _os.write(attr_id, 1);
        if (name != null) {
            _os.write(name, 2);
        }
        _os.write(all_tag, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The read order and tag numbers mirror writeTo one for one, and each read is marked
        // optional.
        classification_id = _is.read(classification_id, 0, false);
        attr_id = _is.read(attr_id, 1, false);
        name = _is.readString(2, false);
        all_tag = _is.read(all_tag, 3, false);
    }
}
