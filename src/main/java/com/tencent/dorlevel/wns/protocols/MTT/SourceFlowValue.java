/*
 * Holds the result for a single key: a return code at tag 0, the SourceFlowKey it answers at tag 1
 * and its SourceFlowInfo at tag 2. The nested structs are written only when non-null, and they are
 * decoded with the static prototype instances, which tell the stream which struct type to build.
 * All three tags are optional on read.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 单个键值的查询结果
 */
public final class SourceFlowValue extends JceStruct {
    private static final long serialVersionUID = 0L;
    static SourceFlowKey cache_stSourceFlowKey = new SourceFlowKey();
    static SourceFlowInfo cache_stSourceFlowInfo = new SourceFlowInfo();

    /**
     * 请求结果
     */
    public int iRet;

    /**
     * 键值
     */
    public SourceFlowKey stSourceFlowKey;

    /**
     * 媒体流信息
     */
    public SourceFlowInfo stSourceFlowInfo;

    /**
     * Both nested structs start null, so a value built with fewer arguments serializes only iRet.
     */
    public SourceFlowValue() {
        this.iRet = 0;
        this.stSourceFlowKey = null;
        this.stSourceFlowInfo = null;
    }

    public SourceFlowValue(int iRet) {
        this.iRet = 0;
        this.stSourceFlowKey = null;
        this.stSourceFlowInfo = null;
        this.iRet = iRet;
    }

    public SourceFlowValue(int iRet, SourceFlowKey stSourceFlowKey) {
        this.iRet = 0;
        this.stSourceFlowKey = null;
        this.stSourceFlowInfo = null;
        this.iRet = iRet;
        this.stSourceFlowKey = stSourceFlowKey;
    }

    public SourceFlowValue(int iRet, SourceFlowKey stSourceFlowKey, SourceFlowInfo stSourceFlowInfo) {
        this.iRet = 0;
        this.stSourceFlowKey = null;
        this.stSourceFlowInfo = null;
        this.iRet = iRet;
        this.stSourceFlowKey = stSourceFlowKey;
        this.stSourceFlowInfo = stSourceFlowInfo;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.iRet, 0);
        // A null nested struct is skipped, so its tag stays out of the stream instead of being
        // written as an empty struct.
        if (this.stSourceFlowKey != null) {
            output.write(this.stSourceFlowKey, 1);
        }
        if (this.stSourceFlowInfo != null) {
            output.write(this.stSourceFlowInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.iRet = input.read(this.iRet, 0, false);
        // The stream builds its result from the type of the prototype it is given, which is why
        // the returned object is cast back to SourceFlowKey.
        this.stSourceFlowKey = (SourceFlowKey) input.read(cache_stSourceFlowKey, 1, false);
        this.stSourceFlowInfo = (SourceFlowInfo) input.read(cache_stSourceFlowInfo, 2, false);
    }
}
