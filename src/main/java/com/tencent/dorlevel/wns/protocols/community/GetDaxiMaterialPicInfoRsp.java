/*
 * Holds a picture-info reply as a JCE struct. A return code, a message, a nested
 * DaxiMaterialPicInfo and a status value sit at tags 0 to 3. writeTo omits a null message or
 * nested struct. readFrom reads every tag as optional and decodes tag 2 through the shared static
 * template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetDaxiMaterialPicInfoRsp extends JceStruct {

    /**
     * Shared template that tells the reader to decode tag 2 as a DaxiMaterialPicInfo.
     */
    static DaxiMaterialPicInfo cache_picInfo = new DaxiMaterialPicInfo();
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String err_msg = "";
    public DaxiMaterialPicInfo picInfo = null;
    public int status = 0;

    public GetDaxiMaterialPicInfoRsp() {
    }

    public GetDaxiMaterialPicInfoRsp(int ret) {
        this.ret = ret;
    }

    public GetDaxiMaterialPicInfoRsp(int ret, String err_msg) {
        this.ret = ret;
        this.err_msg = err_msg;
    }

    public GetDaxiMaterialPicInfoRsp(int ret, String err_msg, DaxiMaterialPicInfo picInfo) {
        this.ret = ret;
        this.err_msg = err_msg;
        this.picInfo = picInfo;
    }

    public GetDaxiMaterialPicInfoRsp(int ret, String err_msg, DaxiMaterialPicInfo picInfo, int status) {
        this.ret = ret;
        this.err_msg = err_msg;
        this.picInfo = picInfo;
        this.status = status;
    }

    @Override
    public void writeTo(JceOutputStream basedisplayer) {
        basedisplayer.write(this.ret, 0);
        if (this.err_msg != null) {
            basedisplayer.write(this.err_msg, 1);
        }
        if (this.picInfo != null) {
            basedisplayer.write(this.picInfo, 2);
        }
        basedisplayer.write(this.status, 3);
    }

    @Override
    public void readFrom(JceInputStream basereader) {
        this.ret = basereader.read(this.ret, 0, false);
        this.err_msg = basereader.readString(1, false);
        // Unlike the int fields, picInfo has no fallback argument; it is assigned whatever the
        // reader returns, even when tag 2 is absent.
        this.picInfo = (DaxiMaterialPicInfo) basereader.read(cache_picInfo, 2, false);
        this.status = basereader.read(this.status, 3, false);
    }
}
