/*
 * Records request speed statistics: the previous request ID, the time the first byte arrived and
 * the time all data arrived. They are encoded with JCE as integers under tags 0, 1 and 2.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 请求速度统计
 */
public final class STSpeedStatis extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * 上条request id
     */
public int iLastRequestID = 0;
    /**
     * 收到首字节时间
     */
public int iRecvFirstByteTime = 0;
    /**
     * 收到全部数据时间
     */
public int iRecvAllDataTime = 0;
public STSpeedStatis() {
        }
public STSpeedStatis( int iLastRequestID) {
        this.iLastRequestID=iLastRequestID;
    }
public STSpeedStatis( int iLastRequestID, int iRecvFirstByteTime) {
        this.iLastRequestID=iLastRequestID;
this.iRecvFirstByteTime=iRecvFirstByteTime;
    }
public STSpeedStatis( int iLastRequestID, int iRecvFirstByteTime, int iRecvAllDataTime) {
        this.iLastRequestID=iLastRequestID;
this.iRecvFirstByteTime=iRecvFirstByteTime;
this.iRecvAllDataTime=iRecvAllDataTime;
    }
    /**
     * All three ints are written unconditionally in tag order, matching the tags readFrom expects.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iLastRequestID, 0);
_os.write(iRecvFirstByteTime, 1);
_os.write(iRecvAllDataTime, 2);
    }
    /**
     * Each read passes true, so all three tags are required to be present in the input, unlike the
     * optional reads in the query struct.
     */
    @Override
public void readFrom(JceInputStream _is) {
        this.iLastRequestID = _is.read(this.iLastRequestID, 0, true);
this.iRecvFirstByteTime = _is.read(this.iRecvFirstByteTime, 1, true);
this.iRecvAllDataTime = _is.read(this.iRecvAllDataTime, 2, true);
    }
}
