/*
 * Packs two ints, a string, two longs and an optional nested DubMaterialInfo into a tagged JCE
 * struct with tags 0 to 5. writeTo emits the fields by tag, and readFrom decodes the same tags.
 * For the nested struct at tag 4, readFrom uses the shared static template to learn its type. The
 * constructors fill fields in declaration order and leave the rest at their defaults.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SExtInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int isFriend = 0;
    public String actionData = "";
    public int sourceType = 0;
    public long pubTime = 0L;
    /**
     * Null by default, so tag 4 is left out on write unless this field is set.
     */
    public DubMaterialInfo stDubMaterialInfo = null;
    public long crawlId = 0L;
    // Template instance that tells the reader which type to decode at tag 4.
    static DubMaterialInfo cachedStDubMaterialInfo;

    public SExtInfo() {
    }

    public SExtInfo(int isFriend) {
        this.isFriend = isFriend;
    }

    public SExtInfo(int isFriend, String actionData) {
        this.isFriend = isFriend;
        this.actionData = actionData;
    }

    public SExtInfo(int isFriend, String actionData, int sourceType) {
        this.isFriend = isFriend;
        this.actionData = actionData;
        this.sourceType = sourceType;
    }

    public SExtInfo(int isFriend, String actionData, int sourceType, long pubTime) {
        this.isFriend = isFriend;
        this.actionData = actionData;
        this.sourceType = sourceType;
        this.pubTime = pubTime;
    }

    public SExtInfo(int isFriend, String actionData, int sourceType, long pubTime, DubMaterialInfo stDubMaterialInfo) {
        this.isFriend = isFriend;
        this.actionData = actionData;
        this.sourceType = sourceType;
        this.pubTime = pubTime;
        this.stDubMaterialInfo = stDubMaterialInfo;
    }

    public SExtInfo(int isFriend, String actionData, int sourceType, long pubTime, DubMaterialInfo stDubMaterialInfo, long crawlId) {
        this.isFriend = isFriend;
        this.actionData = actionData;
        this.sourceType = sourceType;
        this.pubTime = pubTime;
        this.stDubMaterialInfo = stDubMaterialInfo;
        this.crawlId = crawlId;
    }

    /**
     * isFriend, sourceType, pubTime and crawlId are always written, even when zero; only
     * actionData and stDubMaterialInfo are skipped when null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.isFriend, 0);
        if (null != this.actionData) {
            _os.write(this.actionData, 1);
        }

        _os.write(this.sourceType, 2);
        _os.write(this.pubTime, 3);
        if (null != this.stDubMaterialInfo) {
            _os.write(this.stDubMaterialInfo, 4);
        }

        _os.write(this.crawlId, 5);
    }

    public void readFrom(JceInputStream _is) {
        this.isFriend = _is.read(this.isFriend, 0, false);
        this.actionData = _is.readString(1, false);
        this.sourceType = _is.read(this.sourceType, 2, false);
        this.pubTime = _is.read(this.pubTime, 3, false);
        // The template serves only as a type hint, and the cast narrows the reader's generic
        // struct result to the field's declared type.
        this.stDubMaterialInfo = (DubMaterialInfo)_is.read(cachedStDubMaterialInfo, 4, false);
        this.crawlId = _is.read(this.crawlId, 5, false);
    }

    static {
        // Created once at class load, before any readFrom can run, and shared by every instance.
        cachedStDubMaterialInfo = new DubMaterialInfo();
    }
}
