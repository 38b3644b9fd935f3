/*
 * Batches SReportReadException records into one list under JCE tag 0. writeTo emits the list only
 * when non-null, and readFrom decodes it with a static prototype list holding one default
 * SReportReadException, so each element is read as that struct through its own readFrom.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SReportReadExceptionReq extends JceStruct {
    static ArrayList<SReportReadException> cache_vecReadException;
    private static final long serialVersionUID = 0;
    public ArrayList<SReportReadException> vecReadException = null;

    public SReportReadExceptionReq() {
    }

    public SReportReadExceptionReq(ArrayList<SReportReadException> vecReadException) {
        this.vecReadException = vecReadException;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.vecReadException != null) {
            output.write(this.vecReadException, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.vecReadException = (ArrayList) input.read((Object) cache_vecReadException, 0, false);
    }

    static {
        // Built once when the class loads and shared by every instance; the sample element gives
        // the type used for every decoded entry.
        cache_vecReadException = new ArrayList();
        cache_vecReadException.add(new SReportReadException());
    }
}
