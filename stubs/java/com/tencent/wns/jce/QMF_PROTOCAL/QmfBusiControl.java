// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's business control flags (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QmfBusiControl extends JceStruct {
    public int compFlag = 0;
    public int lenBeforeComp = 0;
    public int rspCompFlag = 0;
    public boolean noexit = false;

    public QmfBusiControl() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(compFlag, 0);
        os.write(lenBeforeComp, 1);
        os.write(rspCompFlag, 2);
        os.write(noexit, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        compFlag = is.read(compFlag, 0, false);
        lenBeforeComp = is.read(lenBeforeComp, 1, false);
        rspCompFlag = is.read(rspCompFlag, 2, false);
        noexit = is.read(noexit, 3, false);
    }
}
