package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * The content of one recommended tag module: a single optional list of
 * SGetCommunityTagModuleContentItem under tag 0. A null list is left out.
 * Written from its holders (SGetTagRecommModuleListRsp, SGetTabModuleListRsp, SGetTagDetailInfoRsp),
 * which only carry it in their recommendModuleList; no caller reads further fields.
 */
public final class SGetCommunityTagModuleContentList extends JceStruct {
    static ArrayList<SGetCommunityTagModuleContentItem> cache_list = new ArrayList<>();
    private static final long serialVersionUID = 0L;
    public ArrayList<SGetCommunityTagModuleContentItem> list = null;

    static {
        // One default element keeps the shared sample list non-empty for readFrom.
        cache_list.add(new SGetCommunityTagModuleContentItem());
    }

    public SGetCommunityTagModuleContentList() {
    }

    public SGetCommunityTagModuleContentList(ArrayList<SGetCommunityTagModuleContentItem> list) {
        this.list = list;
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        if (this.list != null) {
            _os.write(this.list, 0);
        }
    }

    @Override
    public final void readFrom(JceInputStream _is) {
        this.list = (ArrayList) _is.read((Object) cache_list, 0, false);
    }
}
