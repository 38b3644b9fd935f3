/*
 * Holds one web module's display data (text, URLs, integer flags, a list of work items and a list
 * of feeds) and converts it to and from the Jce tagged binary format. Each field has a fixed wire
 * tag from 0 to 14, in declaration order, and both writeTo and readFrom walk those tags in
 * ascending order. The constructors take a growing prefix of the fields in that same order and
 * leave the rest at their defaults. The two static cache lists are shared by every instance and
 * are only handed to the decoder in readFrom, never changed after class loading.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SFeeds;

import java.util.ArrayList;

public final class SWebModuleItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Wire tag 0. Defaults to an empty string rather than null, so a default-built item still
     * writes this tag.
     */
    public String id;
    public String name;
    /**
     * Wire tag 2. Like the other three ints it is written unconditionally, so a value of zero
     * still appears on the wire.
     */
    public int type;
    public int moduleType;
    public int showTitleType;
    public int showReadCount;
    public String imgUrl;
    public String jumpUrl;
    public String watchMoreUrl;
    /**
     * Wire tag 9. Null means writeTo omits the tag entirely, while an empty list is still written,
     * so null and empty are distinct states on the wire.
     */
    public ArrayList<SWebWorkItem> workList;
    public String extInfo;
    public String extid;
    public String watchMoreDesc;
    public String awardText;
    /**
     * Wire tag 14, the highest tag and the last one written and read.
     */
    public ArrayList<SFeeds> feeds;
    /**
     * Shared across all instances and used only as the type hint for tag 9 in readFrom; it must
     * keep its single element, because the decoder needs that element to know what to build.
     */
    static ArrayList<SWebWorkItem> cache_workList = new ArrayList();
    /**
     * Assigned in the static block below rather than here, so it is null until that block has run.
     */
    static ArrayList<SFeeds> cache_feeds;

    // Template elements telling the reader which element types the lists hold
    static {
        // Static field initializers and static blocks run in source order, so cache_workList
        // already exists here; adding to it before its declaration line had run would throw.
        SWebWorkItem workItem = new SWebWorkItem();
        cache_workList.add(workItem);
        // Must be created before the add below; cache_feeds has no initializer of its own.
        cache_feeds = new ArrayList();
        SFeeds feedItem = new SFeeds();
        cache_feeds.add(feedItem);
    }

    /**
     * Strings start empty and lists start null, so writeTo on a default item sends tags 0–8 and
     * 10–13 and skips tags 9 and 14.
     */
    public SWebModuleItem() {
        this.id = "";
        this.name = "";
        this.type = 0;
        this.moduleType = 0;
        this.showTitleType = 0;
        this.showReadCount = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.watchMoreUrl = "";
        this.workList = null;
        this.extInfo = "";
        this.extid = "";
        this.watchMoreDesc = "";
        this.awardText = "";
        this.feeds = null;
    }

    /**
     * Every overload first resets all fields to the defaults and then overwrites its leading
     * parameters, so the fields it does not take always match the no-argument constructor.
     */
    public SWebModuleItem(String id) {
        this.id = "";
        this.name = "";
        this.type = 0;
        this.moduleType = 0;
        this.showTitleType = 0;
        this.showReadCount = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.watchMoreUrl = "";
        this.workList = null;
        this.extInfo = "";
        this.extid = "";
        this.watchMoreDesc = "";
        this.awardText = "";
        this.feeds = null;
        // Overwrites the empty default just set above; passing null here makes writeTo skip tag 0.
        this.id = id;
    }

    public SWebModuleItem(String id, String name) {
        this.id = "";
        this.name = "";
        this.type = 0;
        this.moduleType = 0;
        this.showTitleType = 0;
        this.showReadCount = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.watchMoreUrl = "";
        this.workList = null;
        this.extInfo = "";
        this.extid = "";
        this.watchMoreDesc = "";
        this.awardText = "";
        this.feeds = null;
        this.id = id;
        this.name = name;
    }

    /**
     * The int parameters cannot be null, so tags 2–5 are always written whatever the caller
     * passes.
     */
    public SWebModuleItem(String id, String name, int type) {
        this.id = "";
        this.name = "";
        this.type = 0;
        this.moduleType = 0;
        this.showTitleType = 0;
        this.showReadCount = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.watchMoreUrl = "";
        this.workList = null;
        this.extInfo = "";
        this.extid = "";
        this.watchMoreDesc = "";
        this.awardText = "";
        this.feeds = null;
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public SWebModuleItem(String id, String name, int type, int moduleType) {
        this.id = "";
        this.name = "";
        this.type = 0;
        this.moduleType = 0;
        this.showTitleType = 0;
        this.showReadCount = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.watchMoreUrl = "";
        this.workList = null;
        this.extInfo = "";
        this.extid = "";
        this.watchMoreDesc = "";
        this.awardText = "";
        this.feeds = null;
        this.id = id;
        this.name = name;
        this.type = type;
        this.moduleType = moduleType;
    }

    public SWebModuleItem(String id, String name, int type, int moduleType, int showTitleType) {
        this.id = "";
        this.name = "";
        this.type = 0;
        this.moduleType = 0;
        this.showTitleType = 0;
        this.showReadCount = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.watchMoreUrl = "";
        this.workList = null;
        this.extInfo = "";
        this.extid = "";
        this.watchMoreDesc = "";
        this.awardText = "";
        this.feeds = null;
        this.id = id;
        this.name = name;
        this.type = type;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
    }

    public SWebModuleItem(String id, String name, int type, int moduleType, int showTitleType, int showReadCount) {
        this.id = "";
        this.name = "";
        this.type = 0;
        this.moduleType = 0;
        this.showTitleType = 0;
        this.showReadCount = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.watchMoreUrl = "";
        this.workList = null;
        this.extInfo = "";
        this.extid = "";
        this.watchMoreDesc = "";
        this.awardText = "";
        this.feeds = null;
        this.id = id;
        this.name = name;
        this.type = type;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
    }

    /**
     * Any String parameter may be null, and writeTo then silently drops that tag rather than
     * writing an empty value.
     */
    public SWebModuleItem(String id, String name, int type, int moduleType, int showTitleType, int showReadCount, String imgUrl) {
        this.id = "";
        this.name = "";
        this.type = 0;
        this.moduleType = 0;
        this.showTitleType = 0;
        this.showReadCount = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.watchMoreUrl = "";
        this.workList = null;
        this.extInfo = "";
        this.extid = "";
        this.watchMoreDesc = "";
        this.awardText = "";
        this.feeds = null;
        this.id = id;
        this.name = name;
        this.type = type;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
    }

    public SWebModuleItem(String id, String name, int type, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl) {
        this.id = "";
        this.name = "";
        this.type = 0;
        this.moduleType = 0;
        this.showTitleType = 0;
        this.showReadCount = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.watchMoreUrl = "";
        this.workList = null;
        this.extInfo = "";
        this.extid = "";
        this.watchMoreDesc = "";
        this.awardText = "";
        this.feeds = null;
        this.id = id;
        this.name = name;
        this.type = type;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
    }

    public SWebModuleItem(String id, String name, int type, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl) {
        this.id = "";
        this.name = "";
        this.type = 0;
        this.moduleType = 0;
        this.showTitleType = 0;
        this.showReadCount = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.watchMoreUrl = "";
        this.workList = null;
        this.extInfo = "";
        this.extid = "";
        this.watchMoreDesc = "";
        this.awardText = "";
        this.feeds = null;
        this.id = id;
        this.name = name;
        this.type = type;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list by the caller
     * show up in what writeTo sends.
     */
    public SWebModuleItem(String id, String name, int type, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<SWebWorkItem> workList) {
        this.id = "";
        this.name = "";
        this.type = 0;
        this.moduleType = 0;
        this.showTitleType = 0;
        this.showReadCount = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.watchMoreUrl = "";
        this.workList = null;
        this.extInfo = "";
        this.extid = "";
        this.watchMoreDesc = "";
        this.awardText = "";
        this.feeds = null;
        this.id = id;
        this.name = name;
        this.type = type;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.workList = workList;
    }

    /**
     * Same prefix pattern as the overloads above, adding extInfo for tag 10; extid, watchMoreDesc,
     * awardText and feeds keep their defaults.
     */
    public SWebModuleItem(String id, String name, int type, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<SWebWorkItem> workList, String extInfo) {
        this.id = "";
        this.name = "";
        this.type = 0;
        this.moduleType = 0;
        this.showTitleType = 0;
        this.showReadCount = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.watchMoreUrl = "";
        this.workList = null;
        this.extInfo = "";
        this.extid = "";
        this.watchMoreDesc = "";
        this.awardText = "";
        this.feeds = null;
        this.id = id;
        this.name = name;
        this.type = type;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.workList = workList;
        this.extInfo = extInfo;
    }

    public SWebModuleItem(String id, String name, int type, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<SWebWorkItem> workList, String extInfo, String extid) {
        this.id = "";
        this.name = "";
        this.type = 0;
        this.moduleType = 0;
        this.showTitleType = 0;
        this.showReadCount = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.watchMoreUrl = "";
        this.workList = null;
        this.extInfo = "";
        this.extid = "";
        this.watchMoreDesc = "";
        this.awardText = "";
        this.feeds = null;
        this.id = id;
        this.name = name;
        this.type = type;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.workList = workList;
        this.extInfo = extInfo;
        this.extid = extid;
    }

    /**
     * Adds watchMoreDesc for tag 12; awardText stays empty and feeds stays null.
     */
    public SWebModuleItem(String id, String name, int type, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<SWebWorkItem> workList, String extInfo, String extid, String watchMoreDesc) {
        this.id = "";
        this.name = "";
        this.type = 0;
        this.moduleType = 0;
        this.showTitleType = 0;
        this.showReadCount = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.watchMoreUrl = "";
        this.workList = null;
        this.extInfo = "";
        this.extid = "";
        this.watchMoreDesc = "";
        this.awardText = "";
        this.feeds = null;
        this.id = id;
        this.name = name;
        this.type = type;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.workList = workList;
        this.extInfo = extInfo;
        this.extid = extid;
        this.watchMoreDesc = watchMoreDesc;
    }

    public SWebModuleItem(String id, String name, int type, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<SWebWorkItem> workList, String extInfo, String extid, String watchMoreDesc, String awardText) {
        this.id = "";
        this.name = "";
        this.type = 0;
        this.moduleType = 0;
        this.showTitleType = 0;
        this.showReadCount = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.watchMoreUrl = "";
        this.workList = null;
        this.extInfo = "";
        this.extid = "";
        this.watchMoreDesc = "";
        this.awardText = "";
        this.feeds = null;
        this.id = id;
        this.name = name;
        this.type = type;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.workList = workList;
        this.extInfo = extInfo;
        this.extid = extid;
        this.watchMoreDesc = watchMoreDesc;
        this.awardText = awardText;
    }

    /**
     * Covers every field, one parameter per tag from 0 to 14 in order; it is the only constructor
     * that can set feeds.
     */
    public SWebModuleItem(String id, String name, int type, int moduleType, int showTitleType, int showReadCount, String imgUrl, String jumpUrl, String watchMoreUrl, ArrayList<SWebWorkItem> workList, String extInfo, String extid, String watchMoreDesc, String awardText, ArrayList<SFeeds> feeds) {
        this.id = "";
        this.name = "";
        this.type = 0;
        this.moduleType = 0;
        this.showTitleType = 0;
        this.showReadCount = 0;
        this.imgUrl = "";
        this.jumpUrl = "";
        this.watchMoreUrl = "";
        this.workList = null;
        this.extInfo = "";
        this.extid = "";
        this.watchMoreDesc = "";
        this.awardText = "";
        this.feeds = null;
        this.id = id;
        this.name = name;
        this.type = type;
        this.moduleType = moduleType;
        this.showTitleType = showTitleType;
        this.showReadCount = showReadCount;
        this.imgUrl = imgUrl;
        this.jumpUrl = jumpUrl;
        this.watchMoreUrl = watchMoreUrl;
        this.workList = workList;
        this.extInfo = extInfo;
        this.extid = extid;
        this.watchMoreDesc = watchMoreDesc;
        this.awardText = awardText;
        this.feeds = feeds;
    }

    /**
     * Worked example: new SWebModuleItem("a").writeTo(out) writes "a" under tag 0, empty strings
     * under tags 1 and 6–8, zeros under tags 2–5, and empty strings under tags 10–13. It skips
     * tags 9 and 14 because both lists are null.
     */
    @Override
    public void writeTo(JceOutputStream output) {
        // Reference fields are written only when non-null, so a null field produces no tag at all
        // instead of a placeholder.
        if (this.id != null) {
            output.write(this.id, 0);
        }

        if (this.name != null) {
            output.write(this.name, 1);
        }

        // The primitive fields need no null guard and are emitted in tag order between name (tag
        // 1) and imgUrl (tag 6).
        output.write(this.type, 2);
        output.write(this.moduleType, 3);
        output.write(this.showTitleType, 4);
        output.write(this.showReadCount, 5);
        if (this.imgUrl != null) {
            output.write(this.imgUrl, 6);
        }

        if (this.jumpUrl != null) {
            output.write(this.jumpUrl, 7);
        }

        if (this.watchMoreUrl != null) {
            output.write(this.watchMoreUrl, 8);
        }

        // The whole list goes out under the single tag 9, and the stream encodes its elements.
        if (this.workList != null) {
            output.write(this.workList, 9);
        }

        // Tags 10–13 follow the same null-skip rule as the earlier string fields.
        if (this.extInfo != null) {
            output.write(this.extInfo, 10);
        }

        if (this.extid != null) {
            output.write(this.extid, 11);
        }

        if (this.watchMoreDesc != null) {
            output.write(this.watchMoreDesc, 12);
        }

        if (this.awardText != null) {
            output.write(this.awardText, 13);
        }

        // Last tag written; a reader must accept its absence because a null feeds list produces
        // nothing here.
        if (this.feeds != null) {
            output.write(this.feeds, 14);
        }

    }

    @Override
    public void readFrom(JceInputStream input) {
        // Every tag is read with the required flag set to false, so an encoding that lacks a tag,
        // such as one written while that field was null, decodes without failing.
        this.id = input.readString(0, false);
        this.name = input.readString(1, false);
        // For primitives the current field value is passed in and serves as the fallback when tag
        // 2 is absent, so a missing tag leaves the value set before readFrom unchanged.
        this.type = input.read(this.type, 2, false);
        this.moduleType = input.read(this.moduleType, 3, false);
        this.showTitleType = input.read(this.showTitleType, 4, false);
        this.showReadCount = input.read(this.showReadCount, 5, false);
        // Tags are read in the same ascending order that writeTo emits them.
        this.imgUrl = input.readString(6, false);
        this.jumpUrl = input.readString(7, false);
        this.watchMoreUrl = input.readString(8, false);
        // The shared template list tells the decoder to build a list of work items for tag 9; the
        // result comes back typed as Object and is cast here without an element-type check.
        this.workList = (ArrayList)input.read((Object)cache_workList, 9, false);
        this.extInfo = input.readString(10, false);
        this.extid = input.readString(11, false);
        this.watchMoreDesc = input.readString(12, false);
        this.awardText = input.readString(13, false);
        // Uses cache_feeds the same way as tag 9 uses cache_workList, so the static block must
        // already have filled it, which class initialization guarantees before any instance
        // exists.
        this.feeds = (ArrayList)input.read((Object)cache_feeds, 14, false);
    }
}
