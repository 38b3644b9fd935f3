/*
 * Describes a dubbing material with a product type, a long material id, an int genderWant and two
 * strings, encoded as JCE tags 0 to 4. The three numbers are always written, the strings are
 * skipped when null, and all five tags are optional on read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DubMaterialInfo extends JceStruct
{
    private static final long serialVersionUID = 0L;
    
    /**
     * Tag 0. The field order here matches the tag order used by writeTo and readFrom.
     */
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
    public void writeTo(JceOutputStream _os)
    {
        // The primitive fields have no absent state, so a value of 0 is sent just like any other
        // value.
        _os.write(dubProductType, 0);
        _os.write(dubMaterialId, 1);
        _os.write(genderWant, 2);
        // A null zip string omits tag 3 but still lets comicSectionId go out at tag 4.
        if (daXiMaterialZip != null) {
            _os.write(daXiMaterialZip, 3);
        }
        if (comicSectionId != null) {
            _os.write(comicSectionId, 4);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        // Reads follow tag order: the numbers come first, each falling back to its current value
        // if missing, then the two strings at tags 3 and 4.
        this.dubProductType = _is.read(this.dubProductType, 0, false);
        this.dubMaterialId = _is.read(this.dubMaterialId, 1, false);
        this.genderWant = _is.read(this.genderWant, 2, false);
        this.daXiMaterialZip = _is.readString(3, false);
        this.comicSectionId = _is.readString(4, false);
    }
}
