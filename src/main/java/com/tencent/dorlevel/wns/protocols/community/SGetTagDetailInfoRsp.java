/*
 * Holds a tag-detail reply as a JCE struct and converts it to and from the tagged binary form.
 * writeTo emits each field under a fixed tag from 0 to 17. It always writes the numbers, but
 * writes strings, lists and the nested struct only when they are non-null. readFrom reads the same
 * tags back, each one optional. The static cache fields are built once at class load and handed to
 * the input stream as type templates, so it knows which element or struct type to decode for tags
 * 7, 8, 9, 10 and 13. The constructors only fill fields and share no state with each other.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetTagDetailInfoRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * Template for tag 7: the reader looks at the single SRelatedPGCItem in this list to learn the
     * element type. This field has an initializer, so the list exists before the static block
     * below adds to it.
     */
    static ArrayList<SRelatedPGCItem> cache_relatedPGCList = new ArrayList<>();
    /**
     * Template for tag 8, declared without an initializer and filled in the static block with one
     * STabItem as the element prototype.
     */
    static ArrayList<STabItem> cache_tabList;

    static {
        // Puts exactly one prototype element into each template list; an empty template would
        // leave the reader no element type to decode into, and the list data at that tag would not
        // be read. The block runs after the initializer on cache_relatedPGCList, so the add here
        // finds an existing list.
        SRelatedPGCItem relatedItem = new SRelatedPGCItem();
        SGetTagDetailInfoRsp.cache_relatedPGCList.add(relatedItem);
        SGetTagDetailInfoRsp.cache_tabList = new ArrayList<>();
        STabItem tabItem = new STabItem();
        SGetTagDetailInfoRsp.cache_tabList.add(tabItem);
        // Assigns fields declared further down; writing them through the class name is what allows
        // this before their declarations. Those declarations carry no initializer, so nothing
        // resets them after this block. Adding "= null" there would run after this block and
        // replace these templates with null.
        SGetTagDetailInfoRsp.cache_operateList = new ArrayList<>();
        SOperateItem operateItem = new SOperateItem();
        SGetTagDetailInfoRsp.cache_operateList.add(operateItem);
        // A fresh struct instance serves as the template for tag 10; readFrom gets the nested
        // SGetTabModuleListRsp built from this object's class.
        SGetTagDetailInfoRsp.cache_firstTabData = new SGetTabModuleListRsp();
        SGetTagDetailInfoRsp.cache_style = 0;
        SGetTagDetailInfoRsp.cache_recommendModuleList = new ArrayList<>();
        // One SGetCommunityTagModuleContentList acts as the element prototype for the tag 13 list.
        SGetCommunityTagModuleContentList moduleContentList = new SGetCommunityTagModuleContentList();
        SGetTagDetailInfoRsp.cache_recommendModuleList.add(moduleContentList);
    }
    static ArrayList<SOperateItem> cache_operateList;
    static SGetTabModuleListRsp cache_firstTabData;
    static int cache_style;
    static ArrayList<SGetCommunityTagModuleContentList> cache_recommendModuleList;

    /**
     * Tag 0, always written; readFrom passes the current value as the default, so it is kept if
     * the tag is missing.
     */
    public int ret;
    /**
     * Tag 1; it defaults to "" so writeTo emits it, while setting it to null drops the tag from
     * the output.
     */
    public String errMsg;
    public String tag;
    public int category;
    public String coverImg;
    public int count;
    public String desc;
    /**
     * Tags 7 to 10 hold references that start as null in every constructor that does not take
     * them, so a default-built reply writes none of them.
     */
    public ArrayList<SRelatedPGCItem> relatedPGCList;
    public ArrayList<STabItem> tabList;
    public ArrayList<SOperateItem> operateList;
    public SGetTabModuleListRsp firstTabData;
    public int type;
    public int style;
    /**
     * Tag 13, the last list field; it is also null unless the full-length constructors supply it.
     */
    public ArrayList<SGetCommunityTagModuleContentList> recommendModuleList;
    public int bottomFlag;
    public String iconImg;
    /**
     * The only long field, at tag 16.
     */
    public long tagSubscribeUserCount;
    public int tagSubscribeStatus;

    /**
     * Sets strings to "" and references to null, so writeTo emits every string tag and skips tags
     * 7, 8, 9, 10 and 13.
     */
    public SGetTagDetailInfoRsp() {
        super();
        this.ret = 0;
        this.errMsg = "";
        this.tag = "";
        this.category = 0;
        this.coverImg = "";
        this.count = 0;
        this.desc = "";
        this.relatedPGCList = null;
        this.tabList = null;
        this.operateList = null;
        this.firstTabData = null;
        this.type = 0;
        this.style = 0;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.iconImg = "";
        this.tagSubscribeUserCount = 0;
        this.tagSubscribeStatus = 0;
    }

    /**
     * Each overload from here sets the first N fields from its arguments, in declaration order,
     * and gives the rest the same defaults as the no-argument constructor.
     */
    public SGetTagDetailInfoRsp(int ret) {
        super();
        this.ret = ret;
        this.errMsg = "";
        this.tag = "";
        this.category = 0;
        this.coverImg = "";
        this.count = 0;
        this.desc = "";
        this.relatedPGCList = null;
        this.tabList = null;
        this.operateList = null;
        this.firstTabData = null;
        this.type = 0;
        this.style = 0;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.iconImg = "";
        this.tagSubscribeUserCount = 0;
        this.tagSubscribeStatus = 0;
    }

    /**
     * errMsg is stored as given, so passing null makes writeTo omit tag 1.
     */
    public SGetTagDetailInfoRsp(int ret, String errMsg) {
        super();
        this.ret = ret;
        this.errMsg = errMsg;
        this.tag = "";
        this.category = 0;
        this.coverImg = "";
        this.count = 0;
        this.desc = "";
        this.relatedPGCList = null;
        this.tabList = null;
        this.operateList = null;
        this.firstTabData = null;
        this.type = 0;
        this.style = 0;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.iconImg = "";
        this.tagSubscribeUserCount = 0;
        this.tagSubscribeStatus = 0;
    }

    public SGetTagDetailInfoRsp(int ret, String errMsg, String tag) {
        super();
        this.ret = ret;
        this.errMsg = errMsg;
        this.tag = tag;
        this.category = 0;
        this.coverImg = "";
        this.count = 0;
        this.desc = "";
        this.relatedPGCList = null;
        this.tabList = null;
        this.operateList = null;
        this.firstTabData = null;
        this.type = 0;
        this.style = 0;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.iconImg = "";
        this.tagSubscribeUserCount = 0;
        this.tagSubscribeStatus = 0;
    }

    public SGetTagDetailInfoRsp(int ret, String errMsg, String tag, int category) {
        super();
        this.ret = ret;
        this.errMsg = errMsg;
        this.tag = tag;
        this.category = category;
        this.coverImg = "";
        this.count = 0;
        this.desc = "";
        this.relatedPGCList = null;
        this.tabList = null;
        this.operateList = null;
        this.firstTabData = null;
        this.type = 0;
        this.style = 0;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.iconImg = "";
        this.tagSubscribeUserCount = 0;
        this.tagSubscribeStatus = 0;
    }

    public SGetTagDetailInfoRsp(int ret, String errMsg, String tag, int category, String coverImg) {
        super();
        this.ret = ret;
        this.errMsg = errMsg;
        this.tag = tag;
        this.category = category;
        this.coverImg = coverImg;
        this.count = 0;
        this.desc = "";
        this.relatedPGCList = null;
        this.tabList = null;
        this.operateList = null;
        this.firstTabData = null;
        this.type = 0;
        this.style = 0;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.iconImg = "";
        this.tagSubscribeUserCount = 0;
        this.tagSubscribeStatus = 0;
    }

    public SGetTagDetailInfoRsp(int ret, String errMsg, String tag, int category, String coverImg, int count) {
        super();
        this.ret = ret;
        this.errMsg = errMsg;
        this.tag = tag;
        this.category = category;
        this.coverImg = coverImg;
        this.count = count;
        this.desc = "";
        this.relatedPGCList = null;
        this.tabList = null;
        this.operateList = null;
        this.firstTabData = null;
        this.type = 0;
        this.style = 0;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.iconImg = "";
        this.tagSubscribeUserCount = 0;
        this.tagSubscribeStatus = 0;
    }

    public SGetTagDetailInfoRsp(int ret, String errMsg, String tag, int category, String coverImg, int count, String desc) {
        super();
        this.ret = ret;
        this.errMsg = errMsg;
        this.tag = tag;
        this.category = category;
        this.coverImg = coverImg;
        this.count = count;
        this.desc = desc;
        this.relatedPGCList = null;
        this.tabList = null;
        this.operateList = null;
        this.firstTabData = null;
        this.type = 0;
        this.style = 0;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.iconImg = "";
        this.tagSubscribeUserCount = 0;
        this.tagSubscribeStatus = 0;
    }

    /**
     * From this overload on, the caller's list object is stored by reference, not copied; later
     * changes the caller makes to it show up in what writeTo emits.
     */
    public SGetTagDetailInfoRsp(int ret, String errMsg, String tag, int category, String coverImg, int count, String desc, ArrayList<SRelatedPGCItem> relatedPGCList) {
        super();
        this.ret = ret;
        this.errMsg = errMsg;
        this.tag = tag;
        this.category = category;
        this.coverImg = coverImg;
        this.count = count;
        this.desc = desc;
        this.relatedPGCList = relatedPGCList;
        this.tabList = null;
        this.operateList = null;
        this.firstTabData = null;
        this.type = 0;
        this.style = 0;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.iconImg = "";
        this.tagSubscribeUserCount = 0;
        this.tagSubscribeStatus = 0;
    }

    public SGetTagDetailInfoRsp(int ret, String errMsg, String tag, int category, String coverImg, int count, String desc, ArrayList<SRelatedPGCItem> relatedPGCList, ArrayList<STabItem> tabList) {
        super();
        this.ret = ret;
        this.errMsg = errMsg;
        this.tag = tag;
        this.category = category;
        this.coverImg = coverImg;
        this.count = count;
        this.desc = desc;
        this.relatedPGCList = relatedPGCList;
        this.tabList = tabList;
        this.operateList = null;
        this.firstTabData = null;
        this.type = 0;
        this.style = 0;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.iconImg = "";
        this.tagSubscribeUserCount = 0;
        this.tagSubscribeStatus = 0;
    }

    public SGetTagDetailInfoRsp(int ret, String errMsg, String tag, int category, String coverImg, int count, String desc, ArrayList<SRelatedPGCItem> relatedPGCList, ArrayList<STabItem> tabList, ArrayList<SOperateItem> operateList) {
        super();
        this.ret = ret;
        this.errMsg = errMsg;
        this.tag = tag;
        this.category = category;
        this.coverImg = coverImg;
        this.count = count;
        this.desc = desc;
        this.relatedPGCList = relatedPGCList;
        this.tabList = tabList;
        this.operateList = operateList;
        this.firstTabData = null;
        this.type = 0;
        this.style = 0;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.iconImg = "";
        this.tagSubscribeUserCount = 0;
        this.tagSubscribeStatus = 0;
    }

    /**
     * firstTabData is stored by reference as well; a null here means tag 10 is not written.
     */
    public SGetTagDetailInfoRsp(int ret, String errMsg, String tag, int category, String coverImg, int count, String desc, ArrayList<SRelatedPGCItem> relatedPGCList, ArrayList<STabItem> tabList, ArrayList<SOperateItem> operateList, SGetTabModuleListRsp firstTabData) {
        super();
        this.ret = ret;
        this.errMsg = errMsg;
        this.tag = tag;
        this.category = category;
        this.coverImg = coverImg;
        this.count = count;
        this.desc = desc;
        this.relatedPGCList = relatedPGCList;
        this.tabList = tabList;
        this.operateList = operateList;
        this.firstTabData = firstTabData;
        this.type = 0;
        this.style = 0;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.iconImg = "";
        this.tagSubscribeUserCount = 0;
        this.tagSubscribeStatus = 0;
    }

    public SGetTagDetailInfoRsp(int ret, String errMsg, String tag, int category, String coverImg, int count, String desc, ArrayList<SRelatedPGCItem> relatedPGCList, ArrayList<STabItem> tabList, ArrayList<SOperateItem> operateList, SGetTabModuleListRsp firstTabData, int type) {
        super();
        this.ret = ret;
        this.errMsg = errMsg;
        this.tag = tag;
        this.category = category;
        this.coverImg = coverImg;
        this.count = count;
        this.desc = desc;
        this.relatedPGCList = relatedPGCList;
        this.tabList = tabList;
        this.operateList = operateList;
        this.firstTabData = firstTabData;
        this.type = type;
        this.style = 0;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.iconImg = "";
        this.tagSubscribeUserCount = 0;
        this.tagSubscribeStatus = 0;
    }

    public SGetTagDetailInfoRsp(int ret, String errMsg, String tag, int category, String coverImg, int count, String desc, ArrayList<SRelatedPGCItem> relatedPGCList, ArrayList<STabItem> tabList, ArrayList<SOperateItem> operateList, SGetTabModuleListRsp firstTabData, int type, int style) {
        super();
        this.ret = ret;
        this.errMsg = errMsg;
        this.tag = tag;
        this.category = category;
        this.coverImg = coverImg;
        this.count = count;
        this.desc = desc;
        this.relatedPGCList = relatedPGCList;
        this.tabList = tabList;
        this.operateList = operateList;
        this.firstTabData = firstTabData;
        this.type = type;
        this.style = style;
        this.recommendModuleList = null;
        this.bottomFlag = 0;
        this.iconImg = "";
        this.tagSubscribeUserCount = 0;
        this.tagSubscribeStatus = 0;
    }

    public SGetTagDetailInfoRsp(int ret, String errMsg, String tag, int category, String coverImg, int count, String desc, ArrayList<SRelatedPGCItem> relatedPGCList, ArrayList<STabItem> tabList, ArrayList<SOperateItem> operateList, SGetTabModuleListRsp firstTabData, int type, int style, ArrayList<SGetCommunityTagModuleContentList> recommendModuleList) {
        super();
        this.ret = ret;
        this.errMsg = errMsg;
        this.tag = tag;
        this.category = category;
        this.coverImg = coverImg;
        this.count = count;
        this.desc = desc;
        this.relatedPGCList = relatedPGCList;
        this.tabList = tabList;
        this.operateList = operateList;
        this.firstTabData = firstTabData;
        this.type = type;
        this.style = style;
        this.recommendModuleList = recommendModuleList;
        this.bottomFlag = 0;
        this.iconImg = "";
        this.tagSubscribeUserCount = 0;
        this.tagSubscribeStatus = 0;
    }

    public SGetTagDetailInfoRsp(int ret, String errMsg, String tag, int category, String coverImg, int count, String desc, ArrayList<SRelatedPGCItem> relatedPGCList, ArrayList<STabItem> tabList, ArrayList<SOperateItem> operateList, SGetTabModuleListRsp firstTabData, int type, int style, ArrayList<SGetCommunityTagModuleContentList> recommendModuleList, int bottomFlag) {
        super();
        this.ret = ret;
        this.errMsg = errMsg;
        this.tag = tag;
        this.category = category;
        this.coverImg = coverImg;
        this.count = count;
        this.desc = desc;
        this.relatedPGCList = relatedPGCList;
        this.tabList = tabList;
        this.operateList = operateList;
        this.firstTabData = firstTabData;
        this.type = type;
        this.style = style;
        this.recommendModuleList = recommendModuleList;
        this.bottomFlag = bottomFlag;
        this.iconImg = "";
        this.tagSubscribeUserCount = 0;
        this.tagSubscribeStatus = 0;
    }

    public SGetTagDetailInfoRsp(int ret, String errMsg, String tag, int category, String coverImg, int count, String desc, ArrayList<SRelatedPGCItem> relatedPGCList, ArrayList<STabItem> tabList, ArrayList<SOperateItem> operateList, SGetTabModuleListRsp firstTabData, int type, int style, ArrayList<SGetCommunityTagModuleContentList> recommendModuleList, int bottomFlag, String iconImg) {
        super();
        this.ret = ret;
        this.errMsg = errMsg;
        this.tag = tag;
        this.category = category;
        this.coverImg = coverImg;
        this.count = count;
        this.desc = desc;
        this.relatedPGCList = relatedPGCList;
        this.tabList = tabList;
        this.operateList = operateList;
        this.firstTabData = firstTabData;
        this.type = type;
        this.style = style;
        this.recommendModuleList = recommendModuleList;
        this.bottomFlag = bottomFlag;
        this.iconImg = iconImg;
        this.tagSubscribeUserCount = 0;
        this.tagSubscribeStatus = 0;
    }

    public SGetTagDetailInfoRsp(int ret, String errMsg, String tag, int category, String coverImg, int count, String desc, ArrayList<SRelatedPGCItem> relatedPGCList, ArrayList<STabItem> tabList, ArrayList<SOperateItem> operateList, SGetTabModuleListRsp firstTabData, int type, int style, ArrayList<SGetCommunityTagModuleContentList> recommendModuleList, int bottomFlag, String iconImg, long tagSubscribeUserCount) {
        super();
        this.ret = ret;
        this.errMsg = errMsg;
        this.tag = tag;
        this.category = category;
        this.coverImg = coverImg;
        this.count = count;
        this.desc = desc;
        this.relatedPGCList = relatedPGCList;
        this.tabList = tabList;
        this.operateList = operateList;
        this.firstTabData = firstTabData;
        this.type = type;
        this.style = style;
        this.recommendModuleList = recommendModuleList;
        this.bottomFlag = bottomFlag;
        this.iconImg = iconImg;
        this.tagSubscribeUserCount = tagSubscribeUserCount;
        this.tagSubscribeStatus = 0;
    }

    /**
     * Full form: all 18 fields are set from arguments, in the same order as their tags 0 to 17.
     */
    public SGetTagDetailInfoRsp(int ret, String errMsg, String tag, int category, String coverImg, int count, String desc, ArrayList<SRelatedPGCItem> relatedPGCList, ArrayList<STabItem> tabList, ArrayList<SOperateItem> operateList, SGetTabModuleListRsp firstTabData, int type, int style, ArrayList<SGetCommunityTagModuleContentList> recommendModuleList, int bottomFlag, String iconImg, long tagSubscribeUserCount, int tagSubscribeStatus) {
        super();
        this.ret = ret;
        this.errMsg = errMsg;
        this.tag = tag;
        this.category = category;
        this.coverImg = coverImg;
        this.count = count;
        this.desc = desc;
        this.relatedPGCList = relatedPGCList;
        this.tabList = tabList;
        this.operateList = operateList;
        this.firstTabData = firstTabData;
        this.type = type;
        this.style = style;
        this.recommendModuleList = recommendModuleList;
        this.bottomFlag = bottomFlag;
        this.iconImg = iconImg;
        this.tagSubscribeUserCount = tagSubscribeUserCount;
        this.tagSubscribeStatus = tagSubscribeStatus;
    }

    /**
     * Writes the fields in increasing tag order. Primitive fields are written unconditionally, so
     * zero values still appear. A null string, list or struct skips its tag entirely, and the
     * reader then sees that tag as absent. Example: a default-built reply emits tags 0 to 6, 11,
     * 12 and 14 to 17, and nothing for 7 to 10 or 13.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if(this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }

        if(this.tag != null) {
            _os.write(this.tag, 2);
        }

        _os.write(this.category, 3);
        if(this.coverImg != null) {
            _os.write(this.coverImg, 4);
        }

        _os.write(this.count, 5);
        if(this.desc != null) {
            _os.write(this.desc, 6);
        }

        // Lists are written whole with their elements; the element type has to match the template
        // used for the same tag in readFrom.
        if(this.relatedPGCList != null) {
            _os.write(this.relatedPGCList, 7);
        }

        if(this.tabList != null) {
            _os.write(this.tabList, 8);
        }

        if(this.operateList != null) {
            _os.write(this.operateList, 9);
        }

        if(this.firstTabData != null) {
            _os.write(this.firstTabData, 10);
        }

        _os.write(this.type, 11);
        _os.write(this.style, 12);
        if(this.recommendModuleList != null) {
            _os.write(this.recommendModuleList, 13);
        }

        _os.write(this.bottomFlag, 14);
        if(this.iconImg != null) {
            _os.write(this.iconImg, 15);
        }

        // Written as a long at tag 16, so the reader must read it into a long as well.
        _os.write(this.tagSubscribeUserCount, 16);
        _os.write(this.tagSubscribeStatus, 17);
    }

    /**
     * Reads every tag with required set to false, so any tag may be missing. For primitives, the
     * current field value is passed in and comes back unchanged when the tag is absent; on a fresh
     * instance, a missing count stays 0. Tag numbers must match writeTo exactly, or one field's
     * data would be read into another.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        // readString with required false gives null for a missing tag, so a string that was ""
        // before reading can become null.
        this.errMsg = _is.readString(1, false);
        this.tag = _is.readString(2, false);
        this.category = _is.read(this.category, 3, false);
        this.coverImg = _is.readString(4, false);
        this.count = _is.read(this.count, 5, false);
        this.desc = _is.readString(6, false);
        // The cached list is passed only as a type template. The field gets the list the stream
        // returns, or null when tag 7 is missing. The cast is unchecked because read returns
        // Object.
        this.relatedPGCList = ((ArrayList<SRelatedPGCItem>)_is.read((Object) SGetTagDetailInfoRsp.cache_relatedPGCList, 7, false));
        this.tabList = ((ArrayList<STabItem>)_is.read((Object) SGetTagDetailInfoRsp.cache_tabList, 8, false));
        this.operateList = ((ArrayList<SOperateItem>)_is.read((Object) SGetTagDetailInfoRsp.cache_operateList, 9, false));
        // For tag 10, the stream builds a struct of the template's class and fills it through that
        // class's readFrom; the template object itself is not what the field should be relied on
        // to hold.
        this.firstTabData = ((SGetTabModuleListRsp)_is.read(SGetTagDetailInfoRsp.cache_firstTabData, 10, false));
        this.type = _is.read(this.type, 11, false);
        this.style = _is.read(this.style, 12, false);
        // Same template pattern for tag 13; a missing tag leaves recommendModuleList null, even if
        // it held a list before.
        this.recommendModuleList = ((ArrayList<SGetCommunityTagModuleContentList>)_is.read((Object) SGetTagDetailInfoRsp.cache_recommendModuleList, 13, false));
        this.bottomFlag = _is.read(this.bottomFlag, 14, false);
        this.iconImg = _is.readString(15, false);
        // Read as a long because the default passed in is a long, which matches the long written
        // at tag 16.
        this.tagSubscribeUserCount = _is.read(this.tagSubscribeUserCount, 16, false);
        this.tagSubscribeStatus = _is.read(this.tagSubscribeStatus, 17, false);
    }
}
