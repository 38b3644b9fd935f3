package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Wraps a list of DaxiMaterialPicDetail under tag 0. When the list is null, writeTo writes nothing
 * at all.
 */
public final class DaxiMaterialPicInfo extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    
    public ArrayList<DaxiMaterialPicDetail> picDetail = null;
    
    public DaxiMaterialPicInfo()
    {
    }
    public DaxiMaterialPicInfo(ArrayList<DaxiMaterialPicDetail> picDetail)
    {
        this.picDetail = picDetail;
    }
    
    @Override
    public void writeTo(O0000OOo _os)
    {
        if (picDetail != null) {
            _os.O000000o(picDetail, 0);
        }
    }
    
    /**
     * One default-built DaxiMaterialPicDetail in a static list, passed into the tag 0 read and
     * shared by every instance.
     */
    static ArrayList<DaxiMaterialPicDetail> defaultPicDetail = new ArrayList<DaxiMaterialPicDetail>();
    static {
        DaxiMaterialPicDetail tempDaxiMaterialPicDetail = new DaxiMaterialPicDetail();
        defaultPicDetail.add(tempDaxiMaterialPicDetail);
    }
    
    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.picDetail = (ArrayList<DaxiMaterialPicDetail>)_is.O000000o((Object)defaultPicDetail, 0, false);
    }
}
