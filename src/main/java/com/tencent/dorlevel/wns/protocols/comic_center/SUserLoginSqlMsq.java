package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Three-field struct: uin at tag 0, always written; sql at 1 and db at 2, written only when
 * non-null. readFrom uses the same tags.
 */
public final class SUserLoginSqlMsq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String db = "";
    public String sql = "";
    public long uin = 0;

    public SUserLoginSqlMsq() {
    }

    public SUserLoginSqlMsq(long uin) {
        this.uin = uin;
    }

    public SUserLoginSqlMsq(long uin, String sql) {
        this.uin = uin;
        this.sql = sql;
    }

    /**
     * Parameters follow tag order.
     */
    public SUserLoginSqlMsq(long uin, String sql, String db) {
        this.uin = uin;
        this.sql = sql;
        this.db = db;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.uin, 0);
        if (this.sql != null) {
            _os.O000000o(this.sql, 1);
        }
        if (this.db != null) {
            _os.O000000o(this.db, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.uin = _is.O000000o(this.uin, 0, false);
        this.sql = _is.O000000o(1, false);
        this.db = _is.O000000o(2, false);
    }
}
