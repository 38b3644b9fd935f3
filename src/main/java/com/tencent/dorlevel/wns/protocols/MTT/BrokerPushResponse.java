/*
 * Answers a push request with a push time and a list of PushRespnoseContent entries, written under
 * tags 0 and 1 and both required on read, with a one-element static list as the template that
 * tells the reader each entry's type.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class BrokerPushResponse extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * The push time is tag 0 here, while BrokerPushRequest carries its push time at tag 2.
     */
    public int iPushTime = 0;
    public ArrayList<PushRespnoseContent> vPushRespContentList = null;

    public BrokerPushResponse() {

    }

    public BrokerPushResponse(int iPushTime) {
        this.iPushTime = iPushTime;
    }

    public BrokerPushResponse(int iPushTime, ArrayList<PushRespnoseContent> vPushRespContentList) {
        this.iPushTime = iPushTime;
        this.vPushRespContentList = vPushRespContentList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPushTime, 0);
        _os.write(this.vPushRespContentList, 1);
    }

    static ArrayList<PushRespnoseContent> cache_vPushRespContentList = new ArrayList<PushRespnoseContent>();

    static {
        PushRespnoseContent tmpStuPushRespnoseContent = new PushRespnoseContent();
        cache_vPushRespContentList.add(tmpStuPushRespnoseContent);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iPushTime = _is.read(this.iPushTime, 0, true);
        this.vPushRespContentList = (ArrayList<PushRespnoseContent>) _is.read((Object) cache_vPushRespContentList, 1, true);
    }
}
