/*
 * Holds nine numeric fields for JCE transport. writeTo writes every field unconditionally under
 * tags 0 through 8, and readFrom reads the same tags in the same order, so there is no
 * optional-field logic on the write side. The constructors accept a growing prefix of date, qq,
 * up, down, addTag, score, recommend, star and top. That prefix order is also the tag order,
 * unlike the alphabetical declaration order of the fields.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UserOperationDataItemInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public int addTag = 0;
    public int date = 0;
    public int down = 0;
    public int recommend = 0;
    /**
     * qq is the only long field; it goes through the long overloads at tag 1, so values beyond the
     * int range are kept.
     */
    public long qq = 0;
    public int score = 0;
    public int star = 0;
    public int top = 0;
    public int up = 0;

    public UserOperationDataItemInfo() {
    }

    public UserOperationDataItemInfo(int date) {
        this.date = date;
    }

    /**
     * Example: new UserOperationDataItemInfo(20, 5L) leaves up through top at 0, and writeTo still
     * emits all nine tags, carrying those zeros.
     */
    public UserOperationDataItemInfo(int date, long qq) {
        this.date = date;
        this.qq = qq;
    }

    public UserOperationDataItemInfo(int date, long qq, int up) {
        this.date = date;
        this.qq = qq;
        this.up = up;
    }

    public UserOperationDataItemInfo(int date, long qq, int up, int down) {
        this.date = date;
        this.qq = qq;
        this.up = up;
        this.down = down;
    }

    public UserOperationDataItemInfo(int date, long qq, int up, int down, int addTag) {
        this.date = date;
        this.qq = qq;
        this.up = up;
        this.down = down;
        this.addTag = addTag;
    }

    public UserOperationDataItemInfo(int date, long qq, int up, int down, int addTag, int score) {
        this.date = date;
        this.qq = qq;
        this.up = up;
        this.down = down;
        this.addTag = addTag;
        this.score = score;
    }

    public UserOperationDataItemInfo(int date, long qq, int up, int down, int addTag, int score, int recommend) {
        this.date = date;
        this.qq = qq;
        this.up = up;
        this.down = down;
        this.addTag = addTag;
        this.score = score;
        this.recommend = recommend;
    }

    public UserOperationDataItemInfo(int date, long qq, int up, int down, int addTag, int score, int recommend, int star) {
        this.date = date;
        this.qq = qq;
        this.up = up;
        this.down = down;
        this.addTag = addTag;
        this.score = score;
        this.recommend = recommend;
        this.star = star;
    }

    public UserOperationDataItemInfo(int date, long qq, int up, int down, int addTag, int score, int recommend, int star, int top) {
        this.date = date;
        this.qq = qq;
        this.up = up;
        this.down = down;
        this.addTag = addTag;
        this.score = score;
        this.recommend = recommend;
        this.star = star;
        this.top = top;
    }

    @Override
    public void writeTo(JceOutputStream plugin) {
        // Writes go in ascending tag order, matching the read order below; moving a field to
        // another tag must be done in both methods.
        plugin.write(this.date, 0);
        plugin.write(this.qq, 1);
        plugin.write(this.up, 2);
        plugin.write(this.down, 3);
        plugin.write(this.addTag, 4);
        plugin.write(this.score, 5);
        plugin.write(this.recommend, 6);
        plugin.write(this.star, 7);
        plugin.write(this.top, 8);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Every read passes the current field value as the fallback, so a tag missing from the
        // stream leaves that field unchanged. Reading into an instance built with up = 3 from
        // bytes that lack tag 2 keeps up at 3.
        this.date = input.read(this.date, 0, false);
        this.qq = input.read(this.qq, 1, false);
        this.up = input.read(this.up, 2, false);
        this.down = input.read(this.down, 3, false);
        this.addTag = input.read(this.addTag, 4, false);
        this.score = input.read(this.score, 5, false);
        this.recommend = input.read(this.recommend, 6, false);
        this.star = input.read(this.star, 7, false);
        this.top = input.read(this.top, 8, false);
    }
}
