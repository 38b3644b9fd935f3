/*
 * Holds a uin with sql and db strings and encodes them under JCE tags 0, 1 and 2; writeTo skips a
 * null string, and readFrom reads the three tags back in the same order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUserLoginSqlMsq extends JceStruct {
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

    public SUserLoginSqlMsq(long uin, String sql, String db) {
        this.uin = uin;
        this.sql = sql;
        this.db = db;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // uin is always written; sql and db start non-null, so only an explicit null drops tag 1
        // or tag 2.
        _os.write(this.uin, 0);
        if (this.sql != null) {
            _os.write(this.sql, 1);
        }
        if (this.db != null) {
            _os.write(this.db, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.uin = _is.read(this.uin, 0, false);
        this.sql = _is.readString(1, false);
        this.db = _is.readString(2, false);
    }
}
