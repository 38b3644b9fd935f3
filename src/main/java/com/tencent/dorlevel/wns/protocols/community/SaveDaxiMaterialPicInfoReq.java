package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Save request: materialId under tag 0, picInfo under tag 1.
 */
public final class SaveDaxiMaterialPicInfoReq extends O0000Oo0 {

    private static final long serialVersionUID = 0L;

    /**
     * 素材id
     */
    public long materialId = 0;

    /**
     * 图片相关信息
     */
    public DaxiMaterialPicInfo picInfo = null;

    public SaveDaxiMaterialPicInfoReq() {
    }

    public SaveDaxiMaterialPicInfoReq(long materialId) {
        this.materialId = materialId;
    }

    public SaveDaxiMaterialPicInfoReq(long materialId, DaxiMaterialPicInfo picInfo) {
        this.materialId = materialId;
        this.picInfo = picInfo;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // materialId is always written. picInfo is written only when non-null.
        _os.O000000o(this.materialId, 0);
        if (this.picInfo != null) {
            _os.O000000o(this.picInfo, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.materialId = _is.O000000o(this.materialId, 0, false);
        this.picInfo = (DaxiMaterialPicInfo) _is.O000000o(
                cache_picInfo, 1, false);
    }

    /**
     * Static prototype telling the reader the type of tag 1. It is shared by every read.
     */
    static DaxiMaterialPicInfo cache_picInfo = new DaxiMaterialPicInfo();
}
