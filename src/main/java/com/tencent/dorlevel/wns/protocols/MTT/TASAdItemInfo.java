/*
 * Describes an item by a position string, a type code, image width and height, an optional
 * GameTagInfo struct and a tab id, for JCE encoding under tags 0 to 5. writeTo skips the string
 * and the struct when they are null but always writes the four ints. readFrom reads every tag as
 * optional. The constructors fill a growing prefix of the fields in tag order.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TASAdItemInfo extends JceStruct {
    public String sPosId = "";
    public int eType = 0;
    public int nImgWidth = 0;
    /**
     * Set from the imgHeight constructor argument and carried at tag 3.
     */
    public int nImgHight = 0;
    public GameTagInfo stGameTagInfo = null;
    public int iTabId = 0;
    private static final long serialVersionUID = 0;
    static int cache_eType = 0;
    /**
     * A type sample for decoding the struct at tag 4; it is static, so every instance shares it.
     */
    static GameTagInfo cache_stGameTagInfo = new GameTagInfo();

    public TASAdItemInfo() {
    }

    public TASAdItemInfo(String posId) {
        this.sPosId = posId;
    }

    public TASAdItemInfo(String posId, int type) {
        this.sPosId = posId;
        this.eType = type;
    }

    public TASAdItemInfo(String posId, int type, int imgWidth) {
        this.sPosId = posId;
        this.eType = type;
        this.nImgWidth = imgWidth;
    }

    public TASAdItemInfo(String posId, int type, int imgWidth, int imgHeight) {
        this.sPosId = posId;
        this.eType = type;
        this.nImgWidth = imgWidth;
        this.nImgHight = imgHeight;
    }

    public TASAdItemInfo(String posId, int type, int imgWidth, int imgHeight, GameTagInfo gameTagInfo) {
        this.sPosId = posId;
        this.eType = type;
        this.nImgWidth = imgWidth;
        this.nImgHight = imgHeight;
        this.stGameTagInfo = gameTagInfo;
    }

    public TASAdItemInfo(String posId, int type, int imgWidth, int imgHeight, GameTagInfo gameTagInfo, int tabId) {
        this.sPosId = posId;
        this.eType = type;
        this.nImgWidth = imgWidth;
        this.nImgHight = imgHeight;
        this.stGameTagInfo = gameTagInfo;
        this.iTabId = tabId;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.sPosId != null) {
            out.write(this.sPosId, 0);
        }
        out.write(this.eType, 1);
        out.write(this.nImgWidth, 2);
        out.write(this.nImgHight, 3);
        if (this.stGameTagInfo != null) {
            out.write(this.stGameTagInfo, 4);
        }
        out.write(this.iTabId, 5);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.sPosId = in.readString(0, false);
        // Each int read passes the current value as its default, so an absent tag leaves that
        // field unchanged: a fresh object read from a stream holding only tag 0 keeps eType, both
        // image sizes and iTabId at 0.
        this.eType = in.read(this.eType, 1, false);
        this.nImgWidth = in.read(this.nImgWidth, 2, false);
        this.nImgHight = in.read(this.nImgHight, 3, false);
        this.stGameTagInfo = (GameTagInfo) in.read(cache_stGameTagInfo, 4, false);
        this.iTabId = in.read(this.iTabId, 5, false);
    }
}
