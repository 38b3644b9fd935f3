/*
 * Response holding a list of ADConsumeValue key and data pairs under JCE tag 0; writeTo skips the
 * tag when the list is null, and readFrom decodes it through the static prototype list.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ADConsumesResp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<ADConsumeValue> cache_vstADConsumeValue = new ArrayList();
    public ArrayList<ADConsumeValue> vstADConsumeValue = null;

    public ADConsumesResp() {
    }

    public ADConsumesResp(ArrayList<ADConsumeValue> vstADConsumeValue) {
        this.vstADConsumeValue = vstADConsumeValue;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.vstADConsumeValue != null) {
            out.write(this.vstADConsumeValue, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream in) {
        this.vstADConsumeValue = (ArrayList)in.read((Object)cache_vstADConsumeValue, 0, false);
    }

    static {
        // One blank element in the prototype list tells the reader to decode every list entry as
        // an ADConsumeValue.
        cache_vstADConsumeValue.add(new ADConsumeValue());
    }
}
