/*
 * Describes one subscribable tab and maps its fields to JCE tags 0 through 16: id, names,
 * description, cover, type and source codes, corner-flag image, display mode, nested
 * sub-categories, timestamps, subscription state, sort order, version bounds and a reporting id.
 * writeTo walks the fields in tag order, always emitting numbers and skipping null strings or a
 * null subCategories struct. readFrom reads the same tags back with none of them required, so a
 * partial encoding decodes without error. The nested SWebSubscribeTabSubCategory is serialized
 * through its own writeTo and readFrom, which in turn handle its list of SWebSubscribeTabSubItem
 * entries.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Fields are declared in the same order as their tag numbers, from 0 for id up to 16 for
 * behavTabId.
 */
public final class SWebSubscribeTab extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * tab唯一id
     */
    public long id = 0;

    /**
     * 运营侧填写的tab名称
     */
    public String operateName = "";

    /**
     * 原始tab名称
     */
    public String originName = "";

    /**
     * 描述
     */
    public String desc = "";

    /**
     * 封面
     */
    public String coverUrl = "";

    /**
     * tab类型
     */
    public int type = 0;

    /**
     * 来源类型
     */
    public int sourceType = 0;

    /**
     * 角标图
     */
    public String flagImg = "";

    /**
     * 角标修改时间戳
     */
    public int flagImgModifyTs = 0;

    /**
     * 展示方式
     */
    public int showType = 0;

    /**
     * sub子类
     */
    public SWebSubscribeTabSubCategory subCategories = null;

    /**
     * 修改时间戳
     */
    public int modifyTs = 0;

    /**
     * 订阅状态
     */
    public int isSubscribed = 0;

    /**
     * 排序序号
     */
    public int seq = 0;

    /**
     * 最小支持版本号
     */
    public String min_ver = "";

    /**
     * 最大支持版本号
     */
    public String max_ver = "";

    /**
     * 上报使用的tab id
     */
    public String behavTabId = "";

    /**
     * Leaves every field at its declared default: numbers at 0, strings empty and subCategories
     * null.
     */
    public SWebSubscribeTab() {
    }

    /**
     * Each overload that follows takes one more field than the previous one, always in tag order,
     * and fields not passed keep their declared defaults.
     */
    public SWebSubscribeTab(long id) {
        this.id = id;
    }

    /**
     * For example, new SWebSubscribeTab(7L, "hot") sets id to 7 and operateName to "hot", while
     * originName, desc and coverUrl stay "" and type stays 0.
     */
    public SWebSubscribeTab(long id, String operateName) {
        this.id = id;
        this.operateName = operateName;
    }

    public SWebSubscribeTab(long id, String operateName, String originName) {
        this.id = id;
        this.operateName = operateName;
        this.originName = originName;
    }

    public SWebSubscribeTab(long id, String operateName, String originName, String desc) {
        this.id = id;
        this.operateName = operateName;
        this.originName = originName;
        this.desc = desc;
    }

    public SWebSubscribeTab(long id, String operateName, String originName, String desc, String coverUrl) {
        this.id = id;
        this.operateName = operateName;
        this.originName = originName;
        this.desc = desc;
        this.coverUrl = coverUrl;
    }

    public SWebSubscribeTab(long id, String operateName, String originName, String desc, String coverUrl, int type) {
        this.id = id;
        this.operateName = operateName;
        this.originName = originName;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.type = type;
    }

    public SWebSubscribeTab(long id, String operateName, String originName, String desc, String coverUrl, int type, int sourceType) {
        this.id = id;
        this.operateName = operateName;
        this.originName = originName;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.type = type;
        this.sourceType = sourceType;
    }

    public SWebSubscribeTab(long id, String operateName, String originName, String desc, String coverUrl, int type, int sourceType, String flagImg) {
        this.id = id;
        this.operateName = operateName;
        this.originName = originName;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.type = type;
        this.sourceType = sourceType;
        this.flagImg = flagImg;
    }

    public SWebSubscribeTab(long id, String operateName, String originName, String desc, String coverUrl, int type, int sourceType, String flagImg, int flagImgModifyTs) {
        this.id = id;
        this.operateName = operateName;
        this.originName = originName;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.type = type;
        this.sourceType = sourceType;
        this.flagImg = flagImg;
        this.flagImgModifyTs = flagImgModifyTs;
    }

    public SWebSubscribeTab(long id, String operateName, String originName, String desc, String coverUrl, int type, int sourceType, String flagImg, int flagImgModifyTs, int showType) {
        this.id = id;
        this.operateName = operateName;
        this.originName = originName;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.type = type;
        this.sourceType = sourceType;
        this.flagImg = flagImg;
        this.flagImgModifyTs = flagImgModifyTs;
        this.showType = showType;
    }

    /**
     * This is the first overload that accepts subCategories; passing null keeps the nested struct
     * out of the encoding, because writeTo skips tag 10 for a null reference.
     */
    public SWebSubscribeTab(long id, String operateName, String originName, String desc, String coverUrl, int type, int sourceType, String flagImg, int flagImgModifyTs, int showType, SWebSubscribeTabSubCategory subCategories) {
        this.id = id;
        this.operateName = operateName;
        this.originName = originName;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.type = type;
        this.sourceType = sourceType;
        this.flagImg = flagImg;
        this.flagImgModifyTs = flagImgModifyTs;
        this.showType = showType;
        this.subCategories = subCategories;
    }

    public SWebSubscribeTab(long id, String operateName, String originName, String desc, String coverUrl, int type, int sourceType, String flagImg, int flagImgModifyTs, int showType, SWebSubscribeTabSubCategory subCategories, int modifyTs) {
        this.id = id;
        this.operateName = operateName;
        this.originName = originName;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.type = type;
        this.sourceType = sourceType;
        this.flagImg = flagImg;
        this.flagImgModifyTs = flagImgModifyTs;
        this.showType = showType;
        this.subCategories = subCategories;
        this.modifyTs = modifyTs;
    }

    /**
     * isSubscribed is an int, not a boolean, and is stored exactly as passed; writeTo sends it
     * under tag 12.
     */
    public SWebSubscribeTab(long id, String operateName, String originName, String desc, String coverUrl, int type, int sourceType, String flagImg, int flagImgModifyTs, int showType, SWebSubscribeTabSubCategory subCategories, int modifyTs, int isSubscribed) {
        this.id = id;
        this.operateName = operateName;
        this.originName = originName;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.type = type;
        this.sourceType = sourceType;
        this.flagImg = flagImg;
        this.flagImgModifyTs = flagImgModifyTs;
        this.showType = showType;
        this.subCategories = subCategories;
        this.modifyTs = modifyTs;
        this.isSubscribed = isSubscribed;
    }

    public SWebSubscribeTab(long id, String operateName, String originName, String desc, String coverUrl, int type, int sourceType, String flagImg, int flagImgModifyTs, int showType, SWebSubscribeTabSubCategory subCategories, int modifyTs, int isSubscribed, int seq) {
        this.id = id;
        this.operateName = operateName;
        this.originName = originName;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.type = type;
        this.sourceType = sourceType;
        this.flagImg = flagImg;
        this.flagImgModifyTs = flagImgModifyTs;
        this.showType = showType;
        this.subCategories = subCategories;
        this.modifyTs = modifyTs;
        this.isSubscribed = isSubscribed;
        this.seq = seq;
    }

    public SWebSubscribeTab(long id, String operateName, String originName, String desc, String coverUrl, int type, int sourceType, String flagImg, int flagImgModifyTs, int showType, SWebSubscribeTabSubCategory subCategories, int modifyTs, int isSubscribed, int seq, String min_ver) {
        this.id = id;
        this.operateName = operateName;
        this.originName = originName;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.type = type;
        this.sourceType = sourceType;
        this.flagImg = flagImg;
        this.flagImgModifyTs = flagImgModifyTs;
        this.showType = showType;
        this.subCategories = subCategories;
        this.modifyTs = modifyTs;
        this.isSubscribed = isSubscribed;
        this.seq = seq;
        this.min_ver = min_ver;
    }

    public SWebSubscribeTab(long id, String operateName, String originName, String desc, String coverUrl, int type, int sourceType, String flagImg, int flagImgModifyTs, int showType, SWebSubscribeTabSubCategory subCategories, int modifyTs, int isSubscribed, int seq, String min_ver, String max_ver) {
        this.id = id;
        this.operateName = operateName;
        this.originName = originName;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.type = type;
        this.sourceType = sourceType;
        this.flagImg = flagImg;
        this.flagImgModifyTs = flagImgModifyTs;
        this.showType = showType;
        this.subCategories = subCategories;
        this.modifyTs = modifyTs;
        this.isSubscribed = isSubscribed;
        this.seq = seq;
        this.min_ver = min_ver;
        this.max_ver = max_ver;
    }

    /**
     * Sets all seventeen fields and stores the arguments as given, so a null string passed here is
     * later left out by writeTo rather than replaced with an empty one.
     */
    public SWebSubscribeTab(long id, String operateName, String originName, String desc, String coverUrl, int type, int sourceType, String flagImg, int flagImgModifyTs, int showType, SWebSubscribeTabSubCategory subCategories, int modifyTs, int isSubscribed, int seq, String min_ver, String max_ver, String behavTabId) {
        this.id = id;
        this.operateName = operateName;
        this.originName = originName;
        this.desc = desc;
        this.coverUrl = coverUrl;
        this.type = type;
        this.sourceType = sourceType;
        this.flagImg = flagImg;
        this.flagImgModifyTs = flagImgModifyTs;
        this.showType = showType;
        this.subCategories = subCategories;
        this.modifyTs = modifyTs;
        this.isSubscribed = isSubscribed;
        this.seq = seq;
        this.min_ver = min_ver;
        this.max_ver = max_ver;
        this.behavTabId = behavTabId;
    }

    /**
     * Writes fields in ascending tag order. Tags 0, 5, 6, 8, 9, 11, 12 and 13 are numeric and
     * emitted every time, while tags 1 to 4, 7, 10 and 14 to 16 appear only when their reference
     * is non-null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // Written even when 0, so a zero id still occupies tag 0 in the output.
        _os.write(this.id, 0);
        if (this.operateName != null) {
            _os.write(this.operateName, 1);
        }
        if (this.originName != null) {
            _os.write(this.originName, 2);
        }
        if (this.desc != null) {
            _os.write(this.desc, 3);
        }
        if (this.coverUrl != null) {
            _os.write(this.coverUrl, 4);
        }
        _os.write(this.type, 5);
        _os.write(this.sourceType, 6);
        // An empty flagImg is still written as tag 7 and only a null reference removes it, so ""
        // and null encode differently.
        if (this.flagImg != null) {
            _os.write(this.flagImg, 7);
        }
        _os.write(this.flagImgModifyTs, 8);
        _os.write(this.showType, 9);
        if (this.subCategories != null) {
            // The nested struct is wrapped as a sub-structure under tag 10, and its own fields are
            // written by SWebSubscribeTabSubCategory.writeTo.
            _os.write(this.subCategories, 10);
        }
        _os.write(this.modifyTs, 11);
        _os.write(this.isSubscribed, 12);
        _os.write(this.seq, 13);
        // Null version strings drop tags 14 and 15 from the output entirely.
        if (this.min_ver != null) {
            _os.write(this.min_ver, 14);
        }
        if (this.max_ver != null) {
            _os.write(this.max_ver, 15);
        }
        if (this.behavTabId != null) {
            _os.write(this.behavTabId, 16);
        }
    }

    /**
     * Every tag is read with required set to false, so a missing tag raises no error. Tag numbers
     * here must match writeTo and the peer's layout, otherwise values land in the wrong fields.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // A numeric read passes the current value as the fallback, which is returned when the tag
        // is absent.
        this.id = _is.read(this.id, 0, false);
        // Unlike the numeric reads, a string read takes no fallback argument, so the field's
        // previous content is not passed to the decoder.
        this.operateName = _is.readString(1, false);
        this.originName = _is.readString(2, false);
        this.desc = _is.readString(3, false);
        this.coverUrl = _is.readString(4, false);
        // For example, with tag 5 missing, type stays 0 on a fresh instance, or keeps whatever
        // value it already held if this object is decoded into a second time.
        this.type = _is.read(this.type, 5, false);
        this.sourceType = _is.read(this.sourceType, 6, false);
        this.flagImg = _is.readString(7, false);
        this.flagImgModifyTs = _is.read(this.flagImgModifyTs, 8, false);
        this.showType = _is.read(this.showType, 9, false);
        // cache_subCategories only names the struct type to decode; the value stored here is a
        // separately built object, not the shared static instance.
        this.subCategories = (SWebSubscribeTabSubCategory) _is.read(
                cache_subCategories, 10, false);
        this.modifyTs = _is.read(this.modifyTs, 11, false);
        this.isSubscribed = _is.read(this.isSubscribed, 12, false);
        this.seq = _is.read(this.seq, 13, false);
        this.min_ver = _is.readString(14, false);
        this.max_ver = _is.readString(15, false);
        // behavTabId uses the highest tag, 16; a new field needs a higher, unused tag so that
        // existing encodings keep decoding into the right fields.
        this.behavTabId = _is.readString(16, false);
    }

    static int cache_type = 0;

    /**
     * This shared template for tag 10 is created once when the class loads and is passed by every
     * readFrom call on every instance.
     */
    static SWebSubscribeTabSubCategory cache_subCategories = new SWebSubscribeTabSubCategory();
}
