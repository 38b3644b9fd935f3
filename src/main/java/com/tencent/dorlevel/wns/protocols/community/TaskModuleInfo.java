package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * JCE struct written from its callers: it carries only the fields the code uses; field numbers
 * follow declaration order.
 */
public final class TaskModuleInfo extends JceStruct {
    private static final long serialVersionUID = 0;

    public TaskModuleInfo() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
    }

    @Override
    public void readFrom(JceInputStream in) {
    }
}
