/*
 * Request carrying the list of STagsDetailItem entries to change, encoded under tag 0. A null list
 * is skipped on write, and readFrom decodes into a list shaped by cache_tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class STagsLibraryAdminModifyTagsReq extends JceStruct {
    /**
     * 要修改的标签列表
     */
    public ArrayList<STagsDetailItem> tags = null;
    private static final long serialVersionUID = 0L;

    static ArrayList<STagsDetailItem> cache_tags;

    static {
        // One blank element tells the stream which element type to build for the list at tag 0.
        cache_tags = new ArrayList();
        STagsDetailItem item = new STagsDetailItem();
        cache_tags.add(item);
    }

    public STagsLibraryAdminModifyTagsReq() {
    }

    public STagsLibraryAdminModifyTagsReq(ArrayList<STagsDetailItem> tags) {
        this.tags = tags;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (tags != null) {
            _os.write(tags, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        tags = (ArrayList<STagsDetailItem>) _is.read((Object) cache_tags, 0, false);
    }
}
