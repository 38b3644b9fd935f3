/*
 * Carries a list of integer ids under JCE tag 0; writeTo skips a null list, and readFrom reads the
 * list as optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class StateCheckCmdParam extends JceStruct {
    public ArrayList<Integer> vCmdTaskIds = null;
    private static final long serialVersionUID = 0;
    /**
     * The single Integer added in the static block gives the reader a sample of the element type,
     * which it needs to decode the list.
     */
    static ArrayList<Integer> cache_vCmdTaskIds = new ArrayList<>();

    public StateCheckCmdParam() {
    }

    public StateCheckCmdParam(ArrayList<Integer> cmdTaskIds) {
        this.vCmdTaskIds = cmdTaskIds;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.vCmdTaskIds != null) {
            out.write(this.vCmdTaskIds, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.vCmdTaskIds = (ArrayList) in.read((Object) cache_vCmdTaskIds, 0, false);
    }

    static {
        cache_vCmdTaskIds.add(Integer.valueOf(0));
    }
}
