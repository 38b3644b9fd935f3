/*
 * Holds one task record (name, count, date and an optional gift pack) and converts it to and from
 * the JCE tagged binary format under tags 0 to 3. The constructors fill a leading subset of those
 * fields in tag order, and writeTo and readFrom must keep the same tag for each field.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 任务信息
 */

public final class BoWanTask extends JceStruct {

    /**
     * Shared static template passed to the reader so it knows which struct type to decode at tag
     * 3; this class never writes it.
     */
    static GiftPackInfo cache_giftPack = new GiftPackInfo();
    private static final long serialVersionUID = 0L;
    /**
     * 任务名称
     */
    public String taskName = "";
    public int count = 0;
    public int date = 0;
    /**
     * 礼包
     */
    public GiftPackInfo giftPack = null;

    public BoWanTask() {
    }

    public BoWanTask(String taskName) {
        this.taskName = taskName;
    }

    public BoWanTask(String taskName, int count) {
        this.taskName = taskName;
        this.count = count;
    }

    public BoWanTask(String taskName, int count, int date) {
        this.taskName = taskName;
        this.count = count;
        this.date = date;
    }

    public BoWanTask(String taskName, int count, int date, GiftPackInfo giftPack) {
        this.taskName = taskName;
        this.count = count;
        this.date = date;
        this.giftPack = giftPack;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are left out of the stream, which is why readFrom reads every tag as
        // optional.
        if (null != this.taskName) {
            _os.write(this.taskName, 0);
        }
        _os.write(this.count, 1);
        _os.write(this.date, 2);
        if (null != this.giftPack) {
            _os.write(this.giftPack, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The initial "" is replaced by whatever readString returns, so it does not act as a
        // fallback.
        this.taskName = _is.readString(0, false);
        this.count = _is.read(this.count, 1, false);
        this.date = _is.read(this.date, 2, false);
        this.giftPack = (GiftPackInfo) _is.read(cache_giftPack, 3, false);
    }
}
