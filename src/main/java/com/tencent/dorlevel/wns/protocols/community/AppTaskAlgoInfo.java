package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class AppTaskAlgoInfo extends O0000Oo0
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
    
    @Override
    public void writeTo(final O0000OOo _os) {
        // Unlike the other structs here, both fields are written without a null check. The ""
        // defaults keep them non-null unless a caller passes null.
        _os.O000000o(this.template_name, 0);
        _os.O000000o(this.real_args, 1);
    }
    
    @Override
    public void readFrom(final O0000O0o_2 _is) {
        // The flag passed to these reads is true, where every other reader here passes false.
        this.template_name = _is.O000000o(0, true);
        this.real_args = _is.O000000o(1, true);
    }
}
