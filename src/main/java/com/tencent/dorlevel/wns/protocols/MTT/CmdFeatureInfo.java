/*
 * Records a task id, a long timestamp and a feature string, converted to and from JCE form under
 * optional tags 0, 1 and 2.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CmdFeatureInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public int iCmdTaskId = 0;
    public long iTimestamp = 0;
    public String sFeature = "";

    public CmdFeatureInfo() {
    }

    public CmdFeatureInfo(int iCmdTaskId) {
        this.iCmdTaskId = iCmdTaskId;
    }

    public CmdFeatureInfo(int iCmdTaskId, long iTimestamp) {
        this.iCmdTaskId = iCmdTaskId;
        this.iTimestamp = iTimestamp;
    }

    public CmdFeatureInfo(int iCmdTaskId, long iTimestamp, String sFeature) {
        this.iCmdTaskId = iCmdTaskId;
        this.iTimestamp = iTimestamp;
        this.sFeature = sFeature;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // The id and the timestamp always go out. The string is skipped when null, so a reader may
        // find tag 2 missing.
        output.write(this.iCmdTaskId, 0);
        output.write(this.iTimestamp, 1);
        String feature = this.sFeature;
        if (feature != null) {
            output.write(feature, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Each read falls back to the current field value when its tag is absent, so a fresh
        // instance keeps 0 for the id and the timestamp.
        this.iCmdTaskId = input.read(this.iCmdTaskId, 0, false);
        this.iTimestamp = input.read(this.iTimestamp, 1, false);
        this.sFeature = input.readString(2, false);
    }
}
