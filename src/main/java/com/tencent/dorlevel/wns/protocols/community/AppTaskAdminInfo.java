/*
 * Holds one task record as a flat set of public fields and converts it to and from the JCE tagged
 * binary format. writeTo emits every field under a fixed tag, 0 through 26, in declaration order,
 * and readFrom asks for the same tags in the same order, so the two methods must keep an identical
 * tag-to-field mapping or data lands in the wrong field. The constructors form a telescoping chain
 * in which each one sets a longer prefix of the field list and leaves the rest at their declared
 * defaults. Three static objects are shared by all instances and are used only as type templates
 * when readFrom decodes the nested structs and the id list.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Extends JceStruct so instances can be passed to JceOutputStream and JceInputStream, and nested
 * inside other JCE messages. All state lives in public mutable fields with no locking, so an
 * instance touched by several threads needs outside synchronization.
 */
public final class AppTaskAdminInfo extends JceStruct {
    private static final long serialVersionUID = 0;

    /**
     * Shared by every instance and passed to the read for tag 8 as the decoding template, so it
     * has to stay non-null and of type AppTaskGuardInfo. It is never written out; the per-record
     * value is the guard field.
     */
    static AppTaskGuardInfo cache_guard = new AppTaskGuardInfo();

    /**
     * Plays the same template role as cache_guard, but for tag 11 and the algo_info field.
     */
    static AppTaskAlgoInfo cache_algo_info = new AppTaskAlgoInfo();

    /**
     * Template for reading tag 25. Because ArrayList<Long> loses its element type at runtime, the
     * static block seeds it with one Long. That seed is the only runtime evidence the generic read
     * has of the element type.
     */
    static ArrayList<Long> cache_whitelist = new ArrayList<Long>();

    static {
        // The value 0 carries no meaning here; only its Long type matters to the template.
        Long l = 0L;
        cache_whitelist.add(l);
    }

    /**
     * Meant for objects that readFrom will fill. Every field starts at its declared default, for
     * example visible_plat 3, repeat_times 1, scene_id 1 and guard null.
     */
    public AppTaskAdminInfo() {

    }

    /**
     * Each constructor from here on takes one more leading field than the one before, in the order
     * the fields are declared and tagged. Java runs the field initializers before the constructor
     * body, so these assignments override the defaults. For example, new AppTaskAdminInfo(7) gives
     * task_id 7 while name stays "" and repeat_times stays 1.
     */
    public AppTaskAdminInfo(int task_id) {
        this.task_id = task_id;
    }

    /**
     * A null name is accepted and stored. writeTo then omits tag 1 entirely instead of writing an
     * empty string.
     */
    public AppTaskAdminInfo(int task_id, String name) {
        this.task_id = task_id;
        this.name = name;
    }

    public AppTaskAdminInfo(int task_id, String name, short cycle) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
    }

    /**
     * The value given here replaces the default of 3. Objects built with a shorter constructor
     * still carry 3 for visible_plat, visible_login and visible_from.
     */
    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
    }

    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
    }

    /**
     * repeat_times is the one short field whose default is 1 instead of 0. Shorter constructors
     * therefore produce records with repeat_times 1.
     */
    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
    }

    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
        this.award_overdue = award_overdue;
    }

    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
        this.award_overdue = award_overdue;
        this.icon = icon;
    }

    /**
     * The guard object is stored by reference, so later changes the caller makes to it show up in
     * this record and in what writeTo emits. Passing null drops tag 8 from the output.
     */
    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
        this.award_overdue = award_overdue;
        this.icon = icon;
        this.guard = guard;
    }

    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
        this.award_overdue = award_overdue;
        this.icon = icon;
        this.guard = guard;
        this.bussiness_type = bussiness_type;
    }

    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
        this.award_overdue = award_overdue;
        this.icon = icon;
        this.guard = guard;
        this.bussiness_type = bussiness_type;
        this.task_issue_state = task_issue_state;
    }

    /**
     * algo_info follows the same reference rule as guard; passing null drops tag 11 from the
     * output.
     */
    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
        this.award_overdue = award_overdue;
        this.icon = icon;
        this.guard = guard;
        this.bussiness_type = bussiness_type;
        this.task_issue_state = task_issue_state;
        this.algo_info = algo_info;
    }

    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_count) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
        this.award_overdue = award_overdue;
        this.icon = icon;
        this.guard = guard;
        this.bussiness_type = bussiness_type;
        this.task_issue_state = task_issue_state;
        this.algo_info = algo_info;
        this.bowan_count = bowan_count;
    }

    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_count, int sync_state) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
        this.award_overdue = award_overdue;
        this.icon = icon;
        this.guard = guard;
        this.bussiness_type = bussiness_type;
        this.task_issue_state = task_issue_state;
        this.algo_info = algo_info;
        this.bowan_count = bowan_count;
        this.sync_state = sync_state;
    }

    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_count, int sync_state, short is_delete) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
        this.award_overdue = award_overdue;
        this.icon = icon;
        this.guard = guard;
        this.bussiness_type = bussiness_type;
        this.task_issue_state = task_issue_state;
        this.algo_info = algo_info;
        this.bowan_count = bowan_count;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
    }

    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_count, int sync_state, short is_delete, String desc) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
        this.award_overdue = award_overdue;
        this.icon = icon;
        this.guard = guard;
        this.bussiness_type = bussiness_type;
        this.task_issue_state = task_issue_state;
        this.algo_info = algo_info;
        this.bowan_count = bowan_count;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
    }

    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_count, int sync_state, short is_delete, String desc, short sort_seq) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
        this.award_overdue = award_overdue;
        this.icon = icon;
        this.guard = guard;
        this.bussiness_type = bussiness_type;
        this.task_issue_state = task_issue_state;
        this.algo_info = algo_info;
        this.bowan_count = bowan_count;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
    }

    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_count, int sync_state, short is_delete, String desc, short sort_seq, int indate) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
        this.award_overdue = award_overdue;
        this.icon = icon;
        this.guard = guard;
        this.bussiness_type = bussiness_type;
        this.task_issue_state = task_issue_state;
        this.algo_info = algo_info;
        this.bowan_count = bowan_count;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
        this.indate = indate;
    }

    /**
     * Starting here, the constructors set the long fields: indate_begin_ts, and then indate_end_ts
     * in the next one. These are written as longs under tags 18 and 19, while indate itself stays
     * an int.
     */
    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_count, int sync_state, short is_delete, String desc, short sort_seq, int indate, long indate_begin_ts) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
        this.award_overdue = award_overdue;
        this.icon = icon;
        this.guard = guard;
        this.bussiness_type = bussiness_type;
        this.task_issue_state = task_issue_state;
        this.algo_info = algo_info;
        this.bowan_count = bowan_count;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
        this.indate = indate;
        this.indate_begin_ts = indate_begin_ts;
    }

    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_count, int sync_state, short is_delete, String desc, short sort_seq, int indate, long indate_begin_ts, long indate_end_ts) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
        this.award_overdue = award_overdue;
        this.icon = icon;
        this.guard = guard;
        this.bussiness_type = bussiness_type;
        this.task_issue_state = task_issue_state;
        this.algo_info = algo_info;
        this.bowan_count = bowan_count;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
        this.indate = indate;
        this.indate_begin_ts = indate_begin_ts;
        this.indate_end_ts = indate_end_ts;
    }

    /**
     * Passing scene_id explicitly is the only way, short of assigning the field, to get a value
     * other than its default of 1.
     */
    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_count, int sync_state, short is_delete, String desc, short sort_seq, int indate, long indate_begin_ts, long indate_end_ts, int scene_id) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
        this.award_overdue = award_overdue;
        this.icon = icon;
        this.guard = guard;
        this.bussiness_type = bussiness_type;
        this.task_issue_state = task_issue_state;
        this.algo_info = algo_info;
        this.bowan_count = bowan_count;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
        this.indate = indate;
        this.indate_begin_ts = indate_begin_ts;
        this.indate_end_ts = indate_end_ts;
        this.scene_id = scene_id;
    }

    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_count, int sync_state, short is_delete, String desc, short sort_seq, int indate, long indate_begin_ts, long indate_end_ts, int scene_id, int xingyuanbi) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
        this.award_overdue = award_overdue;
        this.icon = icon;
        this.guard = guard;
        this.bussiness_type = bussiness_type;
        this.task_issue_state = task_issue_state;
        this.algo_info = algo_info;
        this.bowan_count = bowan_count;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
        this.indate = indate;
        this.indate_begin_ts = indate_begin_ts;
        this.indate_end_ts = indate_end_ts;
        this.scene_id = scene_id;
        this.xingyuanbi = xingyuanbi;
    }

    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_count, int sync_state, short is_delete, String desc, short sort_seq, int indate, long indate_begin_ts, long indate_end_ts, int scene_id, int xingyuanbi, String min_version) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
        this.award_overdue = award_overdue;
        this.icon = icon;
        this.guard = guard;
        this.bussiness_type = bussiness_type;
        this.task_issue_state = task_issue_state;
        this.algo_info = algo_info;
        this.bowan_count = bowan_count;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
        this.indate = indate;
        this.indate_begin_ts = indate_begin_ts;
        this.indate_end_ts = indate_end_ts;
        this.scene_id = scene_id;
        this.xingyuanbi = xingyuanbi;
        this.min_version = min_version;
    }

    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_count, int sync_state, short is_delete, String desc, short sort_seq, int indate, long indate_begin_ts, long indate_end_ts, int scene_id, int xingyuanbi, String min_version, String max_version) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
        this.award_overdue = award_overdue;
        this.icon = icon;
        this.guard = guard;
        this.bussiness_type = bussiness_type;
        this.task_issue_state = task_issue_state;
        this.algo_info = algo_info;
        this.bowan_count = bowan_count;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
        this.indate = indate;
        this.indate_begin_ts = indate_begin_ts;
        this.indate_end_ts = indate_end_ts;
        this.scene_id = scene_id;
        this.xingyuanbi = xingyuanbi;
        this.min_version = min_version;
        this.max_version = max_version;
    }

    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_count, int sync_state, short is_delete, String desc, short sort_seq, int indate, long indate_begin_ts, long indate_end_ts, int scene_id, int xingyuanbi, String min_version, String max_version, int award_jyz) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
        this.award_overdue = award_overdue;
        this.icon = icon;
        this.guard = guard;
        this.bussiness_type = bussiness_type;
        this.task_issue_state = task_issue_state;
        this.algo_info = algo_info;
        this.bowan_count = bowan_count;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
        this.indate = indate;
        this.indate_begin_ts = indate_begin_ts;
        this.indate_end_ts = indate_end_ts;
        this.scene_id = scene_id;
        this.xingyuanbi = xingyuanbi;
        this.min_version = min_version;
        this.max_version = max_version;
        this.award_jyz = award_jyz;
    }

    /**
     * The list is kept as passed, not copied, so the caller and this record share the same
     * ArrayList. Only null leaves tag 25 out of the output; an empty list is still written.
     */
    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_count, int sync_state, short is_delete, String desc, short sort_seq, int indate, long indate_begin_ts, long indate_end_ts, int scene_id, int xingyuanbi, String min_version, String max_version, int award_jyz, ArrayList<Long> whitelist) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
        this.award_overdue = award_overdue;
        this.icon = icon;
        this.guard = guard;
        this.bussiness_type = bussiness_type;
        this.task_issue_state = task_issue_state;
        this.algo_info = algo_info;
        this.bowan_count = bowan_count;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
        this.indate = indate;
        this.indate_begin_ts = indate_begin_ts;
        this.indate_end_ts = indate_end_ts;
        this.scene_id = scene_id;
        this.xingyuanbi = xingyuanbi;
        this.min_version = min_version;
        this.max_version = max_version;
        this.award_jyz = award_jyz;
        this.whitelist = whitelist;
    }

    /**
     * Covers all 27 serialized fields, tags 0 through 26. Every shorter constructor's parameter
     * list is a prefix of this one.
     */
    public AppTaskAdminInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_count, int sync_state, short is_delete, String desc, short sort_seq, int indate, long indate_begin_ts, long indate_end_ts, int scene_id, int xingyuanbi, String min_version, String max_version, int award_jyz, ArrayList<Long> whitelist, short visible_from) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
        this.award_overdue = award_overdue;
        this.icon = icon;
        this.guard = guard;
        this.bussiness_type = bussiness_type;
        this.task_issue_state = task_issue_state;
        this.algo_info = algo_info;
        this.bowan_count = bowan_count;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
        this.indate = indate;
        this.indate_begin_ts = indate_begin_ts;
        this.indate_end_ts = indate_end_ts;
        this.scene_id = scene_id;
        this.xingyuanbi = xingyuanbi;
        this.min_version = min_version;
        this.max_version = max_version;
        this.award_jyz = award_jyz;
        this.whitelist = whitelist;
        this.visible_from = visible_from;
    }

    /**
     * Tag 0. Like every primitive field, it is always written, because a primitive cannot be null.
     */
    public int task_id = 0;

    /**
     * Tag 1. Starts as an empty string, so a default object writes tag 1 holding ""; only an
     * explicit null makes writeTo skip it.
     */
    public String name = "";

    public short cycle = (short) 0;

    /**
     * Default 3, which is also used by visible_login and visible_from. readFrom passes the current
     * value as the fallback, so a stream without tag 3 leaves 3 in place on a fresh object.
     */
    public short visible_plat = (short) 3;

    public short visible_login = (short) 3;

    /**
     * Defaults to 1, unlike the other numeric fields around it, which start at 0.
     */
    public short repeat_times = (short) 1;

    public short award_overdue = (short) 0;

    public String icon = "";

    /**
     * Null by default, so a freshly built record writes no tag 8 until a guard is assigned.
     */
    public AppTaskGuardInfo guard = null;

    public short bussiness_type = (short) 0;

    public short task_issue_state = (short) 0;

    /**
     * Null by default, so tag 11 is absent from the output until this is set.
     */
    public AppTaskAlgoInfo algo_info = null;

    public int bowan_count = 0;

    public int sync_state = 0;

    public short is_delete = (short) 0;

    public String desc = "";

    public short sort_seq = (short) 0;

    public int indate = 0;

    /**
     * This field and indate_end_ts are the only long fields. They are encoded under tags 18 and 19
     * with the long overload of write and read.
     */
    public long indate_begin_ts = 0;

    public long indate_end_ts = 0;

    /**
     * Default 1 rather than 0. It is kept as the fallback when tag 20 is missing on read.
     */
    public int scene_id = 1;

    public int xingyuanbi = 0;

    /**
     * Together with max_version, this has a non-empty default. Both defaults are used only by
     * writeTo on objects that were never read into; readFrom does not preserve them.
     */
    public String min_version = "0.0.0.0";

    public String max_version = "9999.9999.9999.9999";

    public int award_jyz = 0;

    /**
     * Null by default, unlike the static template list. Tag 25 is absent from the output until a
     * list is assigned.
     */
    public ArrayList<Long> whitelist = null;

    /**
     * Last tag, 26, with default 3 like the other visible_ fields.
     */
    public short visible_from = (short) 3;

    /**
     * Writes the tags in ascending order, 0 to 26, which is the same order in which readFrom
     * requests them.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        // Written unconditionally, so even 0 appears on the wire under tag 0.
        os.write(task_id, 0);

        // Null reference fields are skipped rather than written as empty, so the receiver sees the
        // tag as absent. The same null check guards tags 7, 8, 11, 15, 22, 23 and 25.
        if (null != name) {
            os.write(name, 1);
        }

        os.write(cycle, 2);

        os.write(visible_plat, 3);

        os.write(visible_login, 4);

        os.write(repeat_times, 5);

        os.write(award_overdue, 6);

        if (null != icon) {
            os.write(icon, 7);
        }

        // A non-null guard is written as a nested struct under tag 8. Its own contents are encoded
        // by AppTaskGuardInfo's serialization, not by this method.
        if (null != guard) {
            os.write(guard, 8);
        }

        os.write(bussiness_type, 9);

        os.write(task_issue_state, 10);

        // Same null rule as guard, for the algo_info struct under tag 11.
        if (null != algo_info) {
            os.write(algo_info, 11);
        }

        os.write(bowan_count, 12);

        os.write(sync_state, 13);

        os.write(is_delete, 14);

        if (null != desc) {
            os.write(desc, 15);
        }

        os.write(sort_seq, 16);

        os.write(indate, 17);

        // The begin and end timestamps use the long write overload. Their values pass through
        // unchanged as 64-bit numbers under tags 18 and 19.
        os.write(indate_begin_ts, 18);

        os.write(indate_end_ts, 19);

        os.write(scene_id, 20);

        os.write(xingyuanbi, 21);

        // Only null suppresses the version strings. An empty string is still written under its
        // tag.
        if (null != min_version) {
            os.write(min_version, 22);
        }

        if (null != max_version) {
            os.write(max_version, 23);
        }

        os.write(award_jyz, 24);

        // An empty whitelist still writes tag 25 with zero elements, which a reader can tell apart
        // from a null whitelist, whose tag is missing.
        if (null != whitelist) {
            os.write(whitelist, 25);
        }

        // Final tag. readFrom reads tag 26 last as well, keeping both sequences aligned.
        os.write(visible_from, 26);
    }

    /**
     * Every read passes false as the required flag, so a missing tag does not fail the read. For
     * numeric fields, the current field value is passed in and comes back unchanged when its tag
     * is absent. Reading into a reused object can therefore keep stale numbers from its previous
     * contents.
     */
    @Override
    public void readFrom(JceInputStream is) {
        // If tag 0 is missing, task_id keeps whatever it held before, which is 0 on a fresh
        // object.
        this.task_id = is.read(this.task_id, 0, false);

        // readString takes no fallback argument, so the field is always overwritten with whatever
        // the call returns for tag 1. The previous value, including the "" default, does not
        // survive an absent tag.
        this.name = is.readString(1, false);

        // The short overload is chosen because cycle is a short. Passing this.cycle both selects
        // that overload and supplies the fallback value.
        this.cycle = is.read(this.cycle, 2, false);

        this.visible_plat = is.read(this.visible_plat, 3, false);

        this.visible_login = is.read(this.visible_login, 4, false);

        this.repeat_times = is.read(this.repeat_times, 5, false);

        this.award_overdue = is.read(this.award_overdue, 6, false);

        // Same overwrite rule as name, applied to icon under tag 7.
        this.icon = is.readString(7, false);

        // cache_guard is the shared template, not this record's own guard. The result is cast back
        // to AppTaskGuardInfo and replaces the field whether or not tag 8 was present.
        this.guard = (AppTaskGuardInfo) is.read(cache_guard, 8, false);

        this.bussiness_type = is.read(this.bussiness_type, 9, false);

        this.task_issue_state = is.read(this.task_issue_state, 10, false);

        // Decodes tag 11 using cache_algo_info as the template. The returned object is cast and
        // always replaces algo_info.
        this.algo_info = (AppTaskAlgoInfo) is.read(cache_algo_info, 11, false);

        this.bowan_count = is.read(this.bowan_count, 12, false);

        this.sync_state = is.read(this.sync_state, 13, false);

        this.is_delete = is.read(this.is_delete, 14, false);

        // desc follows the string rule: its "" default is not passed along and does not act as a
        // fallback for tag 15.
        this.desc = is.readString(15, false);

        this.sort_seq = is.read(this.sort_seq, 16, false);

        this.indate = is.read(this.indate, 17, false);

        // Both timestamps fall back to their current long values, 0 on a fresh object, when tags
        // 18 or 19 are missing.
        this.indate_begin_ts = is.read(this.indate_begin_ts, 18, false);

        this.indate_end_ts = is.read(this.indate_end_ts, 19, false);

        // On a fresh object a stream lacking tag 20 leaves scene_id at 1. For example, reading an
        // empty stream yields scene_id 1 but task_id 0.
        this.scene_id = is.read(this.scene_id, 20, false);

        this.xingyuanbi = is.read(this.xingyuanbi, 21, false);

        this.min_version = is.readString(22, false);

        this.max_version = is.readString(23, false);

        this.award_jyz = is.read(this.award_jyz, 24, false);

        // The generic read returns Object, which requires the unchecked cast. The (Object) cast
        // makes Java pick the overload taking Object, and the seeded template tells that read the
        // list holds Longs.
        this.whitelist = (ArrayList<Long>) is.read((Object) cache_whitelist, 25, false);

        // Read last, mirroring writeTo. If tag 26 is absent, visible_from keeps its current value,
        // 3 on a fresh object.
        this.visible_from = is.read(this.visible_from, 26, false);
    }
}
