/*
 * Carries a picture request: user info, request parameters, a timestamp, a referer, a URL list and
 * a list of BrokerPicParam entries, under tags 0 to 5. Tags 0 to 4 are always written and are
 * required on read, while tag 5 is written only when its list is non-null and is read as optional,
 * so messages without it still decode. The static caches at the end act as type templates for
 * readFrom; being static, they are initialised when the class loads, before any instance exists,
 * so their placement below readFrom does not matter.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class BrokerPicRequest extends JceStruct {
    private static final long serialVersionUID = 0L;

    public BrokerUserInfo stUserInfo = null;
    public BrokerRequestParam stRequestParam = null;
    public int iContentTimeStamp = 0;
    public String sReferer = "";
    /**
     * Tag 4 is a flat list of strings, separate from the URL list inside each vstPicParam entry.
     */
    public ArrayList<String> vUrlList = null;
    /**
     * Tag 5 is the only optional field; each of its entries carries its own URL list and cookie as
     * a nested BrokerPicParam.
     */
    public ArrayList<BrokerPicParam> vstPicParam = null;

    public BrokerPicRequest() {

    }

    public BrokerPicRequest(BrokerUserInfo stUserInfo) {
        this.stUserInfo = stUserInfo;
    }

    public BrokerPicRequest(BrokerUserInfo stUserInfo, BrokerRequestParam stRequestParam) {
        this.stUserInfo = stUserInfo;
        this.stRequestParam = stRequestParam;
    }

    public BrokerPicRequest(BrokerUserInfo stUserInfo, BrokerRequestParam stRequestParam, int iContentTimeStamp) {
        this.stUserInfo = stUserInfo;
        this.stRequestParam = stRequestParam;
        this.iContentTimeStamp = iContentTimeStamp;
    }

    public BrokerPicRequest(BrokerUserInfo stUserInfo, BrokerRequestParam stRequestParam, int iContentTimeStamp, String sReferer) {
        this.stUserInfo = stUserInfo;
        this.stRequestParam = stRequestParam;
        this.iContentTimeStamp = iContentTimeStamp;
        this.sReferer = sReferer;
    }

    public BrokerPicRequest(BrokerUserInfo stUserInfo, BrokerRequestParam stRequestParam, int iContentTimeStamp, String sReferer, ArrayList<String> vUrlList) {
        this.stUserInfo = stUserInfo;
        this.stRequestParam = stRequestParam;
        this.iContentTimeStamp = iContentTimeStamp;
        this.sReferer = sReferer;
        this.vUrlList = vUrlList;
    }

    public BrokerPicRequest(BrokerUserInfo stUserInfo, BrokerRequestParam stRequestParam, int iContentTimeStamp, String sReferer, ArrayList<String> vUrlList, ArrayList<BrokerPicParam> vstPicParam) {
        this.stUserInfo = stUserInfo;
        this.stRequestParam = stRequestParam;
        this.iContentTimeStamp = iContentTimeStamp;
        this.sReferer = sReferer;
        this.vUrlList = vUrlList;
        this.vstPicParam = vstPicParam;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.stUserInfo, 0);
        _os.write(this.stRequestParam, 1);
        _os.write(this.iContentTimeStamp, 2);
        _os.write(this.sReferer, 3);
        _os.write(this.vUrlList, 4);

        // The null check keeps tag 5 out of the stream entirely, which pairs with the optional
        // read below; for example, a request built with the five-argument constructor encodes only
        // tags 0 to 4.
        if (this.vstPicParam != null)
            _os.write(this.vstPicParam, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.stUserInfo = (BrokerUserInfo) _is.read(cache_stUserInfo, 0, true);
        this.stRequestParam = (BrokerRequestParam) _is.read(cache_stRequestParam, 1, true);
        this.iContentTimeStamp = _is.read(this.iContentTimeStamp, 2, true);
        this.sReferer = _is.readString(3, true);
        this.vUrlList = (ArrayList<String>) _is.read((Object) cache_vUrlList, 4, true);
        // With the required flag set to false, a missing tag 5 lets the decode continue instead of
        // failing.
        this.vstPicParam = (ArrayList<BrokerPicParam>) _is.read((Object) cache_vstPicParam, 5, false);

    }

    static BrokerUserInfo cache_stUserInfo = new BrokerUserInfo();
    static BrokerRequestParam cache_stRequestParam = new BrokerRequestParam();
    static ArrayList<String> cache_vUrlList = new ArrayList<String>();
    static ArrayList<BrokerPicParam> cache_vstPicParam = new ArrayList<BrokerPicParam>();

    static {
        cache_vUrlList.add("");
        BrokerPicParam tmpStuBrokerPicParam = new BrokerPicParam();
        cache_vstPicParam.add(tmpStuBrokerPicParam);
    }
}
