/*
 * Wraps one list of SFeedsIncrDetail as a JCE struct with a single tag, 0. writeTo omits the tag
 * when the list is null. readFrom rebuilds the list from a one-element template, and each decoded
 * entry in turn decodes its own nested SFeedsIncrDaily.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SFansSourceInfo
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    public ArrayList<SFeedsIncrDetail> top_list = null;
    
    public SFansSourceInfo() {
    }
    
    public SFansSourceInfo(ArrayList<SFeedsIncrDetail> top_list) {
        this.top_list = top_list;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.top_list != null) {
            _os.write(this.top_list, 0);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        this.top_list = (ArrayList) _is.read(cachedTopList, 0, false);
    }
    
    // Template list whose single element tells the reader the element type.
    static ArrayList<SFeedsIncrDetail> cachedTopList;
    
    static {
        // Initialised at class load so that the template exists before the first readFrom.
        cachedTopList = new ArrayList<SFeedsIncrDetail>();
        SFeedsIncrDetail _tmp = new SFeedsIncrDetail();
        cachedTopList.add(_tmp);
    }
}
