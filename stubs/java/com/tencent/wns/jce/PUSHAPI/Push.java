// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's push (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.PUSHAPI;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Collections;

public final class Push extends JceStruct {
    public ArrayList<STMsg> vecMsg = new ArrayList<STMsg>();
    public long ptime = 0;
    public String Mark = "";

    public Push() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(vecMsg, 0);
        os.write(ptime, 1);
        if (Mark != null) {
            os.write(Mark, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        vecMsg = is.read(new ArrayList<STMsg>(Collections.singletonList(new STMsg())), 0, true);
        ptime = is.read(ptime, 1, false);
        Mark = is.readString(2, false);
    }
}
