package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * The two fields are iPushTime at 0 and the content list at 1. Both are written without checks and
 * read with the flag true.
 */
public final class BrokerPushResponse extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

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
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.iPushTime, 0);
        _os.O000000o(this.vPushRespContentList, 1);
    }

    /**
     * The static block seeds this with one default PushRespnoseContent. Every readFrom shares it.
     */
    static ArrayList<PushRespnoseContent> cache_vPushRespContentList = new ArrayList<PushRespnoseContent>();

    static {
        PushRespnoseContent tmpStuPushRespnoseContent = new PushRespnoseContent();
        cache_vPushRespContentList.add(tmpStuPushRespnoseContent);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.iPushTime = _is.O000000o(this.iPushTime, 0, true);
        this.vPushRespContentList = (ArrayList<PushRespnoseContent>) _is.O000000o((Object) cache_vPushRespContentList, 1, true);
    }
}
