/*
 * Request carrying a session struct (tag 0), a long id (tag 1), a remarks string (tag 2) and an
 * SKolProfitData struct (tag 3) through JCE encoding. writeTo skips any null reference field and
 * always writes id. readFrom reads all four as optional and uses the two static instances as type
 * templates for the nested structs.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SModifyKolScoreDataReq extends JceStruct {
    private static final long serialVersionUID = 0;
    static SUinSession defaultSession = new SUinSession();
    static SKolProfitData defaultNewData = new SKolProfitData();
    public SUinSession session = null;
    public long id = 0;
    public String remarks = "";
    /**
     * newData starts null, so unless it is set, it is left out of the encoded request.
     */
    public SKolProfitData newData = null;

    public SModifyKolScoreDataReq(SUinSession session) {
        this.session = session;
    }

    public SModifyKolScoreDataReq(SUinSession session, long id) {
        this.session = session;
        this.id = id;
    }

    public SModifyKolScoreDataReq(SUinSession session, long id, String remarks) {
        this.session = session;
        this.id = id;
        this.remarks = remarks;
    }

    public SModifyKolScoreDataReq(SUinSession session, long id, String remarks, SKolProfitData newData) {
        this.session = session;
        this.id = id;
        this.remarks = remarks;
        this.newData = newData;
    }

    public SModifyKolScoreDataReq() {
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.session != null) {
            outputStream.write(this.session, 0);
        }
        // id is written even when it is 0, so the receiver cannot tell an unset id from an id of
        // 0.
        outputStream.write(this.id, 1);
        if (this.remarks != null) {
            outputStream.write(this.remarks, 2);
        }
        if (this.newData != null) {
            outputStream.write(this.newData, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.session = (SUinSession) inputStream.read(defaultSession, 0, false);
        this.id = inputStream.read(this.id, 1, false);
        this.remarks = inputStream.readString(2, false);
        this.newData = (SKolProfitData) inputStream.read(defaultNewData, 3, false);
    }
}
