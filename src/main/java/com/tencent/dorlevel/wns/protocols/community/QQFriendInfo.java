/*
 * Represents one friend entry: a long uin on tag 0, strings on tags 1, 5 and 6, and ints on tags
 * 2, 3, 4 and 7. writeTo emits the primitives unconditionally and each string only when non-null.
 * readFrom treats every tag as optional, so a sender may omit any of them. The constructors form a
 * ladder that takes anywhere from none to all eight fields in declaration order and leaves the
 * rest at 0 or the empty string.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QQFriendInfo extends JceStruct {
    private static final long serialVersionUID = 0L;

    public long uin;
    
    public String avatar;
    
    public int hasFollow;
    
    public int hasFollowMe;
    
    public int userFlag;
    
    public String qqNick;
    
    public String appNick;
    
    public int isInvite;
    
    public QQFriendInfo() {
        this.uin = 0L;
        this.avatar = "";
        this.hasFollow = 0;
        this.hasFollowMe = 0;
        this.userFlag = 0;
        this.qqNick = "";
        this.appNick = "";
        this.isInvite = 0;
    }
    
    /**
     * Sets every field. A null string passed here is not replaced by the empty default, so writeTo
     * later drops that string's tag.
     */
    public QQFriendInfo(long uin, String avatar, int hasFollow, int hasFollowMe, int userFlag, String qqNick, String appNick, int isInvite) {
        this.uin = 0L;
        this.avatar = "";
        this.hasFollow = 0;
        this.hasFollowMe = 0;
        this.userFlag = 0;
        this.qqNick = "";
        this.appNick = "";
        this.isInvite = 0;
        this.uin = uin;
        this.avatar = avatar;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.userFlag = userFlag;
        this.qqNick = qqNick;
        this.appNick = appNick;
        this.isInvite = isInvite;
    }
    
    @Override
    public void writeTo(JceOutputStream output) {
        // Tags run in declaration order from 0 to 7. readFrom uses the same numbers, so any tag
        // change must be made in both methods together.
        output.write(this.uin, 0);
        if (this.avatar != null) {
            output.write(this.avatar, 1);
        }
        output.write(this.hasFollow, 2);
        output.write(this.hasFollowMe, 3);
        output.write(this.userFlag, 4);
        if (this.qqNick != null) {
            output.write(this.qqNick, 5);
        }
        if (this.appNick != null) {
            output.write(this.appNick, 6);
        }
        output.write(this.isInvite, 7);
    }
    
    @Override
    public void readFrom(JceInputStream input) {
        // Each primitive read passes the field's current value as the fallback. An instance reused
        // for decoding therefore keeps its old value for any primitive tag the stream lacks.
        this.uin = input.read(this.uin, 0, false);
        this.avatar = input.readString(1, false);
        this.hasFollow = input.read(this.hasFollow, 2, false);
        this.hasFollowMe = input.read(this.hasFollowMe, 3, false);
        this.userFlag = input.read(this.userFlag, 4, false);
        this.qqNick = input.readString(5, false);
        this.appNick = input.readString(6, false);
        this.isInvite = input.read(this.isInvite, 7, false);
    }
    
    /**
     * For example, new QQFriendInfo(42L) gives uin 42, empty avatar, qqNick and appNick, and zero
     * for the four ints. writeTo then emits all eight tags, with the strings as empty values.
     */
    public QQFriendInfo(long uin) {
        this.uin = 0L;
        this.avatar = "";
        this.hasFollow = 0;
        this.hasFollowMe = 0;
        this.userFlag = 0;
        this.qqNick = "";
        this.appNick = "";
        this.isInvite = 0;
        this.uin = uin;
    }
    
    /**
     * Adds avatar to the uin. Passing null here makes writeTo skip tag 1, unlike the empty
     * default.
     */
    public QQFriendInfo(long uin, String avatar) {
        this.uin = 0L;
        this.avatar = "";
        this.hasFollow = 0;
        this.hasFollowMe = 0;
        this.userFlag = 0;
        this.qqNick = "";
        this.appNick = "";
        this.isInvite = 0;
        this.uin = uin;
        this.avatar = avatar;
    }
    
    /**
     * Sets uin, avatar and hasFollow. hasFollowMe, userFlag and isInvite stay 0 but are still
     * written on tags 3, 4 and 7.
     */
    public QQFriendInfo(long uin, String avatar, int hasFollow) {
        this.uin = 0L;
        this.avatar = "";
        this.hasFollow = 0;
        this.hasFollowMe = 0;
        this.userFlag = 0;
        this.qqNick = "";
        this.appNick = "";
        this.isInvite = 0;
        this.uin = uin;
        this.avatar = avatar;
        this.hasFollow = hasFollow;
    }
    
    public QQFriendInfo(long uin, String avatar, int hasFollow, int hasFollowMe) {
        this.uin = 0L;
        this.avatar = "";
        this.hasFollow = 0;
        this.hasFollowMe = 0;
        this.userFlag = 0;
        this.qqNick = "";
        this.appNick = "";
        this.isInvite = 0;
        this.uin = uin;
        this.avatar = avatar;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
    }
    
    /**
     * Sets the first five fields. qqNick and appNick stay empty strings and still go out on tags 5
     * and 6.
     */
    public QQFriendInfo(long uin, String avatar, int hasFollow, int hasFollowMe, int userFlag) {
        this.uin = 0L;
        this.avatar = "";
        this.hasFollow = 0;
        this.hasFollowMe = 0;
        this.userFlag = 0;
        this.qqNick = "";
        this.appNick = "";
        this.isInvite = 0;
        this.uin = uin;
        this.avatar = avatar;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.userFlag = userFlag;
    }
    
    /**
     * Stops before appNick and isInvite, which stay as the empty string and 0.
     */
    public QQFriendInfo(long uin, String avatar, int hasFollow, int hasFollowMe, int userFlag, String qqNick) {
        this.uin = 0L;
        this.avatar = "";
        this.hasFollow = 0;
        this.hasFollowMe = 0;
        this.userFlag = 0;
        this.qqNick = "";
        this.appNick = "";
        this.isInvite = 0;
        this.uin = uin;
        this.avatar = avatar;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.userFlag = userFlag;
        this.qqNick = qqNick;
    }
    
    /**
     * Covers every field except isInvite, which stays 0 and is still written on tag 7.
     */
    public QQFriendInfo(long uin, String avatar, int hasFollow, int hasFollowMe, int userFlag, String qqNick, String appNick) {
        this.uin = 0L;
        this.avatar = "";
        this.hasFollow = 0;
        this.hasFollowMe = 0;
        this.userFlag = 0;
        this.qqNick = "";
        this.appNick = "";
        this.isInvite = 0;
        this.uin = uin;
        this.avatar = avatar;
        this.hasFollow = hasFollow;
        this.hasFollowMe = hasFollowMe;
        this.userFlag = userFlag;
        this.qqNick = qqNick;
        this.appNick = appNick;
    }
}
