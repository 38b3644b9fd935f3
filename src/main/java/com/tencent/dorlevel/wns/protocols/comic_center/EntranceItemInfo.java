/*
 * JCE struct for one entrance entry: an int id on tag 0, plus name and targetUrl strings on tags 1
 * and 2, all optional on read. The constructors set a leading run of these fields and leave the
 * later ones at their defaults.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 入口信息
 */
public final class EntranceItemInfo extends JceStruct {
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
    
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        // Null strings are skipped on write, so the decoder sees those tags as absent.
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        if (this.targetUrl != null) {
            _os.write(this.targetUrl, 2);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, false);
        // The strings are read with readString, which takes no fallback value, unlike the id read
        // above.
        this.name = _is.readString(1, false);
        this.targetUrl = _is.readString(2, false);
    }
    
    private static final long serialVersionUID = 0L;
}
