/*
 * Holds the data for one medal level and converts it to and from the JCE tagged binary format
 * through writeTo and readFrom. Each field is bound to a fixed numeric tag, and both methods walk
 * the tags in the same ascending order, 0 to 9 and then 12 to 26; tags 10, 11 and 16 to 18 are
 * neither written nor read. On decode, tags 0 to 9 are required and 12 onward are optional, so a
 * payload carrying only the first ten tags still decodes. The constructors only assign fields, and
 * the static list cache_vModInfo is shared by every instance as a read template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class MedalLvlInfo extends JceStruct {
    /**
     * Template handed to readFrom for tag 0 so the stream knows the list holds ModData elements;
     * the static block below gives it its single sample element, and it is shared by all
     * instances.
     */
    static ArrayList<ModData> cache_vModInfo = new ArrayList<>();
    private static final long serialVersionUID = 0;
    /**
     * Field declaration order does not match wire order; the tag each field uses is fixed only by
     * writeTo and readFrom, so fields can be reordered here without changing the encoding. Strings
     * default to empty and numbers to 0 until a constructor or readFrom overwrites them.
     */
    public String create_user = "";
    public long create_time = 0;
    public int target_ex = 0;
    public String proc_desc = "";
    public String medal_style_img5 = "";
    public String target_desc = "";
    public String lvl_desc = "";
    public String medal_style_img4 = "";
    public long medal_id = 0;
    public long medal_lvl_id = 0;
    public String last_op_user = "";
    public long last_op_time = 0;
    public long publish_state = 0;
    static {
        // One default ModData is enough for the template, since the decoder needs an example
        // element to learn the element type, not real content.
        cache_vModInfo.add(new ModData());
    }
    public String medal_style_img6 = "";
    public String medal_style_img1 = "";
    public String medal_style_img2 = "";
    public String medal_style_img3 = "";
    public int target_num = 0;
    /**
     * Starts null, unlike the string fields; only the constructors that take modInfo and readFrom
     * set it, and the constructors store the caller's list itself, so later changes to that list
     * show up in this object.
     */
    public ArrayList<ModData> vModInfo = null;
    public String medal_lvl_desc = "";
    public int award_num = 0;
    public int status = 0;

    /**
     * Leaves every field at its declared default, including a null vModInfo.
     */
    public MedalLvlInfo() {
    }

    /**
     * The constructors form a chain in which each takes the previous one's parameters plus one
     * more, in tag order: modInfo is tag 0, lvlDesc 1, targetDesc 2, targetNum 3, medalLvlDesc 4,
     * awardNum 5, styleImg1 to styleImg4 tags 6 to 9, then medalLvlId 12, targetEx 13, medalId 14,
     * procDesc 15, createUser 19, createTime 20, lastOpUser 21, lastOpTime 22, status 23,
     * styleImg5 24, styleImg6 25 and publishState 26. Every field past the last parameter keeps
     * its default.
     */
    public MedalLvlInfo(ArrayList<ModData> modInfo) {
        this.vModInfo = modInfo;
    }

    public MedalLvlInfo(ArrayList<ModData> modInfo, String lvlDesc) {
        this.vModInfo = modInfo;
        this.lvl_desc = lvlDesc;
    }

    public MedalLvlInfo(ArrayList<ModData> modInfo, String lvlDesc, String targetDesc) {
        this.vModInfo = modInfo;
        this.lvl_desc = lvlDesc;
        this.target_desc = targetDesc;
    }

    /**
     * For example, passing (list, "a", "b", 3) sets tags 0 to 3, while medal_lvl_desc stays empty
     * and award_num stays 0.
     */
    public MedalLvlInfo(ArrayList<ModData> modInfo, String lvlDesc, String targetDesc, int targetNum) {
        this.vModInfo = modInfo;
        this.lvl_desc = lvlDesc;
        this.target_desc = targetDesc;
        this.target_num = targetNum;
    }

    public MedalLvlInfo(ArrayList<ModData> modInfo, String lvlDesc, String targetDesc, int targetNum, String medalLvlDesc) {
        this.vModInfo = modInfo;
        this.lvl_desc = lvlDesc;
        this.target_desc = targetDesc;
        this.target_num = targetNum;
        this.medal_lvl_desc = medalLvlDesc;
    }

    public MedalLvlInfo(ArrayList<ModData> modInfo, String lvlDesc, String targetDesc, int targetNum, String medalLvlDesc, int awardNum) {
        this.vModInfo = modInfo;
        this.lvl_desc = lvlDesc;
        this.target_desc = targetDesc;
        this.target_num = targetNum;
        this.medal_lvl_desc = medalLvlDesc;
        this.award_num = awardNum;
    }

    public MedalLvlInfo(ArrayList<ModData> modInfo, String lvlDesc, String targetDesc, int targetNum, String medalLvlDesc, int awardNum, String styleImg1) {
        this.vModInfo = modInfo;
        this.lvl_desc = lvlDesc;
        this.target_desc = targetDesc;
        this.target_num = targetNum;
        this.medal_lvl_desc = medalLvlDesc;
        this.award_num = awardNum;
        this.medal_style_img1 = styleImg1;
    }

    public MedalLvlInfo(ArrayList<ModData> modInfo, String lvlDesc, String targetDesc, int targetNum, String medalLvlDesc, int awardNum, String styleImg1, String styleImg2) {
        this.vModInfo = modInfo;
        this.lvl_desc = lvlDesc;
        this.target_desc = targetDesc;
        this.target_num = targetNum;
        this.medal_lvl_desc = medalLvlDesc;
        this.award_num = awardNum;
        this.medal_style_img1 = styleImg1;
        this.medal_style_img2 = styleImg2;
    }

    public MedalLvlInfo(ArrayList<ModData> modInfo, String lvlDesc, String targetDesc, int targetNum, String medalLvlDesc, int awardNum, String styleImg1, String styleImg2, String styleImg3) {
        this.vModInfo = modInfo;
        this.lvl_desc = lvlDesc;
        this.target_desc = targetDesc;
        this.target_num = targetNum;
        this.medal_lvl_desc = medalLvlDesc;
        this.award_num = awardNum;
        this.medal_style_img1 = styleImg1;
        this.medal_style_img2 = styleImg2;
        this.medal_style_img3 = styleImg3;
    }

    public MedalLvlInfo(ArrayList<ModData> modInfo, String lvlDesc, String targetDesc, int targetNum, String medalLvlDesc, int awardNum, String styleImg1, String styleImg2, String styleImg3, String styleImg4) {
        this.vModInfo = modInfo;
        this.lvl_desc = lvlDesc;
        this.target_desc = targetDesc;
        this.target_num = targetNum;
        this.medal_lvl_desc = medalLvlDesc;
        this.award_num = awardNum;
        this.medal_style_img1 = styleImg1;
        this.medal_style_img2 = styleImg2;
        this.medal_style_img3 = styleImg3;
        this.medal_style_img4 = styleImg4;
    }

    /**
     * First constructor to reach an optional tag: medalLvlId maps to tag 12 because tags 10 and 11
     * have no field and are skipped by both writeTo and readFrom.
     */
    public MedalLvlInfo(ArrayList<ModData> modInfo, String lvlDesc, String targetDesc, int targetNum, String medalLvlDesc, int awardNum, String styleImg1, String styleImg2, String styleImg3, String styleImg4, long medalLvlId) {
        this.vModInfo = modInfo;
        this.lvl_desc = lvlDesc;
        this.target_desc = targetDesc;
        this.target_num = targetNum;
        this.medal_lvl_desc = medalLvlDesc;
        this.award_num = awardNum;
        this.medal_style_img1 = styleImg1;
        this.medal_style_img2 = styleImg2;
        this.medal_style_img3 = styleImg3;
        this.medal_style_img4 = styleImg4;
        this.medal_lvl_id = medalLvlId;
    }

    public MedalLvlInfo(ArrayList<ModData> modInfo, String lvlDesc, String targetDesc, int targetNum, String medalLvlDesc, int awardNum, String styleImg1, String styleImg2, String styleImg3, String styleImg4, long medalLvlId, int targetEx) {
        this.vModInfo = modInfo;
        this.lvl_desc = lvlDesc;
        this.target_desc = targetDesc;
        this.target_num = targetNum;
        this.medal_lvl_desc = medalLvlDesc;
        this.award_num = awardNum;
        this.medal_style_img1 = styleImg1;
        this.medal_style_img2 = styleImg2;
        this.medal_style_img3 = styleImg3;
        this.medal_style_img4 = styleImg4;
        this.medal_lvl_id = medalLvlId;
        this.target_ex = targetEx;
    }

    public MedalLvlInfo(ArrayList<ModData> modInfo, String lvlDesc, String targetDesc, int targetNum, String medalLvlDesc, int awardNum, String styleImg1, String styleImg2, String styleImg3, String styleImg4, long medalLvlId, int targetEx, long medalId) {
        this.vModInfo = modInfo;
        this.lvl_desc = lvlDesc;
        this.target_desc = targetDesc;
        this.target_num = targetNum;
        this.medal_lvl_desc = medalLvlDesc;
        this.award_num = awardNum;
        this.medal_style_img1 = styleImg1;
        this.medal_style_img2 = styleImg2;
        this.medal_style_img3 = styleImg3;
        this.medal_style_img4 = styleImg4;
        this.medal_lvl_id = medalLvlId;
        this.target_ex = targetEx;
        this.medal_id = medalId;
    }

    /**
     * procDesc is tag 15 and the next parameter in the chain, createUser, is tag 19; tags 16 to 18
     * have no field in this class.
     */
    public MedalLvlInfo(ArrayList<ModData> modInfo, String lvlDesc, String targetDesc, int targetNum, String medalLvlDesc, int awardNum, String styleImg1, String styleImg2, String styleImg3, String styleImg4, long medalLvlId, int targetEx, long medalId, String procDesc) {
        this.vModInfo = modInfo;
        this.lvl_desc = lvlDesc;
        this.target_desc = targetDesc;
        this.target_num = targetNum;
        this.medal_lvl_desc = medalLvlDesc;
        this.award_num = awardNum;
        this.medal_style_img1 = styleImg1;
        this.medal_style_img2 = styleImg2;
        this.medal_style_img3 = styleImg3;
        this.medal_style_img4 = styleImg4;
        this.medal_lvl_id = medalLvlId;
        this.target_ex = targetEx;
        this.medal_id = medalId;
        this.proc_desc = procDesc;
    }

    public MedalLvlInfo(ArrayList<ModData> modInfo, String lvlDesc, String targetDesc, int targetNum, String medalLvlDesc, int awardNum, String styleImg1, String styleImg2, String styleImg3, String styleImg4, long medalLvlId, int targetEx, long medalId, String procDesc, String createUser) {
        this.vModInfo = modInfo;
        this.lvl_desc = lvlDesc;
        this.target_desc = targetDesc;
        this.target_num = targetNum;
        this.medal_lvl_desc = medalLvlDesc;
        this.award_num = awardNum;
        this.medal_style_img1 = styleImg1;
        this.medal_style_img2 = styleImg2;
        this.medal_style_img3 = styleImg3;
        this.medal_style_img4 = styleImg4;
        this.medal_lvl_id = medalLvlId;
        this.target_ex = targetEx;
        this.medal_id = medalId;
        this.proc_desc = procDesc;
        this.create_user = createUser;
    }

    public MedalLvlInfo(ArrayList<ModData> modInfo, String lvlDesc, String targetDesc, int targetNum, String medalLvlDesc, int awardNum, String styleImg1, String styleImg2, String styleImg3, String styleImg4, long medalLvlId, int targetEx, long medalId, String procDesc, String createUser, long createTime) {
        this.vModInfo = modInfo;
        this.lvl_desc = lvlDesc;
        this.target_desc = targetDesc;
        this.target_num = targetNum;
        this.medal_lvl_desc = medalLvlDesc;
        this.award_num = awardNum;
        this.medal_style_img1 = styleImg1;
        this.medal_style_img2 = styleImg2;
        this.medal_style_img3 = styleImg3;
        this.medal_style_img4 = styleImg4;
        this.medal_lvl_id = medalLvlId;
        this.target_ex = targetEx;
        this.medal_id = medalId;
        this.proc_desc = procDesc;
        this.create_user = createUser;
        this.create_time = createTime;
    }

    public MedalLvlInfo(ArrayList<ModData> modInfo, String lvlDesc, String targetDesc, int targetNum, String medalLvlDesc, int awardNum, String styleImg1, String styleImg2, String styleImg3, String styleImg4, long medalLvlId, int targetEx, long medalId, String procDesc, String createUser, long createTime, String lastOpUser) {
        this.vModInfo = modInfo;
        this.lvl_desc = lvlDesc;
        this.target_desc = targetDesc;
        this.target_num = targetNum;
        this.medal_lvl_desc = medalLvlDesc;
        this.award_num = awardNum;
        this.medal_style_img1 = styleImg1;
        this.medal_style_img2 = styleImg2;
        this.medal_style_img3 = styleImg3;
        this.medal_style_img4 = styleImg4;
        this.medal_lvl_id = medalLvlId;
        this.target_ex = targetEx;
        this.medal_id = medalId;
        this.proc_desc = procDesc;
        this.create_user = createUser;
        this.create_time = createTime;
        this.last_op_user = lastOpUser;
    }

    public MedalLvlInfo(ArrayList<ModData> modInfo, String lvlDesc, String targetDesc, int targetNum, String medalLvlDesc, int awardNum, String styleImg1, String styleImg2, String styleImg3, String styleImg4, long medalLvlId, int targetEx, long medalId, String procDesc, String createUser, long createTime, String lastOpUser, long lastOpTime) {
        this.vModInfo = modInfo;
        this.lvl_desc = lvlDesc;
        this.target_desc = targetDesc;
        this.target_num = targetNum;
        this.medal_lvl_desc = medalLvlDesc;
        this.award_num = awardNum;
        this.medal_style_img1 = styleImg1;
        this.medal_style_img2 = styleImg2;
        this.medal_style_img3 = styleImg3;
        this.medal_style_img4 = styleImg4;
        this.medal_lvl_id = medalLvlId;
        this.target_ex = targetEx;
        this.medal_id = medalId;
        this.proc_desc = procDesc;
        this.create_user = createUser;
        this.create_time = createTime;
        this.last_op_user = lastOpUser;
        this.last_op_time = lastOpTime;
    }

    /**
     * status here is tag 23 and, unlike the optional string arguments, is always written by
     * writeTo even when it is 0.
     */
    public MedalLvlInfo(ArrayList<ModData> modInfo, String lvlDesc, String targetDesc, int targetNum, String medalLvlDesc, int awardNum, String styleImg1, String styleImg2, String styleImg3, String styleImg4, long medalLvlId, int targetEx, long medalId, String procDesc, String createUser, long createTime, String lastOpUser, long lastOpTime, int status) {
        this.vModInfo = modInfo;
        this.lvl_desc = lvlDesc;
        this.target_desc = targetDesc;
        this.target_num = targetNum;
        this.medal_lvl_desc = medalLvlDesc;
        this.award_num = awardNum;
        this.medal_style_img1 = styleImg1;
        this.medal_style_img2 = styleImg2;
        this.medal_style_img3 = styleImg3;
        this.medal_style_img4 = styleImg4;
        this.medal_lvl_id = medalLvlId;
        this.target_ex = targetEx;
        this.medal_id = medalId;
        this.proc_desc = procDesc;
        this.create_user = createUser;
        this.create_time = createTime;
        this.last_op_user = lastOpUser;
        this.last_op_time = lastOpTime;
        this.status = status;
    }

    /**
     * styleImg5 and styleImg6 come after status rather than next to styleImg1 to styleImg4 because
     * the parameters follow tag order and these two use tags 24 and 25.
     */
    public MedalLvlInfo(ArrayList<ModData> modInfo, String lvlDesc, String targetDesc, int targetNum, String medalLvlDesc, int awardNum, String styleImg1, String styleImg2, String styleImg3, String styleImg4, long medalLvlId, int targetEx, long medalId, String procDesc, String createUser, long createTime, String lastOpUser, long lastOpTime, int status, String styleImg5) {
        this.vModInfo = modInfo;
        this.lvl_desc = lvlDesc;
        this.target_desc = targetDesc;
        this.target_num = targetNum;
        this.medal_lvl_desc = medalLvlDesc;
        this.award_num = awardNum;
        this.medal_style_img1 = styleImg1;
        this.medal_style_img2 = styleImg2;
        this.medal_style_img3 = styleImg3;
        this.medal_style_img4 = styleImg4;
        this.medal_lvl_id = medalLvlId;
        this.target_ex = targetEx;
        this.medal_id = medalId;
        this.proc_desc = procDesc;
        this.create_user = createUser;
        this.create_time = createTime;
        this.last_op_user = lastOpUser;
        this.last_op_time = lastOpTime;
        this.status = status;
        this.medal_style_img5 = styleImg5;
    }

    public MedalLvlInfo(ArrayList<ModData> modInfo, String lvlDesc, String targetDesc, int targetNum, String medalLvlDesc, int awardNum, String styleImg1, String styleImg2, String styleImg3, String styleImg4, long medalLvlId, int targetEx, long medalId, String procDesc, String createUser, long createTime, String lastOpUser, long lastOpTime, int status, String styleImg5, String styleImg6) {
        this.vModInfo = modInfo;
        this.lvl_desc = lvlDesc;
        this.target_desc = targetDesc;
        this.target_num = targetNum;
        this.medal_lvl_desc = medalLvlDesc;
        this.award_num = awardNum;
        this.medal_style_img1 = styleImg1;
        this.medal_style_img2 = styleImg2;
        this.medal_style_img3 = styleImg3;
        this.medal_style_img4 = styleImg4;
        this.medal_lvl_id = medalLvlId;
        this.target_ex = targetEx;
        this.medal_id = medalId;
        this.proc_desc = procDesc;
        this.create_user = createUser;
        this.create_time = createTime;
        this.last_op_user = lastOpUser;
        this.last_op_time = lastOpTime;
        this.status = status;
        this.medal_style_img5 = styleImg5;
        this.medal_style_img6 = styleImg6;
    }

    /**
     * Sets every instance field; publishState is tag 26, the highest tag this class writes or
     * reads.
     */
    public MedalLvlInfo(ArrayList<ModData> modInfo, String lvlDesc, String targetDesc, int targetNum, String medalLvlDesc, int awardNum, String styleImg1, String styleImg2, String styleImg3, String styleImg4, long medalLvlId, int targetEx, long medalId, String procDesc, String createUser, long createTime, String lastOpUser, long lastOpTime, int status, String styleImg5, String styleImg6, long publishState) {
        this.vModInfo = modInfo;
        this.lvl_desc = lvlDesc;
        this.target_desc = targetDesc;
        this.target_num = targetNum;
        this.medal_lvl_desc = medalLvlDesc;
        this.award_num = awardNum;
        this.medal_style_img1 = styleImg1;
        this.medal_style_img2 = styleImg2;
        this.medal_style_img3 = styleImg3;
        this.medal_style_img4 = styleImg4;
        this.medal_lvl_id = medalLvlId;
        this.target_ex = targetEx;
        this.medal_id = medalId;
        this.proc_desc = procDesc;
        this.create_user = createUser;
        this.create_time = createTime;
        this.last_op_user = lastOpUser;
        this.last_op_time = lastOpTime;
        this.status = status;
        this.medal_style_img5 = styleImg5;
        this.medal_style_img6 = styleImg6;
        this.publish_state = publishState;
    }

    /**
     * Writes the fields in ascending tag order, the same order readFrom consumes them. The list,
     * the required strings and every numeric field are written unconditionally, so a number that
     * is still 0 is still sent; only the five optional strings are checked for null first.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream iLiveAdapterPlugin) {
        iLiveAdapterPlugin.write(this.vModInfo, 0);
        iLiveAdapterPlugin.write(this.lvl_desc, 1);
        iLiveAdapterPlugin.write(this.target_desc, 2);
        iLiveAdapterPlugin.write(this.target_num, 3);
        iLiveAdapterPlugin.write(this.medal_lvl_desc, 4);
        iLiveAdapterPlugin.write(this.award_num, 5);
        iLiveAdapterPlugin.write(this.medal_style_img1, 6);
        iLiveAdapterPlugin.write(this.medal_style_img2, 7);
        iLiveAdapterPlugin.write(this.medal_style_img3, 8);
        iLiveAdapterPlugin.write(this.medal_style_img4, 9);
        // Tag numbers jump from 9 to 12 here, and readFrom treats every tag from this one onward
        // as optional.
        iLiveAdapterPlugin.write(this.medal_lvl_id, 12);
        iLiveAdapterPlugin.write(this.target_ex, 13);
        iLiveAdapterPlugin.write(this.medal_id, 14);
        // Checked for null because this string is optional on read: when proc_desc is null, tag 15
        // is simply absent from the output, which readFrom accepts.
        if (this.proc_desc != null) {
            iLiveAdapterPlugin.write(this.proc_desc, 15);
        }
        if (this.create_user != null) {
            iLiveAdapterPlugin.write(this.create_user, 19);
        }
        // Written regardless of value, so tag 20 appears in every encoding even though the strings
        // around it may be left out.
        iLiveAdapterPlugin.write(this.create_time, 20);
        if (this.last_op_user != null) {
            iLiveAdapterPlugin.write(this.last_op_user, 21);
        }
        iLiveAdapterPlugin.write(this.last_op_time, 22);
        iLiveAdapterPlugin.write(this.status, 23);
        if (this.medal_style_img5 != null) {
            iLiveAdapterPlugin.write(this.medal_style_img5, 24);
        }
        if (this.medal_style_img6 != null) {
            iLiveAdapterPlugin.write(this.medal_style_img6, 25);
        }
        iLiveAdapterPlugin.write(this.publish_state, 26);
    }

    /**
     * Fills this instance from the stream in the same tag order writeTo uses. The required flag is
     * true for tags 0 to 9, so a missing one makes the decode fail, and false for tags 12 to 26,
     * which may be absent.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream JceInputStream) {
        // The shared template tells the reader which element type to build; the cast is needed
        // because this read overload returns Object.
        this.vModInfo = (ArrayList) JceInputStream.read((Object) cache_vModInfo, 0, true);
        this.lvl_desc = JceInputStream.readString(1, true);
        this.target_desc = JceInputStream.readString(2, true);
        // The current field value is passed to pick the int overload; since the tag is required, a
        // missing tag fails the decode rather than falling back to it.
        this.target_num = JceInputStream.read(this.target_num, 3, true);
        this.medal_lvl_desc = JceInputStream.readString(4, true);
        this.award_num = JceInputStream.read(this.award_num, 5, true);
        this.medal_style_img1 = JceInputStream.readString(6, true);
        this.medal_style_img2 = JceInputStream.readString(7, true);
        this.medal_style_img3 = JceInputStream.readString(8, true);
        this.medal_style_img4 = JceInputStream.readString(9, true);
        // For an optional tag the passed value is what comes back when the tag is missing, so a
        // fresh instance keeps medal_lvl_id at 0, while an instance reused for a second decode
        // keeps the value from the first.
        this.medal_lvl_id = JceInputStream.read(this.medal_lvl_id, 12, false);
        this.target_ex = JceInputStream.read(this.target_ex, 13, false);
        this.medal_id = JceInputStream.read(this.medal_id, 14, false);
        // Optional strings are read without a fallback value, so unlike the numeric fields the
        // field is replaced by whatever readString returns, even when tag 15 is absent.
        this.proc_desc = JceInputStream.readString(15, false);
        this.create_user = JceInputStream.readString(19, false);
        this.create_time = JceInputStream.read(this.create_time, 20, false);
        this.last_op_user = JceInputStream.readString(21, false);
        this.last_op_time = JceInputStream.read(this.last_op_time, 22, false);
        this.status = JceInputStream.read(this.status, 23, false);
        this.medal_style_img5 = JceInputStream.readString(24, false);
        this.medal_style_img6 = JceInputStream.readString(25, false);
        // publish_state, tag 26, is the last tag read; any higher tag in the payload is not copied
        // into this object.
        this.publish_state = JceInputStream.read(this.publish_state, 26, false);
    }
}
