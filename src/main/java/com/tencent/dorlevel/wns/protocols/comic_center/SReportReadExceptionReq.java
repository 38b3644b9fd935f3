package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Batch request carrying a list of SReportReadException records under number 0. A null list is not
 * written at all.
 */
public final class SReportReadExceptionReq extends O0000Oo0 {
    static ArrayList<SReportReadException> cache_vecReadException;
    private static final long serialVersionUID = 0;
    public ArrayList<SReportReadException> vecReadException = null;

    public SReportReadExceptionReq() {
    }

    public SReportReadExceptionReq(ArrayList<SReportReadException> vecReadException) {
        this.vecReadException = vecReadException;
    }

    @Override
    public void writeTo(O0000OOo output) {
        if (this.vecReadException != null) {
            output.O000000o(this.vecReadException, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.vecReadException = (ArrayList) input.O000000o((Object) cache_vecReadException, 0, false);
    }

    static {
        // One default record in the sample list tells the reader which element type to decode.
        cache_vecReadException = new ArrayList();
        cache_vecReadException.add(new SReportReadException());
    }
}
