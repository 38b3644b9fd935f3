package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Response with ret at tag 0, errMsg at 1, materialInfo at 2 and stFeeds at 3.
 */
public final class SGetDubMaterialInfoRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    /**
     * These static instances are shared by all responses and passed to the reader for tags 2 and
     * 3. The casts in readFrom must name the same types.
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

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void writeTo(O0000OOo output) {
        output.O000000o(this.ret, 0);
        if (this.errMsg != null) {
            output.O000000o(this.errMsg, 1);
        }
        // The nested objects start null, so a default response writes only ret and errMsg.
        dubMaterial materialInfo = this.materialInfo;
        if (materialInfo != null) {
            output.O000000o(materialInfo, 2);
        }
        SFeeds stFeeds = this.stFeeds;
        if (stFeeds != null) {
            output.O000000o(stFeeds, 3);
        }
    }

    @Override // com.qq.taf.O000000o.O0000Oo0
    public void readFrom(O0000O0o_2 input) {
        this.ret = input.O000000o(this.ret, 0, false);
        this.errMsg = input.O000000o(1, false);
        this.materialInfo = (dubMaterial) input.O000000o(cache_materialInfo, 2, false);
        this.stFeeds = (SFeeds) input.O000000o(cache_stFeeds, 3, false);
    }
}
