/*
 * Carries three integer fields, a report time, a report trigger source and iSendUserID, encoded
 * with JCE under tags 0, 1 and 2. writeTo and readFrom use the same tag for each field.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STOperatorRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * 上报时间
     */
public int iReportTime = 0;
    /**
     * 上报触发来源
     */
public int iReportTrigger = 0;
public int iSendUserID = 0;
public STOperatorRsp() {
        }
public STOperatorRsp( int iReportTime) {
        this.iReportTime=iReportTime;
    }
public STOperatorRsp( int iReportTime, int iReportTrigger) {
        this.iReportTime=iReportTime;
this.iReportTrigger=iReportTrigger;
    }
public STOperatorRsp( int iReportTime, int iReportTrigger, int iSendUserID) {
        this.iReportTime=iReportTime;
this.iReportTrigger=iReportTrigger;
this.iSendUserID=iSendUserID;
    }
    /**
     * Tag numbers here must match those in readFrom. Renumbering one field breaks decoding of data
     * produced by the other side.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iReportTime, 0);
_os.write(iReportTrigger, 1);
_os.write(iSendUserID, 2);
    }
    /**
     * All three reads pass true as the required flag, so none of the tags is treated as optional
     * on input.
     */
    @Override
public void readFrom(JceInputStream _is) {
        this.iReportTime = _is.read(this.iReportTime, 0, true);
this.iReportTrigger = _is.read(this.iReportTrigger, 1, true);
this.iSendUserID = _is.read(this.iSendUserID, 2, true);
    }
}
