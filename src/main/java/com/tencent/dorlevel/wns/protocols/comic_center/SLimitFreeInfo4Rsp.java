/*
 * Describes a JCE struct of seven tagged fields: a long under tag 0, nested SLimitFreeTime and
 * SLimitFreeSection structs under tags 1 and 2, ints under 3 and 5, and strings under 4 and 6.
 * Defaults sit in the field initializers, so each of the eight constructors only assigns the
 * arguments it takes, in tag order. writeTo skips null nested structs and strings and always
 * writes the primitives. readFrom decodes tags 1 and 2 through static prototype instances.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLimitFreeInfo4Rsp extends JceStruct {

    private static final long serialVersionUID = 0L;
    /**
     * These prototype instances are passed to the stream in readFrom so tags 1 and 2 can be
     * decoded as these types; the static block at the end of the class creates them.
     */
    static SLimitFreeTime cache_limit_free_time;
    static SLimitFreeSection cache_limit_free_section;
    static int cache_limit_free_user_type = 0;
    static int cache_limit_scope = 0;
    /**
     * Field initializers run before any constructor body, so a constructor that takes fewer
     * arguments leaves the later fields at these values; for example, new SLimitFreeInfo4Rsp(7L)
     * has null nested structs and empty strings.
     */
    public long task_id = 0;
    public SLimitFreeTime limit_free_time = null;
    public SLimitFreeSection limit_free_section = null;
    public int limit_free_user_type = 0;
    public String task_desc = "";
    public int limit_scope = 0;
    public String task_source = "";

    public SLimitFreeInfo4Rsp() {
    }

    public SLimitFreeInfo4Rsp(long taskId) {
        this.task_id = taskId;
    }

    public SLimitFreeInfo4Rsp(long taskId, SLimitFreeTime limitFreeTime) {
        this.task_id = taskId;
        this.limit_free_time = limitFreeTime;
    }

    public SLimitFreeInfo4Rsp(long taskId, SLimitFreeTime limitFreeTime, SLimitFreeSection limitFreeSection) {
        this.task_id = taskId;
        this.limit_free_time = limitFreeTime;
        this.limit_free_section = limitFreeSection;
    }

    public SLimitFreeInfo4Rsp(long taskId, SLimitFreeTime limitFreeTime, SLimitFreeSection limitFreeSection, int limitFreeUserType) {
        this.task_id = taskId;
        this.limit_free_time = limitFreeTime;
        this.limit_free_section = limitFreeSection;
        this.limit_free_user_type = limitFreeUserType;
    }

    public SLimitFreeInfo4Rsp(long taskId, SLimitFreeTime limitFreeTime, SLimitFreeSection limitFreeSection, int limitFreeUserType, String taskDesc) {
        this.task_id = taskId;
        this.limit_free_time = limitFreeTime;
        this.limit_free_section = limitFreeSection;
        this.limit_free_user_type = limitFreeUserType;
        this.task_desc = taskDesc;
    }

    public SLimitFreeInfo4Rsp(long taskId, SLimitFreeTime limitFreeTime, SLimitFreeSection limitFreeSection, int limitFreeUserType, String taskDesc, int limitScope) {
        this.task_id = taskId;
        this.limit_free_time = limitFreeTime;
        this.limit_free_section = limitFreeSection;
        this.limit_free_user_type = limitFreeUserType;
        this.task_desc = taskDesc;
        this.limit_scope = limitScope;
    }

    public SLimitFreeInfo4Rsp(long taskId, SLimitFreeTime limitFreeTime, SLimitFreeSection limitFreeSection, int limitFreeUserType, String taskDesc, int limitScope, String taskSource) {
        this.task_id = taskId;
        this.limit_free_time = limitFreeTime;
        this.limit_free_section = limitFreeSection;
        this.limit_free_user_type = limitFreeUserType;
        this.task_desc = taskDesc;
        this.limit_scope = limitScope;
        this.task_source = taskSource;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.task_id, 0);
        // With the default null nested structs, tags 1 and 2 are left out, so a default instance
        // writes only tags 0, 3, 4, 5 and 6, since task_desc and task_source start as "".
        if (this.limit_free_time != null) {
            jceOutputStream.write(this.limit_free_time, 1);
        }
        if (this.limit_free_section != null) {
            jceOutputStream.write(this.limit_free_section, 2);
        }
        jceOutputStream.write(this.limit_free_user_type, 3);
        if (this.task_desc != null) {
            jceOutputStream.write(this.task_desc, 4);
        }
        jceOutputStream.write(this.limit_scope, 5);
        if (this.task_source != null) {
            jceOutputStream.write(this.task_source, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // readFrom reads the same seven tags that writeTo emits, in the same order; changing a tag
        // number on one side only would put a value into the wrong field or drop it.
        this.task_id = jceInputStream.read(this.task_id, 0, false);
        this.limit_free_time = (SLimitFreeTime) jceInputStream.read(cache_limit_free_time, 1, false);
        this.limit_free_section = (SLimitFreeSection) jceInputStream.read(cache_limit_free_section, 2, false);
        this.limit_free_user_type = jceInputStream.read(this.limit_free_user_type, 3, false);
        this.task_desc = jceInputStream.readString(4, false);
        this.limit_scope = jceInputStream.read(this.limit_scope, 5, false);
        this.task_source = jceInputStream.readString(6, false);
    }

    static {
        // These run at class initialisation, so both prototypes exist before any readFrom call
        // uses them.
        cache_limit_free_time = new SLimitFreeTime();
        cache_limit_free_section = new SLimitFreeSection();
    }
}
