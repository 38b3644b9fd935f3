/*
 * Wraps a list of DaxiMaterialPicDetail entries under tag 0. Each entry encodes itself through its
 * own writeTo and readFrom when the list is written or read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class DaxiMaterialPicInfo extends JceStruct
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
    public void writeTo(JceOutputStream _os)
    {
        // A null list writes nothing, leaving the message with no tag 0.
        if (picDetail != null) {
            _os.write(picDetail, 0);
        }
    }
    
    /**
     * Prototype with one blank entry, there only so the reader can build DaxiMaterialPicDetail
     * elements.
     */
    static ArrayList<DaxiMaterialPicDetail> defaultPicDetail = new ArrayList<DaxiMaterialPicDetail>();
    static {
        DaxiMaterialPicDetail tempDaxiMaterialPicDetail = new DaxiMaterialPicDetail();
        defaultPicDetail.add(tempDaxiMaterialPicDetail);
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.picDetail = (ArrayList<DaxiMaterialPicDetail>)_is.read((Object)defaultPicDetail, 0, false);
    }
}
