/*
 * Represents one care task and encodes it in the JCE tagged binary form under tags 0 to 12, in
 * field declaration order. The primitive fields (the id, the two timestamps, dst_user, dst_desc,
 * status and green_task) are always written. The strings, the frequency limit, the whitelist, the
 * rule list and the push channel are written only when non-null. readFrom reads every tag as
 * optional and builds nested SFreqLimit, SCareRule and SPushChannel values through the static
 * templates, so SCareRule decoding runs for each rule in the list.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 任务
 */
public final class SCareTask extends JceStruct {
    public long id = 0L;
    public String name = "";
    public String desc = "";
    public long start_ts = 0L;
    public long end_ts = 0L;
    public int dst_user = 0;
    public int dst_desc = 0;
    /**
     * Null until set by a constructor or decoded from tag 7; a null value is simply not encoded.
     */
    public SFreqLimit freq_limit = null;
    public int status = 0;
    public boolean green_task = false;
    /**
     * Whitelist of long values under tag 10; when it is null, the tag is omitted on write.
     */
    public ArrayList<Long> vec_whitelist = null;
    /**
     * Rules for this task, each encoded by SCareRule.writeTo; when it is null, tag 11 is omitted.
     */
    public ArrayList<SCareRule> vec_rules = null;
    public SPushChannel push_channel = null;
    private static final long serialVersionUID = 0L;

    static {
        // Templates for the reference-typed tags: a blank SFreqLimit and SPushChannel for tags 7
        // and 12, and one-element lists so the decoder knows to create Long whitelist entries and
        // SCareRule rules.
        cache_freq_limit = new SFreqLimit();
        cache_vec_whitelist = new ArrayList<Long>();
        Long whitelistEntry = 0L;
        SCareTask.cache_vec_whitelist.add(whitelistEntry);
        cache_vec_rules = new ArrayList<SCareRule>();
        SCareRule rule = new SCareRule();
        SCareTask.cache_vec_rules.add(rule);
        cache_push_channel = new SPushChannel();
    }

    /**
     * The constructors form a chain in which each overload takes the previous one's parameters
     * plus the next field in tag order, up to all thirteen fields. Any field not passed keeps its
     * declared default of zero, false, an empty string or null.
     */
    public SCareTask() {
    }

    public SCareTask(long id) {
        this.id = id;
    }

    public SCareTask(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public SCareTask(long id, String name, String desc) {
        this.id = id;
        this.name = name;
        this.desc = desc;
    }

    public SCareTask(long id, String name, String desc, long start_ts) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.start_ts = start_ts;
    }

    public SCareTask(long id, String name, String desc, long start_ts, long end_ts) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
    }

    public SCareTask(long id, String name, String desc, long start_ts, long end_ts, int dst_user) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.dst_user = dst_user;
    }

    public SCareTask(long id, String name, String desc, long start_ts, long end_ts, int dst_user,
            int dst_desc) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.dst_user = dst_user;
        this.dst_desc = dst_desc;
    }

    public SCareTask(long id, String name, String desc, long start_ts, long end_ts, int dst_user,
            int dst_desc, SFreqLimit freq_limit) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.dst_user = dst_user;
        this.dst_desc = dst_desc;
        this.freq_limit = freq_limit;
    }

    public SCareTask(long id, String name, String desc, long start_ts, long end_ts, int dst_user,
            int dst_desc, SFreqLimit freq_limit, int status) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.dst_user = dst_user;
        this.dst_desc = dst_desc;
        this.freq_limit = freq_limit;
        this.status = status;
    }

    public SCareTask(long id, String name, String desc, long start_ts, long end_ts, int dst_user,
            int dst_desc, SFreqLimit freq_limit, int status, boolean green_task) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.dst_user = dst_user;
        this.dst_desc = dst_desc;
        this.freq_limit = freq_limit;
        this.status = status;
        this.green_task = green_task;
    }

    public SCareTask(long id, String name, String desc, long start_ts, long end_ts, int dst_user,
            int dst_desc, SFreqLimit freq_limit, int status, boolean green_task,
            ArrayList<Long> vec_whitelist) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.dst_user = dst_user;
        this.dst_desc = dst_desc;
        this.freq_limit = freq_limit;
        this.status = status;
        this.green_task = green_task;
        this.vec_whitelist = vec_whitelist;
    }

    public SCareTask(long id, String name, String desc, long start_ts, long end_ts, int dst_user,
            int dst_desc, SFreqLimit freq_limit, int status, boolean green_task,
            ArrayList<Long> vec_whitelist, ArrayList<SCareRule> vec_rules) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.dst_user = dst_user;
        this.dst_desc = dst_desc;
        this.freq_limit = freq_limit;
        this.status = status;
        this.green_task = green_task;
        this.vec_whitelist = vec_whitelist;
        this.vec_rules = vec_rules;
    }

    public SCareTask(long id, String name, String desc, long start_ts, long end_ts, int dst_user,
            int dst_desc, SFreqLimit freq_limit, int status, boolean green_task,
            ArrayList<Long> vec_whitelist, ArrayList<SCareRule> vec_rules,
            SPushChannel push_channel) {
        // The references are stored as given, so later changes to the passed lists or structs show
        // up in this task.
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.start_ts = start_ts;
        this.end_ts = end_ts;
        this.dst_user = dst_user;
        this.dst_desc = dst_desc;
        this.freq_limit = freq_limit;
        this.status = status;
        this.green_task = green_task;
        this.vec_whitelist = vec_whitelist;
        this.vec_rules = vec_rules;
        this.push_channel = push_channel;
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        // Tags here must stay in step with readFrom and with the peer's definition. Tag 0 carries
        // the id and is written even when it is 0.
        paramJceOutputStream.write(this.id, 0);
        if (null != this.name) {
            paramJceOutputStream.write(this.name, 1);
        }
        if (null != this.desc) {
            paramJceOutputStream.write(this.desc, 2);
        }
        paramJceOutputStream.write(this.start_ts, 3);
        paramJceOutputStream.write(this.end_ts, 4);
        paramJceOutputStream.write(this.dst_user, 5);
        paramJceOutputStream.write(this.dst_desc, 6);
        // Nested structs and lists are emitted only when non-null, so an encoded task may lack
        // tags 7, 10, 11 and 12, along with tags 1 and 2 for null strings.
        if (null != this.freq_limit) {
            paramJceOutputStream.write(this.freq_limit, 7);
        }
        paramJceOutputStream.write(this.status, 8);
        paramJceOutputStream.write(this.green_task, 9);
        if (null != this.vec_whitelist) {
            paramJceOutputStream.write(this.vec_whitelist, 10);
        }
        if (null != this.vec_rules) {
            paramJceOutputStream.write(this.vec_rules, 11);
        }
        if (null != this.push_channel) {
            paramJceOutputStream.write(this.push_channel, 12);
        }
    }

    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        // Each primitive read passes the current field value as the default, so a tag missing from
        // the input leaves that field unchanged; for example, start_ts stays 0 on a freshly built
        // task.
        this.id = paramJceInputStream.read(this.id, 0, false);
        this.name = paramJceInputStream.readString(1, false);
        this.desc = paramJceInputStream.readString(2, false);
        this.start_ts = paramJceInputStream.read(this.start_ts, 3, false);
        this.end_ts = paramJceInputStream.read(this.end_ts, 4, false);
        this.dst_user = paramJceInputStream.read(this.dst_user, 5, false);
        this.dst_desc = paramJceInputStream.read(this.dst_desc, 6, false);
        // The template object tells the decoder which struct type to build for tag 7; tag 12 uses
        // cache_push_channel the same way.
        this.freq_limit = (SFreqLimit)paramJceInputStream.read(cache_freq_limit, 7, false);
        this.status = paramJceInputStream.read(this.status, 8, false);
        this.green_task = paramJceInputStream.read(this.green_task, 9, false);
        // The list templates fix the element types: Long for the whitelist and SCareRule for the
        // rules, whose own readFrom then decodes each element.
        this.vec_whitelist = (ArrayList<Long>)paramJceInputStream.read((Object) cache_vec_whitelist, 10, false);
        this.vec_rules = (ArrayList<SCareRule>)paramJceInputStream.read((Object) cache_vec_rules, 11, false);
        this.push_channel = (SPushChannel)paramJceInputStream.read(cache_push_channel, 12, false);
    }

    static SFreqLimit cache_freq_limit;
    static ArrayList<Long> cache_vec_whitelist;
    static ArrayList<SCareRule> cache_vec_rules;
    static SPushChannel cache_push_channel;
}
