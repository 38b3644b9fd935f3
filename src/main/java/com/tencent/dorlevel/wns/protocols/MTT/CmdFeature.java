/*
 * Holds an update flag, a task id, a command string and a feature byte array, written to and read
 * from JCE tags 0 to 3. The flag and the id are always written, while the string and the array are
 * written only when non-null. Every tag is optional on read.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CmdFeature extends JceStruct {
    /**
     * One-byte array passed to the reader only so that tag 3 is decoded as a byte array.
     */
    static byte[] cache_vFeature;
    private static final long serialVersionUID = 0;
    /**
     * Defaults to true, and readFrom keeps this value when tag 0 is absent, so a missing flag
     * reads as true on a fresh instance.
     */
    public boolean bUpdate = true;
    public int iCmdTaskId = 0;
    public String sCmd = "";
    public byte[] vFeature = null;

    static {
        cache_vFeature = new byte[1];
        cache_vFeature[0] = (byte) 0;
    }

    public CmdFeature() {
    }

    public CmdFeature(boolean bUpdate) {
        this.bUpdate = bUpdate;
    }

    public CmdFeature(boolean bUpdate, int iCmdTaskId) {
        this.bUpdate = bUpdate;
        this.iCmdTaskId = iCmdTaskId;
    }

    public CmdFeature(boolean bUpdate, int iCmdTaskId, String sCmd) {
        this.bUpdate = bUpdate;
        this.iCmdTaskId = iCmdTaskId;
        this.sCmd = sCmd;
    }

    public CmdFeature(boolean bUpdate, int iCmdTaskId, String sCmd, byte[] vFeature) {
        this.bUpdate = bUpdate;
        this.iCmdTaskId = iCmdTaskId;
        this.sCmd = sCmd;
        this.vFeature = vFeature;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.bUpdate, 0);
        output.write(this.iCmdTaskId, 1);
        String cmd = this.sCmd;
        if (cmd != null) {
            output.write(cmd, 2);
        }
        byte[] feature = this.vFeature;
        if (feature != null) {
            output.write(feature, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.bUpdate = input.read(this.bUpdate, 0, false);
        this.iCmdTaskId = input.read(this.iCmdTaskId, 1, false);
        this.sCmd = input.readString(2, false);
        // The cast to byte[] relies on the template being a byte array.
        this.vFeature = (byte[]) input.read(cache_vFeature, 3, false);
    }
}
