/*
 * Pairs template_name with real_args as two required JCE string tags, 0 and 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AppTaskAlgoInfo extends JceStruct
{
    private static final long serialVersionUID = 0;
    public String template_name;
    public String real_args;
    
    public AppTaskAlgoInfo() {
        this.template_name = "";
        this.real_args = "";
    }
    
    public AppTaskAlgoInfo(final String template_name) {
        this.template_name = "";
        this.real_args = "";
        this.template_name = template_name;
    }
    
    public AppTaskAlgoInfo(final String template_name, final String real_args) {
        this.template_name = "";
        this.real_args = "";
        this.template_name = template_name;
        this.real_args = real_args;
    }
    
    /**
     * Both tags are written without a null check, matching readFrom, which expects both to be
     * present.
     */
    @Override
    public void writeTo(final JceOutputStream _os) {
        _os.write(this.template_name, 0);
        _os.write(this.real_args, 1);
    }
    
    /**
     * The true flag marks each tag as required, so input lacking either one fails to decode
     * instead of producing a default.
     */
    @Override
    public void readFrom(final JceInputStream _is) {
        this.template_name = _is.readString(0, true);
        this.real_args = _is.readString(1, true);
    }
}
