/*
 * Request carrying admin login information, an id string and a game bubble description, encoded as
 * JCE tags 0, 1 and 2. writeTo leaves out whichever of the three is null, and readFrom restores
 * them under the same tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class StoreGameBubbleReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Shared static instances handed to the input stream in readFrom so it knows which struct type
     * to decode at tags 0 and 2.
     */
    static SAdminLoginInfo cache_loginInfo = new SAdminLoginInfo();
    static SGameBubbleDesc cache_gameBubbleInfo = new SGameBubbleDesc();
    public SGameBubbleDesc gameBubbleInfo;
    public String id;
    public SAdminLoginInfo loginInfo;

    /**
     * Both struct fields start null, so a request from this constructor writes only tag 1, the
     * empty id.
     */
    public StoreGameBubbleReq() {
        this.loginInfo = null;
        this.id = "";
        this.gameBubbleInfo = null;
    }

    public StoreGameBubbleReq(SAdminLoginInfo loginInfo) {
        this.loginInfo = null;
        this.id = "";
        this.gameBubbleInfo = null;
        this.loginInfo = loginInfo;
    }

    public StoreGameBubbleReq(SAdminLoginInfo loginInfo, String id) {
        this.loginInfo = null;
        this.id = "";
        this.gameBubbleInfo = null;
        this.loginInfo = loginInfo;
        this.id = id;
    }

    public StoreGameBubbleReq(SAdminLoginInfo loginInfo, String id, SGameBubbleDesc gameBubbleInfo) {
        this.loginInfo = null;
        this.id = "";
        this.gameBubbleInfo = null;
        this.loginInfo = loginInfo;
        this.id = id;
        this.gameBubbleInfo = gameBubbleInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is guarded separately, so any subset of the three tags may appear in the
        // output.
        if (this.loginInfo != null) {
            _os.write(this.loginInfo, 0);
        }
        if (this.id != null) {
            _os.write(this.id, 1);
        }
        if (this.gameBubbleInfo != null) {
            _os.write(this.gameBubbleInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.loginInfo = (SAdminLoginInfo) _is.read(cache_loginInfo, 0, false);
        this.id = _is.readString(1, false);
        this.gameBubbleInfo = (SGameBubbleDesc) _is.read(cache_gameBubbleInfo, 2, false);
    }
}
