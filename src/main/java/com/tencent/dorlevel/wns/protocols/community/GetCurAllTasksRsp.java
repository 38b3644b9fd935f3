/*
 * Holds a task-list reply as a JCE struct. A return code, a message, a list of AppTaskAdminInfo, a
 * map from string keys to TaskTypeInfo and a total count sit at tags 0 to 4. writeTo writes every
 * field unconditionally, and readFrom requires all five tags, so a reply is either decoded in full
 * or decoding throws. The static list and map, each seeded with one placeholder entry, give the
 * reader the element, key and value types it needs.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GetCurAllTasksRsp extends JceStruct {

    static ArrayList<AppTaskAdminInfo> cache_tasks = new ArrayList<>();
    /**
     * The single entry put in below exists so the reader can see the key and value types; it
     * carries only default-constructed data.
     */
    static Map<String, TaskTypeInfo> cache_task_type_info;
    private static final long serialVersionUID = 0L;
    public int retcode = 0;
    public String errmsg = "";
    public ArrayList<AppTaskAdminInfo> tasks = null;
    public Map<String, TaskTypeInfo> task_type_info = null;
    /**
     * Sent independently of tasks; nothing here checks it against tasks.size().
     */
    public int total_count = 0;

    static {
        cache_tasks.add(new AppTaskAdminInfo());
        cache_task_type_info = new HashMap<>();
        cache_task_type_info.put("", new TaskTypeInfo());
    }

    public GetCurAllTasksRsp() {
    }

    public GetCurAllTasksRsp(int retcode) {
        this.retcode = retcode;
    }

    public GetCurAllTasksRsp(int retcode, String errmsg) {
        this.retcode = retcode;
        this.errmsg = errmsg;
    }

    public GetCurAllTasksRsp(int retcode, String errmsg, ArrayList<AppTaskAdminInfo> tasks) {
        this.retcode = retcode;
        this.errmsg = errmsg;
        this.tasks = tasks;
    }

    public GetCurAllTasksRsp(int retcode, String errmsg, ArrayList<AppTaskAdminInfo> tasks, Map<String, TaskTypeInfo> task_type_info) {
        this.retcode = retcode;
        this.errmsg = errmsg;
        this.tasks = tasks;
        this.task_type_info = task_type_info;
    }

    public GetCurAllTasksRsp(int retcode, String errmsg, ArrayList<AppTaskAdminInfo> tasks, Map<String, TaskTypeInfo> task_type_info, int total_count) {
        this.retcode = retcode;
        this.errmsg = errmsg;
        this.tasks = tasks;
        this.task_type_info = task_type_info;
        this.total_count = total_count;
    }

    @Override
    public void writeTo(JceOutputStream basedisplayer) {
        basedisplayer.write(this.retcode, 0);
        basedisplayer.write(this.errmsg, 1);
        basedisplayer.write(this.tasks, 2);
        basedisplayer.write(this.task_type_info, 3);
        basedisplayer.write(this.total_count, 4);
    }

    @Override
    public void readFrom(JceInputStream basereader) {
        this.retcode = basereader.read(this.retcode, 0, true);
        // Every tag is read as required, so a missing field throws instead of leaving a default,
        // unlike the other replies here, where most tags are optional.
        this.errmsg = basereader.readString(1, true);
        this.tasks = (ArrayList) basereader.read((Object) cache_tasks, 2, true);
        // The raw Map cast is unchecked, so the result holds String keys and TaskTypeInfo values
        // only if the sender encoded those types.
        this.task_type_info = (Map) basereader.read((Object) cache_task_type_info, 3, true);
        this.total_count = basereader.read(this.total_count, 4, true);
    }
}
