/*
 * Request struct carrying an administrator login record, six int fields and a description string,
 * encoded as eight JCE tags 0 to 7. Unlike the optional structs nearby, every tag is required on
 * read. writeTo emits all eight unconditionally, and readFrom rejects a stream missing any of
 * them. The static SAdminLoginInfo instance serves as the type template for decoding tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GenerateBoWanRuldIdForTaskReq extends JceStruct {
    /**
     * Decoding template for tag 0, created once in the static block and shared by all instances;
     * readFrom passes it so the stream knows to build an SAdminLoginInfo.
     */
    static SAdminLoginInfo cache_administrator;
    private static final long serialVersionUID = 0;
    /**
     * Null after the no-argument constructor, yet readFrom requires tag 0, so a complete message
     * needs a value here before writeTo.
     */
    public SAdminLoginInfo administrator;
    public String desc;
    /**
     * Tag numbers follow the constructor parameter order, not this declaration order: task_id is
     * 1, bowan_count 2, user_day_count 3, user_total_count 4, day_count 5, total_count 6 and desc
     * 7.
     */
    public int bowan_count;
    public int task_id;
    public int total_count;
    public int day_count;
    public int user_day_count;
    public int user_total_count;


    static {
        GenerateBoWanRuldIdForTaskReq.cache_administrator = new SAdminLoginInfo();
    }

    /**
     * Sets every int to 0 and desc to the empty string, and leaves administrator null.
     */
    public GenerateBoWanRuldIdForTaskReq() {
        this.administrator = null;
        this.task_id = 0;
        this.bowan_count = 0;
        this.user_day_count = 0;
        this.user_total_count = 0;
        this.day_count = 0;
        this.total_count = 0;
        this.desc = "";
    }

    /**
     * Constructors that take an administrator skip the null reset and assign it directly. The
     * remaining arguments overwrite defaults in tag order, so the three-argument form sets tags 0
     * to 2 and leaves the rest at 0 or empty.
     */
    public GenerateBoWanRuldIdForTaskReq(final SAdminLoginInfo administrator) {
        this.task_id = 0;
        this.bowan_count = 0;
        this.user_day_count = 0;
        this.user_total_count = 0;
        this.day_count = 0;
        this.total_count = 0;
        this.desc = "";
        this.administrator = administrator;
    }

    public GenerateBoWanRuldIdForTaskReq(final SAdminLoginInfo administrator, final int task_id) {
        this.task_id = 0;
        this.bowan_count = 0;
        this.user_day_count = 0;
        this.user_total_count = 0;
        this.day_count = 0;
        this.total_count = 0;
        this.desc = "";
        this.administrator = administrator;
        this.task_id = task_id;
    }

    public GenerateBoWanRuldIdForTaskReq(final SAdminLoginInfo administrator, final int task_id, final int bowan_count) {
        this.task_id = 0;
        this.bowan_count = 0;
        this.user_day_count = 0;
        this.user_total_count = 0;
        this.day_count = 0;
        this.total_count = 0;
        this.desc = "";
        this.administrator = administrator;
        this.task_id = task_id;
        this.bowan_count = bowan_count;
    }

    public GenerateBoWanRuldIdForTaskReq(final SAdminLoginInfo administrator, final int task_id, final int bowan_count, final int user_day_count) {
        this.task_id = 0;
        this.bowan_count = 0;
        this.user_day_count = 0;
        this.user_total_count = 0;
        this.day_count = 0;
        this.total_count = 0;
        this.desc = "";
        this.administrator = administrator;
        this.task_id = task_id;
        this.bowan_count = bowan_count;
        this.user_day_count = user_day_count;
    }

    public GenerateBoWanRuldIdForTaskReq(final SAdminLoginInfo administrator, final int task_id, final int bowan_count, final int user_day_count, final int user_total_count) {
        this.task_id = 0;
        this.bowan_count = 0;
        this.user_day_count = 0;
        this.user_total_count = 0;
        this.day_count = 0;
        this.total_count = 0;
        this.desc = "";
        this.administrator = administrator;
        this.task_id = task_id;
        this.bowan_count = bowan_count;
        this.user_day_count = user_day_count;
        this.user_total_count = user_total_count;
    }

    public GenerateBoWanRuldIdForTaskReq(final SAdminLoginInfo administrator, final int task_id, final int bowan_count, final int user_day_count, final int user_total_count, final int day_count) {
        this.task_id = 0;
        this.bowan_count = 0;
        this.user_day_count = 0;
        this.user_total_count = 0;
        this.day_count = 0;
        this.total_count = 0;
        this.desc = "";
        this.administrator = administrator;
        this.task_id = task_id;
        this.bowan_count = bowan_count;
        this.user_day_count = user_day_count;
        this.user_total_count = user_total_count;
        this.day_count = day_count;
    }

    public GenerateBoWanRuldIdForTaskReq(final SAdminLoginInfo administrator, final int task_id, final int bowan_count, final int user_day_count, final int user_total_count, final int day_count, final int total_count) {
        this.task_id = 0;
        this.bowan_count = 0;
        this.user_day_count = 0;
        this.user_total_count = 0;
        this.day_count = 0;
        this.total_count = 0;
        this.desc = "";
        this.administrator = administrator;
        this.task_id = task_id;
        this.bowan_count = bowan_count;
        this.user_day_count = user_day_count;
        this.user_total_count = user_total_count;
        this.day_count = day_count;
        this.total_count = total_count;
    }

    public GenerateBoWanRuldIdForTaskReq(final SAdminLoginInfo administrator, final int task_id, final int bowan_count, final int user_day_count, final int user_total_count, final int day_count, final int total_count, final String desc) {
        this.task_id = 0;
        this.bowan_count = 0;
        this.user_day_count = 0;
        this.user_total_count = 0;
        this.day_count = 0;
        this.total_count = 0;
        this.desc = "";
        this.administrator = administrator;
        this.task_id = task_id;
        this.bowan_count = bowan_count;
        this.user_day_count = user_day_count;
        this.user_total_count = user_total_count;
        this.day_count = day_count;
        this.total_count = total_count;
        this.desc = desc;
    }

    /**
     * Writes all eight tags in order with no null checks, matching readFrom's requirement that
     * each one be present.
     */
    @Override
    public void writeTo(final JceOutputStream _os) {
        _os.write(this.administrator, 0);
        _os.write(this.task_id, 1);
        _os.write(this.bowan_count, 2);
        _os.write(this.user_day_count, 3);
        _os.write(this.user_total_count, 4);
        _os.write(this.day_count, 5);
        _os.write(this.total_count, 6);
        _os.write(this.desc, 7);
    }

    /**
     * Reads tags 0 to 7 in ascending order with isRequire true, so a missing tag is an error
     * rather than a default. The int fallbacks passed in therefore never take effect. Tag 0 is
     * decoded against cache_administrator and cast to SAdminLoginInfo.
     */
    @Override
    public void readFrom(final JceInputStream _is) {
        this.administrator = (SAdminLoginInfo) _is.read(GenerateBoWanRuldIdForTaskReq.cache_administrator, 0, true);
        this.task_id = _is.read(this.task_id, 1, true);
        this.bowan_count = _is.read(this.bowan_count, 2, true);
        this.user_day_count = _is.read(this.user_day_count, 3, true);
        this.user_total_count = _is.read(this.user_total_count, 4, true);
        this.day_count = _is.read(this.day_count, 5, true);
        this.total_count = _is.read(this.total_count, 6, true);
        this.desc = _is.readString(7, true);
    }
}
