package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * 入口信息
 */
public final class EntranceItemInfo extends O0000Oo0 {
    /**
     * 入口Id
     */
    public int id = 0;
    /**
     * 入口名字
     */
    public String name = "";
    /**
     * 打开的页面地址
     */
    public String targetUrl = "";
    
    public EntranceItemInfo() {
    }
    
    public EntranceItemInfo(int id) {
        this.id = id;
    }
    
    public EntranceItemInfo(int id, String name) {
        this.id = id;
        this.name = name;
    }
    
    public EntranceItemInfo(int id, String name, String targetUrl) {
        this.id = id;
        this.name = name;
        this.targetUrl = targetUrl;
    }
    
    /**
     * id at tag 0 is always written, while name and targetUrl are skipped when null.
     */
    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.id, 0);
        if (this.name != null) {
            _os.O000000o(this.name, 1);
        }
        if (this.targetUrl != null) {
            _os.O000000o(this.targetUrl, 2);
        }
    }
    
    @Override
    public void readFrom(O0000O0o_2 _is) {
        // All three tags are read with the flag false. A missing id keeps its current value, and
        // the strings take whatever the reader returns for an absent tag.
        this.id = _is.O000000o(this.id, 0, false);
        this.name = _is.O000000o(1, false);
        this.targetUrl = _is.O000000o(2, false);
    }
    
    private static final long serialVersionUID = 0L;
}
