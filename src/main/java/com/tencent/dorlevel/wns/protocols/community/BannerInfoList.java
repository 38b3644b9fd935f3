/*
 * Wraps a list of MedalBannerInfo together with an int state, encoded as JCE tag 0 (the list) and
 * tag 1 (the state).
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class BannerInfoList extends JceStruct
{
    private static final long serialVersionUID = 0;
    /**
     * A static one-element template list, filled in the static initializer. It is passed to
     * readFrom so the stream decodes the elements as MedalBannerInfo.
     */
    static ArrayList<MedalBannerInfo> cache_list;
    public ArrayList<MedalBannerInfo> list;
    public int state;
    
    public BannerInfoList() {
        this.list = null;
        this.state = 0;
    }
    
    public BannerInfoList(final ArrayList<MedalBannerInfo> list) {
        this.list = null;
        this.state = 0;
        this.list = list;
    }
    
    public BannerInfoList(final ArrayList<MedalBannerInfo> list, final int state) {
        this.list = null;
        this.state = 0;
        this.list = list;
        this.state = state;
    }
    
    @Override
    public void writeTo(final JceOutputStream _os) {
        // A null list omits tag 0, while state is always sent. Because the list starts null, a
        // default instance writes only tag 1.
        if (this.list != null) {
            _os.write(this.list, 0);
        }
        _os.write(this.state, 1);
    }
    
    @Override
    public void readFrom(final JceInputStream _is) {
        this.list = (ArrayList<MedalBannerInfo>)_is.read((Object)BannerInfoList.cache_list, 0, false);
        this.state = _is.read(this.state, 1, false);
    }
    
    static {
        BannerInfoList.cache_list = new ArrayList<MedalBannerInfo>();
        final MedalBannerInfo info = new MedalBannerInfo();
        BannerInfoList.cache_list.add(info);
    }
}
