/*
 * Records one exchange entry as a JCE struct: reading time, exchange type, count and time, a comic
 * id, an expiry value, a task id and a prize string, under tags 0 to 7. It appears as the value
 * type inside SUserReadExchangeDay's map. Its expireTs sits at tag 5, while the similar field in
 * SUserReadExchangeOneRsp is at tag 8, so the two classes are not wire-compatible with each other.
 */
package com.tencent.dorlevel.wns.protocols.comic_read_exchange;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUserReadExchangeOne extends JceStruct {
    private static final long serialVersionUID = 0;
    static int cache_exchangeType = 0;
    public int readTime = 0;
    public int exchangeType = 0;
    public int exchangeNum = 0;
    public int exchangeTime = 0;
    public String sComicId = "";
    public int expireTs = 0;
    public int taskId = 0;
    public String prize = "";

    public SUserReadExchangeOne() {
    }

    /**
     * The constructors take fields in tag order and each sets one more field than the last. Fields
     * not passed keep their initialisers: 0 for ints and "" for the two strings.
     */
    public SUserReadExchangeOne(int readTime) {
        this.readTime = readTime;
    }

    public SUserReadExchangeOne(int readTime, int exchangeType) {
        this.readTime = readTime;
        this.exchangeType = exchangeType;
    }

    public SUserReadExchangeOne(int readTime, int exchangeType, int exchangeNum) {
        this.readTime = readTime;
        this.exchangeType = exchangeType;
        this.exchangeNum = exchangeNum;
    }

    public SUserReadExchangeOne(int readTime, int exchangeType, int exchangeNum, int exchangeTime) {
        this.readTime = readTime;
        this.exchangeType = exchangeType;
        this.exchangeNum = exchangeNum;
        this.exchangeTime = exchangeTime;
    }

    public SUserReadExchangeOne(int readTime, int exchangeType, int exchangeNum, int exchangeTime, String sComicId) {
        this.readTime = readTime;
        this.exchangeType = exchangeType;
        this.exchangeNum = exchangeNum;
        this.exchangeTime = exchangeTime;
        this.sComicId = sComicId;
    }

    public SUserReadExchangeOne(int readTime, int exchangeType, int exchangeNum, int exchangeTime, String sComicId, int expireTs) {
        this.readTime = readTime;
        this.exchangeType = exchangeType;
        this.exchangeNum = exchangeNum;
        this.exchangeTime = exchangeTime;
        this.sComicId = sComicId;
        this.expireTs = expireTs;
    }

    public SUserReadExchangeOne(int readTime, int exchangeType, int exchangeNum, int exchangeTime, String sComicId, int expireTs, int taskId) {
        this.readTime = readTime;
        this.exchangeType = exchangeType;
        this.exchangeNum = exchangeNum;
        this.exchangeTime = exchangeTime;
        this.sComicId = sComicId;
        this.expireTs = expireTs;
        this.taskId = taskId;
    }

    public SUserReadExchangeOne(int readTime, int exchangeType, int exchangeNum, int exchangeTime, String sComicId, int expireTs, int taskId, String prize) {
        this.readTime = readTime;
        this.exchangeType = exchangeType;
        this.exchangeNum = exchangeNum;
        this.exchangeTime = exchangeTime;
        this.sComicId = sComicId;
        this.expireTs = expireTs;
        this.taskId = taskId;
        this.prize = prize;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.readTime, 0);
        output.write(this.exchangeType, 1);
        output.write(this.exchangeNum, 2);
        output.write(this.exchangeTime, 3);
        // Each of the two string fields is written only when non-null. Tags 4 and 7 can therefore
        // be missing from the stream, while every int tag is always written.
        String sComicId = this.sComicId;
        if (sComicId != null) {
            output.write(sComicId, 4);
        }
        output.write(this.expireTs, 5);
        output.write(this.taskId, 6);
        String prize = this.prize;
        if (prize != null) {
            output.write(prize, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The int reads fall back to the object's current values when a tag is absent, so decoding
        // into a reused instance can leave old values in fields the sender omitted.
        this.readTime = input.read(this.readTime, 0, false);
        this.exchangeType = input.read(this.exchangeType, 1, false);
        this.exchangeNum = input.read(this.exchangeNum, 2, false);
        this.exchangeTime = input.read(this.exchangeTime, 3, false);
        // Both string tags are read with readString and no fallback argument, unlike the int tags,
        // so their prior values are not passed in as defaults.
        this.sComicId = input.readString(4, false);
        this.expireTs = input.read(this.expireTs, 5, false);
        this.taskId = input.read(this.taskId, 6, false);
        this.prize = input.readString(7, false);
    }
}
