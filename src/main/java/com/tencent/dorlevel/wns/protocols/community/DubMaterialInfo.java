package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Tags are dubProductType 0, dubMaterialId 1, genderWant 2, daXiMaterialZip 3 and comicSectionId
 * 4. The three numeric fields come first and are always written.
 */
public final class DubMaterialInfo extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    
    public int dubProductType = 0;
    
    public long dubMaterialId = 0L;
    
    public int genderWant = 0;
    
    public String daXiMaterialZip = "";
    
    public String comicSectionId = "";
    
    public DubMaterialInfo()
    {
    }
    public DubMaterialInfo(int dubProductType)
    {
        this.dubProductType = dubProductType;
    }
    
    public DubMaterialInfo(int dubProductType, long dubMaterialId)
    {
        this.dubProductType = dubProductType;
        this.dubMaterialId = dubMaterialId;
    }
    
    public DubMaterialInfo(int dubProductType, long dubMaterialId, int genderWant)
    {
        this.dubProductType = dubProductType;
        this.dubMaterialId = dubMaterialId;
        this.genderWant = genderWant;
    }
    
    public DubMaterialInfo(int dubProductType, long dubMaterialId, int genderWant, String daXiMaterialZip)
    {
        this.dubProductType = dubProductType;
        this.dubMaterialId = dubMaterialId;
        this.genderWant = genderWant;
        this.daXiMaterialZip = daXiMaterialZip;
    }
    
    public DubMaterialInfo(int dubProductType, long dubMaterialId, int genderWant, String daXiMaterialZip, String comicSectionId)
    {
        this.dubProductType = dubProductType;
        this.dubMaterialId = dubMaterialId;
        this.genderWant = genderWant;
        this.daXiMaterialZip = daXiMaterialZip;
        this.comicSectionId = comicSectionId;
    }
    
    @Override
    public void writeTo(O0000OOo _os)
    {
        // Writes follow tag order 0 to 4, and readFrom reads them in the same order.
        _os.O000000o(dubProductType, 0);
        _os.O000000o(dubMaterialId, 1);
        _os.O000000o(genderWant, 2);
        // Only the two strings can be absent. A null one is skipped, and its tag is missing from
        // the output.
        if (daXiMaterialZip != null) {
            _os.O000000o(daXiMaterialZip, 3);
        }
        if (comicSectionId != null) {
            _os.O000000o(comicSectionId, 4);
        }
    }
    
    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        // Every read uses the flag false. The numeric fields pass their current values, so a fresh
        // instance passes 0 for each.
        this.dubProductType = _is.O000000o(this.dubProductType, 0, false);
        this.dubMaterialId = _is.O000000o(this.dubMaterialId, 1, false);
        this.genderWant = _is.O000000o(this.genderWant, 2, false);
        this.daXiMaterialZip = _is.O000000o(3, false);
        this.comicSectionId = _is.O000000o(4, false);
    }
}
