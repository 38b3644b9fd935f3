// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's token answer (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class WnsCmdGetTokenRsp extends JceStruct {
    public ArrayList<TokenInfo> tokens = null;

    public WnsCmdGetTokenRsp() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (tokens != null) {
            os.write(tokens, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        tokens = is.read(new ArrayList<TokenInfo>(java.util.Collections.singletonList(new TokenInfo())), 0, false);
    }
}
