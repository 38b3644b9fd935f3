/*
 * Holds a reply struct with three SNewGuideRspInfo sub-structs in tags 0 to 2 and an int in tag 3.
 * writeTo skips any null sub-struct and always writes the int. readFrom decodes every tag as
 * optional, using one static prototype per sub-struct tag to know what to build.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetNewGuideInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    static SNewGuideRspInfo cache_pgc_list;
    static SNewGuideRspInfo cache_kol_list;
    static SNewGuideRspInfo cache_interest_list;
    public SNewGuideRspInfo pgc_list;
    public SNewGuideRspInfo kol_list;
    public SNewGuideRspInfo interest_list;
    public int new_flag;

    /**
     * All three sub-structs start null and new_flag starts at 0. The longer constructors restore
     * these defaults, then assign a leading prefix of their arguments.
     */
    public SGetNewGuideInfoRsp() {
        this.pgc_list = null;
        this.kol_list = null;
        this.interest_list = null;
        this.new_flag = 0;
    }

    public SGetNewGuideInfoRsp(SNewGuideRspInfo pgc_list) {
        this.pgc_list = null;
        this.kol_list = null;
        this.interest_list = null;
        this.new_flag = 0;
        this.pgc_list = pgc_list;
    }

    public SGetNewGuideInfoRsp(SNewGuideRspInfo pgc_list, SNewGuideRspInfo kol_list) {
        this.pgc_list = null;
        this.kol_list = null;
        this.interest_list = null;
        this.new_flag = 0;
        this.pgc_list = pgc_list;
        this.kol_list = kol_list;
    }

    public SGetNewGuideInfoRsp(SNewGuideRspInfo pgc_list, SNewGuideRspInfo kol_list, SNewGuideRspInfo interest_list) {
        this.pgc_list = null;
        this.kol_list = null;
        this.interest_list = null;
        this.new_flag = 0;
        this.pgc_list = pgc_list;
        this.kol_list = kol_list;
        this.interest_list = interest_list;
    }

    public SGetNewGuideInfoRsp(SNewGuideRspInfo pgc_list, SNewGuideRspInfo kol_list, SNewGuideRspInfo interest_list, int new_flag) {
        this.pgc_list = null;
        this.kol_list = null;
        this.interest_list = null;
        this.new_flag = 0;
        this.pgc_list = pgc_list;
        this.kol_list = kol_list;
        this.interest_list = interest_list;
        this.new_flag = new_flag;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null sub-struct leaves its tag out. For example, with only kol_list set, the stream
        // holds tags 1 and 3.
        if (this.pgc_list != null) {
            _os.write(this.pgc_list, 0);
        }
        if (this.kol_list != null) {
            _os.write(this.kol_list, 1);
        }
        if (this.interest_list != null) {
            _os.write(this.interest_list, 2);
        }
        _os.write(this.new_flag, 3);
    }

    static {
        // Three separate prototypes of the same type, one per tag, shared by all instances and
        // built once at class load.
        cache_pgc_list = new SNewGuideRspInfo();
        cache_kol_list = new SNewGuideRspInfo();
        cache_interest_list = new SNewGuideRspInfo();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // None of the tags is required, so a stream carrying only new_flag still decodes. new_flag
        // itself falls back to the current field value.
        this.pgc_list = (SNewGuideRspInfo) _is.read(cache_pgc_list, 0, false);
        this.kol_list = (SNewGuideRspInfo) _is.read(cache_kol_list, 1, false);
        this.interest_list = (SNewGuideRspInfo) _is.read(cache_interest_list, 2, false);
        this.new_flag = _is.read(this.new_flag, 3, false);
    }

}
