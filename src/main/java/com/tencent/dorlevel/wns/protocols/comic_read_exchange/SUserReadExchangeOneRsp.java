/*
 * Describes one entry of the reading-list reply: a time, a type, an exchange count, title and
 * description text, an exchange time, a comic id and name, and an expiry value under JCE tags 0 to
 * 8. SGetReadListRsp decodes a list of these using one instance as its template. The class
 * resembles SUserReadExchangeOne but uses a different field set and tag layout, so the two cannot
 * decode each other's bytes.
 */
package com.tencent.dorlevel.wns.protocols.comic_read_exchange;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUserReadExchangeOneRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int time = 0;
    public int type = 0;
    public int exchangeNum = 0;
    public String title = "";
    public String desc = "";
    public int exchangeTime = 0;
    public String comicId = "";
    public String comicName = "";
    public int expireTs = 0;

    public SUserReadExchangeOneRsp() {
    }

    /**
     * The constructors follow tag order, with each adding the next field. For example, the
     * four-argument form sets time, type, exchangeNum and title, and leaves desc, comicId and
     * comicName as "" and exchangeTime and expireTs as 0.
     */
    public SUserReadExchangeOneRsp(int time) {
        this.time = time;
    }

    public SUserReadExchangeOneRsp(int time, int type) {
        this.time = time;
        this.type = type;
    }

    public SUserReadExchangeOneRsp(int time, int type, int exchangeNum) {
        this.time = time;
        this.type = type;
        this.exchangeNum = exchangeNum;
    }

    public SUserReadExchangeOneRsp(int time, int type, int exchangeNum, String title) {
        this.time = time;
        this.type = type;
        this.exchangeNum = exchangeNum;
        this.title = title;
    }

    public SUserReadExchangeOneRsp(int time, int type, int exchangeNum, String title, String desc) {
        this.time = time;
        this.type = type;
        this.exchangeNum = exchangeNum;
        this.title = title;
        this.desc = desc;
    }

    public SUserReadExchangeOneRsp(int time, int type, int exchangeNum, String title, String desc, int exchangeTime) {
        this.time = time;
        this.type = type;
        this.exchangeNum = exchangeNum;
        this.title = title;
        this.desc = desc;
        this.exchangeTime = exchangeTime;
    }

    public SUserReadExchangeOneRsp(int time, int type, int exchangeNum, String title, String desc, int exchangeTime, String comicId) {
        this.time = time;
        this.type = type;
        this.exchangeNum = exchangeNum;
        this.title = title;
        this.desc = desc;
        this.exchangeTime = exchangeTime;
        this.comicId = comicId;
    }

    public SUserReadExchangeOneRsp(int time, int type, int exchangeNum, String title, String desc, int exchangeTime, String comicId, String comicName) {
        this.time = time;
        this.type = type;
        this.exchangeNum = exchangeNum;
        this.title = title;
        this.desc = desc;
        this.exchangeTime = exchangeTime;
        this.comicId = comicId;
        this.comicName = comicName;
    }

    public SUserReadExchangeOneRsp(int time, int type, int exchangeNum, String title, String desc, int exchangeTime, String comicId, String comicName, int expireTs) {
        this.time = time;
        this.type = type;
        this.exchangeNum = exchangeNum;
        this.title = title;
        this.desc = desc;
        this.exchangeTime = exchangeTime;
        this.comicId = comicId;
        this.comicName = comicName;
        this.expireTs = expireTs;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.time, 0);
        output.write(this.type, 1);
        output.write(this.exchangeNum, 2);
        // Each of the four string fields (tags 3, 4, 6 and 7) is written only when non-null. A
        // null title, for instance, removes tag 3 from the output rather than sending an empty
        // string.
        String title = this.title;
        if (title != null) {
            output.write(title, 3);
        }
        String desc = this.desc;
        if (desc != null) {
            output.write(desc, 4);
        }
        output.write(this.exchangeTime, 5);
        String comicId = this.comicId;
        if (comicId != null) {
            output.write(comicId, 6);
        }
        String comicName = this.comicName;
        if (comicName != null) {
            output.write(comicName, 7);
        }
        output.write(this.expireTs, 8);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Tags are read in ascending order, matching writeTo. Int fields use their current values
        // as the fallback when a tag is absent.
        this.time = input.read(this.time, 0, false);
        this.type = input.read(this.type, 1, false);
        this.exchangeNum = input.read(this.exchangeNum, 2, false);
        // The string fields pass no prior value to readString, so unlike the int fields they do
        // not retain what the instance held before the decode.
        this.title = input.readString(3, false);
        this.desc = input.readString(4, false);
        this.exchangeTime = input.read(this.exchangeTime, 5, false);
        this.comicId = input.readString(6, false);
        this.comicName = input.readString(7, false);
        // expireTs is the last tag, 8. A new field would need a tag number that no existing field
        // uses.
        this.expireTs = input.read(this.expireTs, 8, false);
    }
}
