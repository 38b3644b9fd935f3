/*
 * Request carrying a session struct (tag 0), an SNewGuideReqInfo struct (tag 1) and an int
 * merge_flag (tag 2) in JCE encoding; null structs are left out and merge_flag is always written.
 * readFrom reads all three as optional, with the static instances as type templates.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SModifyNewGuideInfoReq extends JceStruct {
    private static final long serialVersionUID = 0;
    static SUinSession defaultSession = new SUinSession();
    static SNewGuideReqInfo defaultNewGuide = new SNewGuideReqInfo();
    public SUinSession session = null;
    /**
     * Fields use snake_case names while the constructor parameters use camelCase; only the tag
     * numbers appear in writeTo and readFrom, so renaming a field leaves the encoding unchanged.
     */
    public SNewGuideReqInfo new_guide = null;
    public int merge_flag = 0;

    public SModifyNewGuideInfoReq(SUinSession session) {
        this.session = session;
    }

    public SModifyNewGuideInfoReq(SUinSession session, SNewGuideReqInfo newGuide) {
        this.session = session;
        this.new_guide = newGuide;
    }

    public SModifyNewGuideInfoReq(SUinSession session, SNewGuideReqInfo newGuide, int mergeFlag) {
        this.session = session;
        this.new_guide = newGuide;
        this.merge_flag = mergeFlag;
    }

    public SModifyNewGuideInfoReq() {
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.session != null) {
            outputStream.write(this.session, 0);
        }
        if (this.new_guide != null) {
            outputStream.write(this.new_guide, 1);
        }
        outputStream.write(this.merge_flag, 2);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.session = (SUinSession) inputStream.read(defaultSession, 0, false);
        this.new_guide = (SNewGuideReqInfo) inputStream.read(defaultNewGuide, 1, false);
        // If tag 2 is missing, merge_flag keeps its current value.
        this.merge_flag = inputStream.read(this.merge_flag, 2, false);
    }
}
