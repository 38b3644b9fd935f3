/*
 * Response record that combines an int code and an error message with two nested structs: a
 * dubMaterial at JCE tag 2 and an SFeeds at tag 3. The output stream encodes each nested struct by
 * calling that struct's own writeTo. readFrom decodes each one against a static template of its
 * type.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetDubMaterialInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Static templates shared by every instance. Their only role is to tell the reader which
     * struct class to decode at tags 2 and 3.
     */
    static dubMaterial cache_materialInfo = new dubMaterial();
    static SFeeds cache_stFeeds = new SFeeds();
    public int ret = 0;
    public String errMsg = "";
    public dubMaterial materialInfo = null;
    public SFeeds stFeeds = null;

    public SGetDubMaterialInfoRsp() {
    }

    public SGetDubMaterialInfoRsp(int ret) {
        this.ret = ret;
    }

    public SGetDubMaterialInfoRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetDubMaterialInfoRsp(int ret, String errMsg, dubMaterial materialInfo) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.materialInfo = materialInfo;
    }

    public SGetDubMaterialInfoRsp(int ret, String errMsg, dubMaterial materialInfo, SFeeds stFeeds) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.materialInfo = materialInfo;
        this.stFeeds = stFeeds;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        output.write(this.ret, 0);
        if (this.errMsg != null) {
            output.write(this.errMsg, 1);
        }
        dubMaterial materialInfo = this.materialInfo;
        // Either nested struct may be null and is then left out, so a response can carry the code
        // and message alone.
        if (materialInfo != null) {
            output.write(materialInfo, 2);
        }
        SFeeds stFeeds = this.stFeeds;
        if (stFeeds != null) {
            output.write(stFeeds, 3);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        this.ret = input.read(this.ret, 0, false);
        this.errMsg = input.readString(1, false);
        // The casts are needed because the reader's struct read returns the general JceStruct
        // type.
        this.materialInfo = (dubMaterial) input.read(cache_materialInfo, 2, false);
        this.stFeeds = (SFeeds) input.read(cache_stFeeds, 3, false);
    }
}
