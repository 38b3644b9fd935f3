/*
 * Carries eight integer counters as a JCE struct; writeTo writes them under tags 0 to 7 and
 * readFrom reads them back under the same tags. All counters are always written, zeros included,
 * and all are optional on read. WholeOperationDataItemInfo uses the same counter names but
 * different tags, so one struct cannot be decoded as the other.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WholeDataSumInfo extends JceStruct
{
    private static final long serialVersionUID = 0L;
    public int up = 0;
    public int down = 0;
    public int addTag = 0;
    public int score = 0;
    public int recommend = 0;
    public int star = 0;
    public int top = 0;
    /**
     * Stored exactly as given. No code here derives it from the other counters, so it is only as
     * consistent as the caller makes it.
     */
    public int sum = 0;

    public WholeDataSumInfo()
    {
    }

    /**
     * Each constructor sets a leading run of fields in tag order. For example, new
     * WholeDataSumInfo(3, 1) writes up=3, down=1 and zero for tags 2 to 7.
     */
    public WholeDataSumInfo(int up_) {
        up = up_;
    }

    public WholeDataSumInfo(int up_, int down_) {
        up = up_;
        down = down_;
    }

    public WholeDataSumInfo(int up_, int down_, int addTag_) {
        up = up_;
        down = down_;
        addTag = addTag_;
    }

    public WholeDataSumInfo(int up_, int down_, int addTag_, int score_) {
        up = up_;
        down = down_;
        addTag = addTag_;
        score = score_;
    }

    public WholeDataSumInfo(int up_, int down_, int addTag_, int score_, int recommend_) {
        up = up_;
        down = down_;
        addTag = addTag_;
        score = score_;
        recommend = recommend_;
    }

    public WholeDataSumInfo(int up_, int down_, int addTag_, int score_, int recommend_, int star_) {
        up = up_;
        down = down_;
        addTag = addTag_;
        score = score_;
        recommend = recommend_;
        star = star_;
    }

    public WholeDataSumInfo(int up_, int down_, int addTag_, int score_, int recommend_, int star_, int top_) {
        up = up_;
        down = down_;
        addTag = addTag_;
        score = score_;
        recommend = recommend_;
        star = star_;
        top = top_;
    }

    public WholeDataSumInfo(int up_, int down_, int addTag_, int score_, int recommend_, int star_, int top_, int sum_) {
        up = up_;
        down = down_;
        addTag = addTag_;
        score = score_;
        recommend = recommend_;
        star = star_;
        top = top_;
        sum = sum_;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(up, 0);
        _os.write(down, 1);
        _os.write(addTag, 2);
        _os.write(score, 3);
        _os.write(recommend, 4);
        _os.write(star, 5);
        _os.write(top, 6);
        _os.write(sum, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // When a tag is absent from the stream, the read returns the value passed in, so decoding
        // into a reused instance keeps its old counters for the missing tags.
        up = _is.read(up, 0, false);
        down = _is.read(down, 1, false);
        addTag = _is.read(addTag, 2, false);
        score = _is.read(score, 3, false);
        recommend = _is.read(recommend, 4, false);
        star = _is.read(star, 5, false);
        top = _is.read(top, 6, false);
        sum = _is.read(sum, 7, false);
    }
}
