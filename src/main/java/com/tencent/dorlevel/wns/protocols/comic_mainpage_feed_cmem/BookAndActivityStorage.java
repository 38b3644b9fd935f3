/*
 * Wraps a list of BookAndActivityRecord entries as a JCE struct under tag 0. writeTo skips a null
 * list, and readFrom replaces the list with the decoded one, using cache_list as a type template.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class BookAndActivityStorage extends JceStruct {
    private static final long serialVersionUID = 0L;
    public ArrayList<BookAndActivityRecord> list = null;
    /**
     * Holds one default record so decoding knows the list elements are BookAndActivityRecord
     * structs.
     */
    static ArrayList<BookAndActivityRecord> cache_list = null;
    
    public BookAndActivityStorage(final ArrayList<BookAndActivityRecord> list) {
        this.list = null;
        this.list = list;
    }
    
    public BookAndActivityStorage() {
        this.list = null;
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.list = (ArrayList<BookAndActivityRecord>)jceInputStream.read((Object)BookAndActivityStorage.cache_list, 0, false);
    }
    
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.list != null) {
            jceOutputStream.write(this.list, 0);
        }
    }
    
    static {
        BookAndActivityStorage.cache_list = new ArrayList<BookAndActivityRecord>();
        BookAndActivityStorage.cache_list.add(new BookAndActivityRecord());
    }
}
