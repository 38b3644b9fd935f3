/*
 * Groups a payment offer id, service code and service name with a list of chargeList products,
 * encoded under JCE tags 0 to 3. writeTo skips null fields, and readFrom reads every tag as
 * optional. The product list is decoded through the static one-element prototype, so each entry is
 * parsed as a chargeList.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class payList extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public String offerId = "";

    public String serviceCode = "";

    public String serviceName = "";

    /**
     * Starts as null rather than an empty list, so a payList built without the four-argument
     * constructor writes no tag 3.
     */
    public ArrayList<chargeList> vChargeList = null;

    public payList()
    {
    }

    public payList(String offerId)
    {
        this.offerId = offerId;
    }

    public payList(String offerId, String serviceCode)
    {
        this.offerId = offerId;
        this.serviceCode = serviceCode;
    }

    public payList(String offerId, String serviceCode, String serviceName)
    {
        this.offerId = offerId;
        this.serviceCode = serviceCode;
        this.serviceName = serviceName;
    }

    public payList(String offerId, String serviceCode, String serviceName, ArrayList<chargeList> vChargeList)
    {
        this.offerId = offerId;
        this.serviceCode = serviceCode;
        this.serviceName = serviceName;
        this.vChargeList = vChargeList;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.offerId) {
            _os.write(this.offerId, 0);
        }
        if (null != this.serviceCode) {
            _os.write(this.serviceCode, 1);
        }
        if (null != this.serviceName) {
            _os.write(this.serviceName, 2);
        }
        if (null != this.vChargeList) {
            _os.write(this.vChargeList, 3);
        }
    }

    // Prototype list telling the decoder which element type to read
    static ArrayList<chargeList> cache_vChargeList;

    static 
    {
        // Built once at class load and shared by every readFrom call on any payList instance.
        cache_vChargeList = new ArrayList<chargeList>();
        chargeList tmp = new chargeList();
        cache_vChargeList.add(tmp);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.offerId = _is.readString(0, false);

        this.serviceCode = _is.readString(1, false);

        this.serviceName = _is.readString(2, false);

        // The raw cast is needed because the generic read returns Object; the tag here must match
        // tag 3 written by writeTo.
        this.vChargeList = (ArrayList)_is.read(cache_vChargeList, 3, false);
    }
}
