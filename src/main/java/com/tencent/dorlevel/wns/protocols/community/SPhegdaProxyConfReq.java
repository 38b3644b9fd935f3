/*
 * Requests configuration data as a JCE struct. It carries a uid string, an app id, a client info
 * string, two lists of per-item request entries and a service type under tags 0 to 5. writeTo
 * skips each reference field that is null and always writes the two numbers, and readFrom decodes
 * every tag as optional. Two static one-element lists give the decoder the element types for tags
 * 3 and 4.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPhegdaProxyConfReq extends JceStruct {
    /**
     * Both lists are shared by all instances and filled once in the static block. readFrom passes
     * them to the stream only so it can tell which element type to build for each list.
     */
    static ArrayList<SingleChannelReqData> cache_reqDatas = new ArrayList();
    static ArrayList<SingleExpeReqData> cache_reqExpDatas = new ArrayList();
    private static final long serialVersionUID = 0;
    public long app_id = 0;
    public String client_info = "";
    public ArrayList<SingleChannelReqData> reqDatas = null;
    public ArrayList<SingleExpeReqData> reqExpDatas = null;
    public int serviceType = 0;
    public String uid = "";

    static {
        cache_reqDatas.add(new SingleChannelReqData());
        cache_reqExpDatas.add(new SingleExpeReqData());
    }

    public SPhegdaProxyConfReq() {
    }

    public SPhegdaProxyConfReq(String uid) {
        this.uid = uid;
    }

    public SPhegdaProxyConfReq(String uid, long app_id) {
        this.uid = uid;
        this.app_id = app_id;
    }

    public SPhegdaProxyConfReq(String uid, long app_id, String client_info) {
        this.uid = uid;
        this.app_id = app_id;
        this.client_info = client_info;
    }

    public SPhegdaProxyConfReq(String uid, long app_id, String client_info, ArrayList<SingleChannelReqData> reqDatas) {
        this.uid = uid;
        this.app_id = app_id;
        this.client_info = client_info;
        this.reqDatas = reqDatas;
    }

    public SPhegdaProxyConfReq(String uid, long app_id, String client_info, ArrayList<SingleChannelReqData> reqDatas, ArrayList<SingleExpeReqData> reqExpDatas) {
        this.uid = uid;
        this.app_id = app_id;
        this.client_info = client_info;
        this.reqDatas = reqDatas;
        this.reqExpDatas = reqExpDatas;
    }

    public SPhegdaProxyConfReq(String uid, long app_id, String client_info, ArrayList<SingleChannelReqData> reqDatas, ArrayList<SingleExpeReqData> reqExpDatas, int serviceType) {
        this.uid = uid;
        this.app_id = app_id;
        this.client_info = client_info;
        this.reqDatas = reqDatas;
        this.reqExpDatas = reqExpDatas;
        this.serviceType = serviceType;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // uid starts as a non-null string, so it is written unless a caller sets it to null. In
        // that case tag 0 is absent from the output.
        if (this.uid != null) {
            _os.write(this.uid, 0);
        }
        _os.write(this.app_id, 1);
        if (this.client_info != null) {
            _os.write(this.client_info, 2);
        }
        if (this.reqDatas != null) {
            _os.write(this.reqDatas, 3);
        }
        if (this.reqExpDatas != null) {
            _os.write(this.reqExpDatas, 4);
        }
        _os.write(this.serviceType, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.uid = _is.readString(0, false);
        // app_id and serviceType keep their prior values when their tags are missing, because the
        // current values are passed in as the defaults.
        this.app_id = _is.read(this.app_id, 1, false);
        this.client_info = _is.readString(2, false);
        this.reqDatas = (ArrayList) _is.read(cache_reqDatas, 3, false);
        this.reqExpDatas = (ArrayList) _is.read(cache_reqExpDatas, 4, false);
        this.serviceType = _is.read(this.serviceType, 5, false);
    }
}
