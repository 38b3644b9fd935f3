/*
 * Request that pairs a material id with its picture details. writeTo sends materialId as tag 0
 * and, when present, the nested DaxiMaterialPicInfo struct as tag 1; readFrom decodes the same
 * tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SaveDaxiMaterialPicInfoReq extends JceStruct {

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
    public void writeTo(JceOutputStream _os) {
        _os.write(this.materialId, 0);
        if (this.picInfo != null) {
            _os.write(this.picInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.materialId = _is.read(this.materialId, 0, false);
        this.picInfo = (DaxiMaterialPicInfo) _is.read(
                cache_picInfo, 1, false);
    }

    /**
     * This static template only names the struct type for tag 1; readFrom stores a newly decoded
     * object, not this shared one.
     */
    static DaxiMaterialPicInfo cache_picInfo = new DaxiMaterialPicInfo();
}
