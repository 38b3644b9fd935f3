/*
 * Small struct of an int id at tag 0 and a string name at tag 1. ComplainItem uses it as the
 * element type of its detail list.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ComplainInfo extends JceStruct {

    private static final long serialVersionUID = 0;

    public int id = 0;
    public String name = "";

    public ComplainInfo(){
    }

    public ComplainInfo(int id){
        this.id = id;
    }

    public ComplainInfo(int id,String name){
        this.id = id;
        this.name = name;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.id, 0);
        // A null name is skipped, while id is always written.
        if (this.name != null) {
            out.write(this.name, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.id = in.read(this.id, 0, false);
        this.name = in.readString(1, false);
    }
}
