/*
 * Pairs a string id with an int search type as a two-tag JCE struct: tag 0 holds id and is omitted
 * when null, and tag 1 holds searchType and is always written.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SearchIndexInfo extends JceStruct {
    static int cache_searchType;
    private static final long serialVersionUID = 0L;
    public String id;
    public int searchType;

    public SearchIndexInfo() {
        this.id = "";
        this.searchType = 0;
    }

    public SearchIndexInfo(String id) {
        this.searchType = 0;
        this.id = id;
    }

    public SearchIndexInfo(String id, int searchType) {
        this.id = id;
        this.searchType = searchType;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        String str = this.id;
        if (str != null) {
            out.write(str, 0);
        }
        out.write(this.searchType, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // readString takes no fallback argument, so unlike searchType the id does not keep its
        // prior value when tag 0 is absent.
        this.id = in.readString(0, false);
        this.searchType = in.read(this.searchType, 1, false);
    }

    static {
        cache_searchType = 0;
    }
}
