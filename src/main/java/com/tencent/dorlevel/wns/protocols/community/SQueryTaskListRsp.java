/*
 * Response for the task list: result code and message, a list of TaskItemInfo entries, an
 * isNewUser flag and a long svrTs, at tags 0 to 4. Its fields are named result and message where
 * the other responses here use ret and errMsg. Constructors take growing prefixes of the field
 * order; isNewUser defaults to true and svrTs to 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SQueryTaskListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * One sample TaskItemInfo is added in the static block so the reader decodes tag 2 as a list
     * of that type.
     */
    static ArrayList<TaskItemInfo> cache_moduleTaskList = new ArrayList<>();
    public int result = 0;
    public String message = "";
    public ArrayList<TaskItemInfo> moduleTaskList = null;
    public boolean isNewUser = true;
    public long svrTs = 0;

    public SQueryTaskListRsp(int result) {
        this.result = result;
    }

    public SQueryTaskListRsp(int result, String message) {
        this.result = result;
        this.message = message;
    }

    public SQueryTaskListRsp(int result, String message, ArrayList<TaskItemInfo> moduleTaskList) {
        this.result = result;
        this.message = message;
        this.moduleTaskList = moduleTaskList;
    }

    public SQueryTaskListRsp(int result, String message, ArrayList<TaskItemInfo> moduleTaskList, boolean isNewUser) {
        this.result = result;
        this.message = message;
        this.moduleTaskList = moduleTaskList;
        this.isNewUser = isNewUser;
    }

    public SQueryTaskListRsp(int result, String message, ArrayList<TaskItemInfo> moduleTaskList, boolean isNewUser, long svrTs) {
        this.result = result;
        this.message = message;
        this.moduleTaskList = moduleTaskList;
        this.isNewUser = isNewUser;
        this.svrTs = svrTs;
    }

    public SQueryTaskListRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.result, 0);
        // A null message or moduleTaskList drops tag 1 or 2; isNewUser and svrTs are always
        // written, so a default instance sends tags 0, 3 and 4.
        if (this.message != null) {
            out.write(this.message, 1);
        }
        if (this.moduleTaskList != null) {
            out.write(this.moduleTaskList, 2);
        }
        out.write(this.isNewUser, 3);
        out.write(this.svrTs, 4);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.result = in.read(this.result, 0, false);
        this.message = in.readString(1, false);
        this.moduleTaskList = (ArrayList) in.read((Object) cache_moduleTaskList, 2, false);
        this.isNewUser = in.read(this.isNewUser, 3, false);
        // svrTs is read as a long with its current value as fallback, which is 0 on a fresh
        // instance.
        this.svrTs = in.read(this.svrTs, 4, false);
    }

    static {
        cache_moduleTaskList.add(new TaskItemInfo());
    }
}
