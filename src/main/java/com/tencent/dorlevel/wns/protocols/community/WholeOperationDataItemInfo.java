/*
 * Holds one dated row of operation counters as a JCE struct: date at tag 0, sum at tag 1, then the
 * same seven counters as WholeDataSumInfo at tags 2 to 8. writeTo always emits all nine ints, and
 * readFrom treats each tag as optional and matches fields by tag number. The tags are shifted
 * relative to WholeDataSumInfo (for example, up is tag 2 here but tag 0 there), so the two structs
 * are not wire compatible.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class WholeOperationDataItemInfo extends JceStruct
{
    private static final long serialVersionUID = 0L;
    /**
     * A plain int with no format check here; its encoding is whatever the caller puts in it.
     */
    public int date = 0;
    public int sum = 0;
    public int up = 0;
    public int down = 0;
    public int addTag = 0;
    public int score = 0;
    public int recommend = 0;
    public int star = 0;
    public int top = 0;

    public WholeOperationDataItemInfo()
    {
    }

    /**
     * The overloads set fields in tag order starting from date. For example, new
     * WholeOperationDataItemInfo(7, 5) writes date=7, sum=5 and zero for tags 2 to 8.
     */
    public WholeOperationDataItemInfo(int date_) {
        date = date_;
    }

    public WholeOperationDataItemInfo(int date_, int sum_) {
        date = date_;
        sum = sum_;
    }

    public WholeOperationDataItemInfo(int date_, int sum_, int up_) {
        date = date_;
        sum = sum_;
        up = up_;
    }

    public WholeOperationDataItemInfo(int date_, int sum_, int up_, int down_) {
        date = date_;
        sum = sum_;
        up = up_;
        down = down_;
    }

    public WholeOperationDataItemInfo(int date_, int sum_, int up_, int down_, int addTag_) {
        date = date_;
        sum = sum_;
        up = up_;
        down = down_;
        addTag = addTag_;
    }

    public WholeOperationDataItemInfo(int date_, int sum_, int up_, int down_, int addTag_, int score_) {
        date = date_;
        sum = sum_;
        up = up_;
        down = down_;
        addTag = addTag_;
        score = score_;
    }

    public WholeOperationDataItemInfo(int date_, int sum_, int up_, int down_, int addTag_, int score_, int recommend_) {
        date = date_;
        sum = sum_;
        up = up_;
        down = down_;
        addTag = addTag_;
        score = score_;
        recommend = recommend_;
    }

    public WholeOperationDataItemInfo(int date_, int sum_, int up_, int down_, int addTag_, int score_, int recommend_, int star_) {
        date = date_;
        sum = sum_;
        up = up_;
        down = down_;
        addTag = addTag_;
        score = score_;
        recommend = recommend_;
        star = star_;
    }

    public WholeOperationDataItemInfo(int date_, int sum_, int up_, int down_, int addTag_, int score_, int recommend_, int star_, int top_) {
        date = date_;
        sum = sum_;
        up = up_;
        down = down_;
        addTag = addTag_;
        score = score_;
        recommend = recommend_;
        star = star_;
        top = top_;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Fields are written in ascending tag order, which matches the order readFrom consumes
        // them.
        _os.write(date, 0);
        _os.write(sum, 1);
        _os.write(up, 2);
        _os.write(down, 3);
        _os.write(addTag, 4);
        _os.write(score, 5);
        _os.write(recommend, 6);
        _os.write(star, 7);
        _os.write(top, 8);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read returns the passed-in field value when its tag is missing, so a partially
        // encoded row decodes without error and keeps earlier values for the absent tags.
        date = _is.read(date, 0, false);
        sum = _is.read(sum, 1, false);
        up = _is.read(up, 2, false);
        down = _is.read(down, 3, false);
        addTag = _is.read(addTag, 4, false);
        score = _is.read(score, 5, false);
        recommend = _is.read(recommend, 6, false);
        star = _is.read(star, 7, false);
        top = _is.read(top, 8, false);
    }
}
