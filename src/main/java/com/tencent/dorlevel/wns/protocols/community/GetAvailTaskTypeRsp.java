/*
 * Response struct with a retcode, an errmsg and a list of TaskTypeInfo entries as JCE tags 0 to 2,
 * all written unconditionally and required on read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetAvailTaskTypeRsp extends JceStruct {
    /**
     * One-element list whose single TaskTypeInfo tells readFrom what element type to decode for
     * tag 2; the list is only a template and is never written.
     */
    static ArrayList<TaskTypeInfo> cache_task_type_array;
    private static final long serialVersionUID = 0;
    public String errmsg;
    public int retcode;
    public ArrayList<TaskTypeInfo> task_type_array;


    static {
        GetAvailTaskTypeRsp.cache_task_type_array = new ArrayList();
        GetAvailTaskTypeRsp.cache_task_type_array.add(new TaskTypeInfo());
    }

    public GetAvailTaskTypeRsp() {
        this.retcode = 0;
        this.errmsg = "";
        // Null in every constructor but the three-argument one, while readFrom requires tag 2, so
        // a complete message needs a list set before writeTo.
        this.task_type_array = null;
    }

    public GetAvailTaskTypeRsp(final int retcode) {
        this.retcode = 0;
        this.errmsg = "";
        this.task_type_array = null;
        this.retcode = retcode;
    }

    public GetAvailTaskTypeRsp(final int retcode, final String errmsg) {
        this.retcode = 0;
        this.errmsg = "";
        this.task_type_array = null;
        this.retcode = retcode;
        this.errmsg = errmsg;
    }

    public GetAvailTaskTypeRsp(final int retcode, final String errmsg, final ArrayList<TaskTypeInfo> task_type_array) {
        this.retcode = 0;
        this.errmsg = "";
        this.task_type_array = null;
        this.retcode = retcode;
        this.errmsg = errmsg;
        this.task_type_array = task_type_array;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        _os.write(this.retcode, 0);
        _os.write(this.errmsg, 1);
        _os.write(this.task_type_array, 2);
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        this.retcode = _is.read(this.retcode, 0, true);
        this.errmsg = _is.readString(1, true);
        // The decoded list replaces task_type_array outright, and the cast relies on the
        // template's element type.
        this.task_type_array = (ArrayList<TaskTypeInfo>) _is.read((Object) GetAvailTaskTypeRsp.cache_task_type_array, 2, true);
    }
}
