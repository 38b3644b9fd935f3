// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's token of a request (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.Map;

public final class QmfTokenInfo extends JceStruct {
    public int Type = 0;
    public byte[] Key = null;
    public Map<Integer, byte[]> ext_key = null;

    public QmfTokenInfo() {
    }

    public QmfTokenInfo(int Type, byte[] Key, Map<Integer, byte[]> ext_key) {
        this.Type = Type;
        this.Key = Key;
        this.ext_key = ext_key;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(Type, 0);
        if (Key != null) {
            os.write(Key, 1);
        }
        if (ext_key != null) {
            os.write(ext_key, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        Type = is.read(Type, 0, false);
        Key = is.read(new byte[1], 1, false);
        ext_key = is.read(java.util.Collections.singletonMap(0, new byte[1]), 2, false);
    }

    public void setKey(byte[] key) {
        this.Key = key;
    }
}
