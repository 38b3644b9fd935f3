/*
 * Carries one tag's details as a JCE struct: writeTo encodes the seven fields under tags 0 to 6,
 * and readFrom decodes the same tags back, so the tag numbers in the two methods must stay paired.
 * The four int fields are always written, while name, classification and attr are written only
 * when non-null. The nested classification and attr values are read through static prototype
 * instances that the static block creates once per class load. The admin get-tags map and the
 * modify-tags list both hold these items.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STagsDetailItem extends JceStruct {
    /**
     * 唯一id
     */
    public int id = 0;
    /**
     * 标签名
     */
    public String name = "";
    /**
     * 标签来源
     */
    public int origin = 0;
    /**
     * 分类信息
     */
    public STagsClassification classification = null;
    /**
     * 属性信息
     */
    public STagsAttribute attr = null;
    /**
     * 标签状态
     */
    public int status = 0;
    /**
     * 过期时间戳
     */
    public int expireTime = 0;
    private static final long serialVersionUID = 0L;
    static int cache_origin = 0;
    static int cache_status = 0;

    static {
        // Sets up the prototypes that readFrom passes to the stream for tags 3 and 4. Java permits
        // a simple assignment in a static initializer even though the fields are declared further
        // down.
        cache_classification = new STagsClassification();
        cache_attr = new STagsAttribute();
    }

    /**
     * Each longer constructor sets one more field, in wire-tag order. Fields not passed keep their
     * defaults: 0, an empty name, or null nested structs.
     */
    public STagsDetailItem() {
    }

    public STagsDetailItem(int id) {
        this.id = id;
    }

    public STagsDetailItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public STagsDetailItem(int id, String name, int origin) {
        this.id = id;
        this.name = name;
        this.origin = origin;
    }

    public STagsDetailItem(int id, String name, int origin, STagsClassification classification) {
        this.id = id;
        this.name = name;
        this.origin = origin;
        this.classification = classification;
    }

    public STagsDetailItem(int id, String name, int origin, STagsClassification classification, STagsAttribute attr) {
        this.id = id;
        this.name = name;
        this.origin = origin;
        this.classification = classification;
        this.attr = attr;
    }

    public STagsDetailItem(int id, String name, int origin, STagsClassification classification, STagsAttribute attr, int status) {
        this.id = id;
        this.name = name;
        this.origin = origin;
        this.classification = classification;
        this.attr = attr;
        this.status = status;
    }

    public STagsDetailItem(int id, String name, int origin, STagsClassification classification, STagsAttribute attr, int status, int expireTime) {
        this.id = id;
        this.name = name;
        this.origin = origin;
        this.classification = classification;
        this.attr = attr;
        this.status = status;
        this.expireTime = expireTime;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(id, 0);
        // A null name is simply omitted, so a reader sees tag 1 as absent.
        if (name != null) {
            _os.write(name, 1);
        }
        _os.write(origin, 2);
        if (classification != null) {
            _os.write(classification, 3);
        }
        if (attr != null) {
            _os.write(attr, 4);
        }
        _os.write(status, 5);
        _os.write(expireTime, 6);
    }

    static STagsClassification cache_classification;
    static STagsAttribute cache_attr;

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional (false), and each primitive read passes the field's
        // current value as its default. The read order and tag numbers must mirror writeTo.
        id = _is.read(id, 0, false);
        name = _is.readString(1, false);
        origin = _is.read(origin, 2, false);
        classification = (STagsClassification) _is.read(cache_classification, 3, false);
        attr = (STagsAttribute) _is.read(cache_attr, 4, false);
        status = _is.read(status, 5, false);
        expireTime = _is.read(expireTime, 6, false);
    }
}
