/*
 * Carries a request made of a session, an int type and a list of String ids, encoded in the JCE
 * tagged format under tags 0 to 2. writeTo skips a null session or a null ids list, and readFrom
 * decodes both through the static cache templates.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SDelReq extends JceStruct {
    static SUinSession cache_session = new SUinSession();
    static int cache_type = 0;
    /**
     * The static block adds one "" element. Generic types are erased at run time, so this sample
     * element is how the stream can tell that tag 2 holds a list of strings.
     */
    static ArrayList<String> cache_ids = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public ArrayList<String> ids;
    public SUinSession session;
    public int type;

    static {
        cache_ids.add("");
    }

    public SDelReq() {
        this.session = null;
        this.type = 0;
        this.ids = null;
    }

    public SDelReq(SUinSession session) {
        this.session = null;
        this.type = 0;
        this.ids = null;
        this.session = session;
    }

    public SDelReq(SUinSession session, int type) {
        this.session = null;
        this.type = 0;
        this.ids = null;
        this.session = session;
        this.type = type;
    }

    public SDelReq(SUinSession session, int type, ArrayList<String> ids) {
        this.session = null;
        this.type = 0;
        this.ids = null;
        this.session = session;
        this.type = type;
        this.ids = ids;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.session != null) {
            out.write(this.session, 0);
        }
        out.write(this.type, 1);
        if (this.ids != null) {
            out.write(this.ids, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.session = (SUinSession) in.read(cache_session, 0, false);
        this.type = in.read(this.type, 1, false);
        // cache_ids only supplies the expected shape. The value returned by the stream is what
        // ends up in ids, cast back to ArrayList.
        this.ids = (ArrayList) in.read((Object) cache_ids, 2, false);
    }
}
