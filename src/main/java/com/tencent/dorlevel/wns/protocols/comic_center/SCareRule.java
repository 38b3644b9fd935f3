/*
 * Describes one rule: a string id and description, a list of SCareParam parameters, an integer
 * type, a script string and an integer cal_type, each under its own JCE tag from 0 to 5. Encoding
 * skips null reference fields, and decoding treats every tag as optional. A rule written with some
 * fields null therefore round-trips with those tags absent.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 规则属性
 */
public final class SCareRule extends JceStruct {
    public String id = "";
    public String desc = "";
    public ArrayList<SCareParam> vec_params = null;
    public int type = 0;
    public String script = "";
    public int cal_type = 0;
    private static final long serialVersionUID = 0L;

    static {
        // The list template holds one empty SCareParam so the decoder knows to build SCareParam
        // elements for tag 2.
        cache_vec_params = new ArrayList<SCareParam>();
        SCareParam param = new SCareParam();
        SCareRule.cache_vec_params.add(param);
    }

    public SCareRule() {
    }

    public SCareRule(String id) {
        this.id = id;
    }

    public SCareRule(String id, String desc) {
        this.id = id;
        this.desc = desc;
    }

    public SCareRule(String id, String desc, ArrayList<SCareParam> vec_params) {
        this.id = id;
        this.desc = desc;
        this.vec_params = vec_params;
    }

    public SCareRule(String id, String desc, ArrayList<SCareParam> vec_params, int type) {
        this.id = id;
        this.desc = desc;
        this.vec_params = vec_params;
        this.type = type;
    }

    public SCareRule(String id, String desc, ArrayList<SCareParam> vec_params, int type, String script) {
        this.id = id;
        this.desc = desc;
        this.vec_params = vec_params;
        this.type = type;
        this.script = script;
    }

    public SCareRule(String id, String desc, ArrayList<SCareParam> vec_params, int type, String script,
            int cal_type) {
        this.id = id;
        this.desc = desc;
        this.vec_params = vec_params;
        this.type = type;
        this.script = script;
        this.cal_type = cal_type;
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        // Null strings and a null parameter list are left out instead of written. This works
        // because readFrom treats their tags as optional.
        if (null != this.id) {
            paramJceOutputStream.write(this.id, 0);
        }
        if (null != this.desc) {
            paramJceOutputStream.write(this.desc, 1);
        }
        if (null != this.vec_params) {
            paramJceOutputStream.write(this.vec_params, 2);
        }
        // type and cal_type are primitives, so they are written every time.
        paramJceOutputStream.write(this.type, 3);
        if (null != this.script) {
            paramJceOutputStream.write(this.script, 4);
        }
        paramJceOutputStream.write(this.cal_type, 5);
    }

    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        this.id = paramJceInputStream.readString(0, false);
        this.desc = paramJceInputStream.readString(1, false);
        this.vec_params = (ArrayList<SCareParam>)paramJceInputStream.read((Object) cache_vec_params, 2, false);
        // Passing this.type as the default means a missing tag 3 keeps whatever the field held,
        // which is 0 for a fresh object; cal_type at tag 5 works the same way.
        this.type = paramJceInputStream.read(this.type, 3, false);
        this.script = paramJceInputStream.readString(4, false);
        this.cal_type = paramJceInputStream.read(this.cal_type, 5, false);
    }

    static ArrayList<SCareParam> cache_vec_params;
    static int cache_type;
    static int cache_cal_type;
}
