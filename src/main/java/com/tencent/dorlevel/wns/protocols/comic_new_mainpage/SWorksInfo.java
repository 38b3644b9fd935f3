/*
 * Holds one record of string, int and list fields and converts it to and from the JCE tagged
 * binary format. Each field owns a fixed numeric tag from 0 to 25. writeTo emits the fields in
 * ascending tag order and readFrom reads them back by the same tags, so both methods have to
 * change together whenever a field is added or renumbered. The chain of constructors fills fields
 * in that same tag order, each one taking one more leading field than the one before, and leaves
 * the rest at their declared defaults. The static cache_ids list is shared by every instance and
 * is used only inside readFrom, as the element template for the list at tag 24.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Mutable holder with public fields and no locking. readFrom assigns every field in place, so one
 * instance read from a stream while another thread reads its fields can show a mix of old and new
 * values.
 */
public final class SWorksInfo extends JceStruct {
    /**
     * Neither writeTo nor readFrom uses this value; it only matters to Java object serialization,
     * if that is ever applied to this class.
     */
    private static final long serialVersionUID = 0;
    /**
     * Template list passed to the JCE reader for tag 24. Its single SNewAlbumIdInfo element, added
     * in the static block, tells the reader which type to build for each list entry. Because the
     * field is static, every instance and every readFrom call share this one list object, so the
     * template must keep its single element.
     */
    static ArrayList<SNewAlbumIdInfo> cache_ids = new ArrayList();
    /**
     * String fields start as empty strings, not null, so a freshly built instance writes every one
     * of them. Only an explicit null, from a constructor argument or a later assignment, makes
     * writeTo leave that tag out.
     */
    public String categoryName = "";
    public String desc = "";
    /**
     * Int fields have no null state, so writeTo writes them on every call, even when their value
     * is 0.
     */
    public int destSectionId = 0;
    public String destSectionName = "";
    public String id = "";
    public String identification = "";
    public String imgSubTitle = "";
    public String imgTitle = "";
    public String imgUrl = "";
    public String imgVersion = "";
    /**
     * Unlike the strings, this starts as null, so a default instance writes no tag 24 at all. Only
     * the two largest constructors or a direct assignment give it a value.
     */
    public ArrayList<SNewAlbumIdInfo> ids = null;
    public String journalImg = "";
    public int journalType = 0;
    public String journalUrl = "";
    public String link = "";
    public String mainTitle = "";
    public String oneWord = "";
    public String operateImg = "";
    public String operateImgIpad = "";
    public String operateTag = "";
    /**
     * Tag 4. It is read with its current value as the fallback, so it stays 0 on a fresh instance
     * whose stream lacks the tag.
     */
    public int showType = 0;
    /**
     * Tag 25, the highest in use, and set only by the largest constructor.
     */
    public int subHeadShowType = 0;
    public String subTitle = "";
    public String targetUrl = "";
    public String title = "";
    public int type = 0;

    static {
        // Runs once when the class is loaded, before any readFrom can run, so the template already
        // holds its one element the first time it is used.
        cache_ids.add(new SNewAlbumIdInfo());
    }

    /**
     * Leaves every field at its declared default: empty strings, zero ints and a null ids list.
     */
    public SWorksInfo() {}

    /**
     * Sets tag 0 only. Passing null here makes writeTo skip tag 0 while still writing all the
     * other defaults.
     */
    public SWorksInfo(String id) {
        this.id = id;
    }

    /**
     * Sets tags 0 and 1. For example, new SWorksInfo("a", null) makes writeTo emit tag 0 with "a",
     * no tag 1, tags 2 and 3 as empty strings, tags 4 and 5 as 0, and so on up to tag 25.
     */
    public SWorksInfo(String id, String oneWord) {
        this.id = id;
        this.oneWord = oneWord;
    }

    /**
     * Each overload from here on repeats the previous one and adds the next field in tag order.
     * Here operateImg is tag 2.
     */
    public SWorksInfo(String id, String oneWord, String operateImg) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
    }

    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
    }

    /**
     * The first overload that takes an int. showType is tag 4, which matches its position in the
     * parameter list counted from zero.
     */
    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag, int showType) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.showType = showType;
    }

    /**
     * type is tag 5. Both showType and type are always written, whatever value is passed in.
     */
    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag, int showType, int type) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.showType = showType;
        this.type = type;
    }

    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag, int showType, int type, String imgUrl) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.showType = showType;
        this.type = type;
        this.imgUrl = imgUrl;
    }

    /**
     * The parameter order continues to follow the tag order: imgUrl is 6 and targetUrl is 7.
     */
    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag, int showType, int type, String imgUrl, String targetUrl) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.showType = showType;
        this.type = type;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
    }

    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag, int showType, int type, String imgUrl, String targetUrl, String link) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.showType = showType;
        this.type = type;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
    }

    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag, int showType, int type, String imgUrl, String targetUrl, String link, String imgVersion) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.showType = showType;
        this.type = type;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
    }

    /**
     * destSectionId is the eleventh parameter and tag 10. Here too the position counted from zero
     * equals the tag.
     */
    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag, int showType, int type, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.showType = showType;
        this.type = type;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
    }

    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag, int showType, int type, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.showType = showType;
        this.type = type;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
    }

    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag, int showType, int type, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.showType = showType;
        this.type = type;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
    }

    /**
     * journalType is tag 13, the fourth int field, and like the others it is written even when it
     * is 0.
     */
    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag, int showType, int type, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.showType = showType;
        this.type = type;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
    }

    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag, int showType, int type, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.showType = showType;
        this.type = type;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
    }

    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag, int showType, int type, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.showType = showType;
        this.type = type;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
    }

    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag, int showType, int type, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.showType = showType;
        this.type = type;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
    }

    /**
     * destSectionName is tag 17. Fields beyond the last parameter keep their empty-string or zero
     * defaults.
     */
    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag, int showType, int type, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.showType = showType;
        this.type = type;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
    }

    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag, int showType, int type, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, String identification) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.showType = showType;
        this.type = type;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.identification = identification;
    }

    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag, int showType, int type, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, String identification, String operateImgIpad) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.showType = showType;
        this.type = type;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.identification = identification;
        this.operateImgIpad = operateImgIpad;
    }

    /**
     * categoryName is tag 20. Any String passed as null is dropped from the output by writeTo.
     */
    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag, int showType, int type, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, String identification, String operateImgIpad, String categoryName) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.showType = showType;
        this.type = type;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.identification = identification;
        this.operateImgIpad = operateImgIpad;
        this.categoryName = categoryName;
    }

    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag, int showType, int type, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, String identification, String operateImgIpad, String categoryName, String imgTitle) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.showType = showType;
        this.type = type;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.identification = identification;
        this.operateImgIpad = operateImgIpad;
        this.categoryName = categoryName;
        this.imgTitle = imgTitle;
    }

    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag, int showType, int type, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, String identification, String operateImgIpad, String categoryName, String imgTitle, String imgSubTitle) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.showType = showType;
        this.type = type;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.identification = identification;
        this.operateImgIpad = operateImgIpad;
        this.categoryName = categoryName;
        this.imgTitle = imgTitle;
        this.imgSubTitle = imgSubTitle;
    }

    /**
     * Sets every string field through desc, tag 23, but leaves ids null and subHeadShowType 0.
     */
    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag, int showType, int type, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, String identification, String operateImgIpad, String categoryName, String imgTitle, String imgSubTitle, String desc) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.showType = showType;
        this.type = type;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.identification = identification;
        this.operateImgIpad = operateImgIpad;
        this.categoryName = categoryName;
        this.imgTitle = imgTitle;
        this.imgSubTitle = imgSubTitle;
        this.desc = desc;
    }

    /**
     * Stores the caller's ids list by reference. Changes the caller later makes to that list show
     * up in the next writeTo.
     */
    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag, int showType, int type, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, String identification, String operateImgIpad, String categoryName, String imgTitle, String imgSubTitle, String desc, ArrayList<SNewAlbumIdInfo> ids) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.showType = showType;
        this.type = type;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.identification = identification;
        this.operateImgIpad = operateImgIpad;
        this.categoryName = categoryName;
        this.imgTitle = imgTitle;
        this.imgSubTitle = imgSubTitle;
        this.desc = desc;
        this.ids = ids;
    }

    /**
     * Sets all 26 fields, tags 0 through 25. No larger overload exists, so this is the only
     * constructor that sets subHeadShowType.
     */
    public SWorksInfo(String id, String oneWord, String operateImg, String operateTag, int showType, int type, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, String identification, String operateImgIpad, String categoryName, String imgTitle, String imgSubTitle, String desc, ArrayList<SNewAlbumIdInfo> ids, int subHeadShowType) {
        this.id = id;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.showType = showType;
        this.type = type;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.identification = identification;
        this.operateImgIpad = operateImgIpad;
        this.categoryName = categoryName;
        this.imgTitle = imgTitle;
        this.imgSubTitle = imgSubTitle;
        this.desc = desc;
        this.ids = ids;
        this.subHeadShowType = subHeadShowType;
    }

    /**
     * Serializes the fields in ascending tag order from 0 to 25. Each String and the ids list is
     * guarded, so a null is simply absent from the stream rather than written. The five int fields
     * at tags 4, 5, 10, 13 and 25 are always written.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        // A null id leaves tag 0 out. The reader then sees the stream start at the next tag that
        // is present.
        if (this.id != null) {
            os.write(this.id, 0);
        }
        if (this.oneWord != null) {
            os.write(this.oneWord, 1);
        }
        if (this.operateImg != null) {
            os.write(this.operateImg, 2);
        }
        if (this.operateTag != null) {
            os.write(this.operateTag, 3);
        }
        // showType and type need no null check because primitives cannot be null, so both are
        // always present in the output.
        os.write(this.showType, 4);
        os.write(this.type, 5);
        if (this.imgUrl != null) {
            os.write(this.imgUrl, 6);
        }
        if (this.targetUrl != null) {
            os.write(this.targetUrl, 7);
        }
        if (this.link != null) {
            os.write(this.link, 8);
        }
        if (this.imgVersion != null) {
            os.write(this.imgVersion, 9);
        }
        // destSectionId at tag 10 sits between the string tags 9 and 11, which keeps the ascending
        // order unbroken.
        os.write(this.destSectionId, 10);
        if (this.title != null) {
            os.write(this.title, 11);
        }
        if (this.subTitle != null) {
            os.write(this.subTitle, 12);
        }
        // journalType, tag 13, is written unconditionally, the same as the other ints.
        os.write(this.journalType, 13);
        if (this.journalUrl != null) {
            os.write(this.journalUrl, 14);
        }
        if (this.journalImg != null) {
            os.write(this.journalImg, 15);
        }
        if (this.mainTitle != null) {
            os.write(this.mainTitle, 16);
        }
        if (this.destSectionName != null) {
            os.write(this.destSectionName, 17);
        }
        if (this.identification != null) {
            os.write(this.identification, 18);
        }
        if (this.operateImgIpad != null) {
            os.write(this.operateImgIpad, 19);
        }
        if (this.categoryName != null) {
            os.write(this.categoryName, 20);
        }
        if (this.imgTitle != null) {
            os.write(this.imgTitle, 21);
        }
        if (this.imgSubTitle != null) {
            os.write(this.imgSubTitle, 22);
        }
        if (this.desc != null) {
            os.write(this.desc, 23);
        }
        // Writes the whole list under one tag. An empty list is still written; only null is
        // skipped.
        if (this.ids != null) {
            os.write(this.ids, 24);
        }
        // The last write and the highest tag. A new field needs a tag number not already taken in
        // both writeTo and readFrom.
        os.write(this.subHeadShowType, 25);
    }

    /**
     * Assigns every field from the stream, reading tags 0 to 25 in the same order writeTo wrote
     * them. Every call passes false as the required flag, so an absent tag does not count as a
     * required field being missing. Each call's return value replaces the field.
     */
    @Override
    public void readFrom(JceInputStream is) {
        // readString takes no default argument, so what an absent tag yields comes from the
        // library and not from the "" initializer. A record written with a null id may therefore
        // not read back as an empty string.
        this.id = is.readString(0, false);
        this.oneWord = is.readString(1, false);
        this.operateImg = is.readString(2, false);
        this.operateTag = is.readString(3, false);
        // For ints the current field value is passed as the fallback. A missing tag 4 leaves
        // showType unchanged: 0 on a fresh instance, or the earlier value when an instance is
        // reused for a second read.
        this.showType = is.read(this.showType, 4, false);
        this.type = is.read(this.type, 5, false);
        this.imgUrl = is.readString(6, false);
        this.targetUrl = is.readString(7, false);
        this.link = is.readString(8, false);
        this.imgVersion = is.readString(9, false);
        // Same fallback rule for destSectionId at tag 10: when the tag is absent, the field keeps
        // whatever value it had before this call.
        this.destSectionId = is.read(this.destSectionId, 10, false);
        this.title = is.readString(11, false);
        this.subTitle = is.readString(12, false);
        this.journalType = is.read(this.journalType, 13, false);
        this.journalUrl = is.readString(14, false);
        this.journalImg = is.readString(15, false);
        this.mainTitle = is.readString(16, false);
        this.destSectionName = is.readString(17, false);
        this.identification = is.readString(18, false);
        this.operateImgIpad = is.readString(19, false);
        this.categoryName = is.readString(20, false);
        this.imgTitle = is.readString(21, false);
        this.imgSubTitle = is.readString(22, false);
        this.desc = is.readString(23, false);
        // cache_ids is passed only as the type template for the list at tag 24. The raw ArrayList
        // cast gives the returned object back the field's declared type.
        this.ids = (ArrayList) is.read((Object) cache_ids, 24, false);
        // Read last to match its position in writeTo. Like the other ints, it uses its current
        // value as the fallback when tag 25 is absent.
        this.subHeadShowType = is.read(this.subHeadShowType, 25, false);
    }
}
