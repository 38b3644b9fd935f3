/*
 * Holds one set of rating counts for a subtype string (recommend and not-recommend tallies, an
 * offline count, five star-level counts and a total) and converts it to and from the JCE tagged
 * binary format. Each constructor first assigns every field's default and then overwrites a
 * leading run of fields in tag order. So an instance built with k arguments carries the first k
 * values, and zeros after them. writeTo and readFrom share the tag numbers 0 to 9, and a peer must
 * use the same numbers to read what is written here.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class StatisticalData extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * The star-level fields are declared in a different order from their tags; the wire order is
     * fixed only by writeTo and readFrom, not by this declaration list.
     */
    public int fiveStarLevel;
    public int fourStarLevel;
    public int notRecommend;
    public int offline;
    public int oneStarLevel;
    public int recommend;
    /**
     * Tag 0, and the only field that can be absent from the output, because writeTo skips it when
     * null.
     */
    public String subType;
    public int threeStarLevel;
    /**
     * Tag 9, stored exactly as passed or read; no code here derives it from the five star counts,
     * so a caller that edits one of them must keep total in step itself.
     */
    public int total;
    public int twoStarLevel;

    /**
     * All counts start at 0 and subType at the empty string, so an instance from this constructor
     * writes all ten tags.
     */
    public StatisticalData() {
        this.subType = "";
        this.recommend = 0;
        this.notRecommend = 0;
        this.offline = 0;
        this.oneStarLevel = 0;
        this.twoStarLevel = 0;
        this.threeStarLevel = 0;
        this.fourStarLevel = 0;
        this.fiveStarLevel = 0;
        this.total = 0;
    }

    /**
     * The defaults are assigned before the parameter, so a null subType argument ends up null and
     * tag 0 is then left out by writeTo.
     */
    public StatisticalData(String subType) {
        this.subType = "";
        this.recommend = 0;
        this.notRecommend = 0;
        this.offline = 0;
        this.oneStarLevel = 0;
        this.twoStarLevel = 0;
        this.threeStarLevel = 0;
        this.fourStarLevel = 0;
        this.fiveStarLevel = 0;
        this.total = 0;
        this.subType = subType;
    }

    /**
     * For example, new StatisticalData("a", 3) yields recommend 3 and zero for notRecommend
     * through total.
     */
    public StatisticalData(String subType, int recommend) {
        this.subType = "";
        this.recommend = 0;
        this.notRecommend = 0;
        this.offline = 0;
        this.oneStarLevel = 0;
        this.twoStarLevel = 0;
        this.threeStarLevel = 0;
        this.fourStarLevel = 0;
        this.fiveStarLevel = 0;
        this.total = 0;
        this.subType = subType;
        this.recommend = recommend;
    }

    public StatisticalData(String subType, int recommend, int notRecommend) {
        this.subType = "";
        this.recommend = 0;
        this.notRecommend = 0;
        this.offline = 0;
        this.oneStarLevel = 0;
        this.twoStarLevel = 0;
        this.threeStarLevel = 0;
        this.fourStarLevel = 0;
        this.fiveStarLevel = 0;
        this.total = 0;
        this.subType = subType;
        this.recommend = recommend;
        this.notRecommend = notRecommend;
    }

    public StatisticalData(String subType, int recommend, int notRecommend, int offline) {
        this.subType = "";
        this.recommend = 0;
        this.notRecommend = 0;
        this.offline = 0;
        this.oneStarLevel = 0;
        this.twoStarLevel = 0;
        this.threeStarLevel = 0;
        this.fourStarLevel = 0;
        this.fiveStarLevel = 0;
        this.total = 0;
        this.subType = subType;
        this.recommend = recommend;
        this.notRecommend = notRecommend;
        this.offline = offline;
    }

    public StatisticalData(String subType, int recommend, int notRecommend, int offline, int oneStarLevel) {
        this.subType = "";
        this.recommend = 0;
        this.notRecommend = 0;
        this.offline = 0;
        this.oneStarLevel = 0;
        this.twoStarLevel = 0;
        this.threeStarLevel = 0;
        this.fourStarLevel = 0;
        this.fiveStarLevel = 0;
        this.total = 0;
        this.subType = subType;
        this.recommend = recommend;
        this.notRecommend = notRecommend;
        this.offline = offline;
        this.oneStarLevel = oneStarLevel;
    }

    public StatisticalData(String subType, int recommend, int notRecommend, int offline, int oneStarLevel, int twoStarLevel) {
        this.subType = "";
        this.recommend = 0;
        this.notRecommend = 0;
        this.offline = 0;
        this.oneStarLevel = 0;
        this.twoStarLevel = 0;
        this.threeStarLevel = 0;
        this.fourStarLevel = 0;
        this.fiveStarLevel = 0;
        this.total = 0;
        this.subType = subType;
        this.recommend = recommend;
        this.notRecommend = notRecommend;
        this.offline = offline;
        this.oneStarLevel = oneStarLevel;
        this.twoStarLevel = twoStarLevel;
    }

    public StatisticalData(String subType, int recommend, int notRecommend, int offline, int oneStarLevel, int twoStarLevel, int threeStarLevel) {
        this.subType = "";
        this.recommend = 0;
        this.notRecommend = 0;
        this.offline = 0;
        this.oneStarLevel = 0;
        this.twoStarLevel = 0;
        this.threeStarLevel = 0;
        this.fourStarLevel = 0;
        this.fiveStarLevel = 0;
        this.total = 0;
        this.subType = subType;
        this.recommend = recommend;
        this.notRecommend = notRecommend;
        this.offline = offline;
        this.oneStarLevel = oneStarLevel;
        this.twoStarLevel = twoStarLevel;
        this.threeStarLevel = threeStarLevel;
    }

    public StatisticalData(String subType, int recommend, int notRecommend, int offline, int oneStarLevel, int twoStarLevel, int threeStarLevel, int fourStarLevel) {
        this.subType = "";
        this.recommend = 0;
        this.notRecommend = 0;
        this.offline = 0;
        this.oneStarLevel = 0;
        this.twoStarLevel = 0;
        this.threeStarLevel = 0;
        this.fourStarLevel = 0;
        this.fiveStarLevel = 0;
        this.total = 0;
        this.subType = subType;
        this.recommend = recommend;
        this.notRecommend = notRecommend;
        this.offline = offline;
        this.oneStarLevel = oneStarLevel;
        this.twoStarLevel = twoStarLevel;
        this.threeStarLevel = threeStarLevel;
        this.fourStarLevel = fourStarLevel;
    }

    public StatisticalData(String subType, int recommend, int notRecommend, int offline, int oneStarLevel, int twoStarLevel, int threeStarLevel, int fourStarLevel, int fiveStarLevel) {
        this.subType = "";
        this.recommend = 0;
        this.notRecommend = 0;
        this.offline = 0;
        this.oneStarLevel = 0;
        this.twoStarLevel = 0;
        this.threeStarLevel = 0;
        this.fourStarLevel = 0;
        this.fiveStarLevel = 0;
        this.total = 0;
        this.subType = subType;
        this.recommend = recommend;
        this.notRecommend = notRecommend;
        this.offline = offline;
        this.oneStarLevel = oneStarLevel;
        this.twoStarLevel = twoStarLevel;
        this.threeStarLevel = threeStarLevel;
        this.fourStarLevel = fourStarLevel;
        this.fiveStarLevel = fiveStarLevel;
    }

    /**
     * Only this overload sets all ten fields; every shorter one leaves the trailing fields at
     * their defaults.
     */
    public StatisticalData(String subType, int recommend, int notRecommend, int offline, int oneStarLevel, int twoStarLevel, int threeStarLevel, int fourStarLevel, int fiveStarLevel, int total) {
        this.subType = "";
        this.recommend = 0;
        this.notRecommend = 0;
        this.offline = 0;
        this.oneStarLevel = 0;
        this.twoStarLevel = 0;
        this.threeStarLevel = 0;
        this.fourStarLevel = 0;
        this.fiveStarLevel = 0;
        this.total = 0;
        this.subType = subType;
        this.recommend = recommend;
        this.notRecommend = notRecommend;
        this.offline = offline;
        this.oneStarLevel = oneStarLevel;
        this.twoStarLevel = twoStarLevel;
        this.threeStarLevel = threeStarLevel;
        this.fourStarLevel = fourStarLevel;
        this.fiveStarLevel = fiveStarLevel;
        this.total = total;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The null check skips tag 0 rather than handing null to the stream; the nine int tags
        // after it are written on every call, even when zero.
        if (this.subType != null) {
            _os.write(this.subType, 0);
        }
        _os.write(this.recommend, 1);
        _os.write(this.notRecommend, 2);
        _os.write(this.offline, 3);
        _os.write(this.oneStarLevel, 4);
        _os.write(this.twoStarLevel, 5);
        _os.write(this.threeStarLevel, 6);
        _os.write(this.fourStarLevel, 7);
        _os.write(this.fiveStarLevel, 8);
        // total goes out last under tag 9, the same position it holds as the final parameter of
        // the widest constructor.
        _os.write(this.total, 9);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // No fallback value is passed to readString, so whatever the stream yields for a missing
        // tag 0 replaces the subType held before the call.
        this.subType = _is.readString(0, false);
        // Each int read passes the field's current value as the fallback, so a tag missing from
        // the input leaves that field as it was; the false flag makes every tag optional.
        this.recommend = _is.read(this.recommend, 1, false);
        this.notRecommend = _is.read(this.notRecommend, 2, false);
        this.offline = _is.read(this.offline, 3, false);
        this.oneStarLevel = _is.read(this.oneStarLevel, 4, false);
        this.twoStarLevel = _is.read(this.twoStarLevel, 5, false);
        this.threeStarLevel = _is.read(this.threeStarLevel, 6, false);
        this.fourStarLevel = _is.read(this.fourStarLevel, 7, false);
        this.fiveStarLevel = _is.read(this.fiveStarLevel, 8, false);
        this.total = _is.read(this.total, 9, false);
    }
}
