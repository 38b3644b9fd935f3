/*
 * One danmaku entry as a JCE struct, used as the element type of QueryVideoDanmuRsp's list. It
 * mirrors PostVideoDanmuReq's display fields but adds an id and a uin, so its tags differ: content
 * is tag 1 here, not 2. writeTo and readFrom share tags 0 to 8, and every tag is optional on read.
 */
package com.tencent.dorlevel.wns.protocols.danmaku;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVideoDanmuDetail extends JceStruct {
    public String danmuId = "";
    public String content = "";
    public int frontSize = 0;
    public String frontColor = "";
    /**
     * Sits at tag 4, between frontColor and coordinateX, so any shift of tags breaks existing
     * readers.
     */
    public long uin = 0L;
    public int coordinateX = 0;
    public int coordinateY = 0;
    public long postTs = 0L;
    public long offsetTs = 0L;

    public SVideoDanmuDetail() {
    }

    public SVideoDanmuDetail(String danmuId, String content, int frontSize, String frontColor, long uin, int coordinateX, int coordinateY, long postTs, long offsetTs) {
        this.danmuId = danmuId;
        this.content = content;
        this.frontSize = frontSize;
        this.frontColor = frontColor;
        this.uin = uin;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.postTs = postTs;
        this.offsetTs = offsetTs;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the three strings can be skipped on write; all six numeric fields are always
        // written.
        if (null != this.danmuId) {
            _os.write(this.danmuId, 0);
        }
        if (null != this.content) {
            _os.write(this.content, 1);
        }
        _os.write(this.frontSize, 2);
        if (null != this.frontColor) {
            _os.write(this.frontColor, 3);
        }
        _os.write(this.uin, 4);
        _os.write(this.coordinateX, 5);
        _os.write(this.coordinateY, 6);
        _os.write(this.postTs, 7);
        _os.write(this.offsetTs, 8);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Strings take whatever readString yields for their tag, while numbers keep their current
        // value when their tag is absent.
        this.danmuId = _is.readString(0, false);
        this.content = _is.readString(1, false);
        this.frontSize = _is.read(this.frontSize, 2, false);
        this.frontColor = _is.readString(3, false);
        this.uin = _is.read(this.uin, 4, false);
        this.coordinateX = _is.read(this.coordinateX, 5, false);
        this.coordinateY = _is.read(this.coordinateY, 6, false);
        this.postTs = _is.read(this.postTs, 7, false);
        this.offsetTs = _is.read(this.offsetTs, 8, false);
    }
}
