/*
 * Holds one task record as a tagged Jce struct whose twenty-eight public fields are each bound to
 * a fixed tag from 0 to 27. Callers build it with the no-argument constructor or with one of
 * twenty-eight other constructors; each of those fills a leading run of fields in tag order and
 * leaves the rest at their declared defaults. writeTo serializes the fields into a JceOutputStream
 * in ascending tag order and skips null reference fields. readFrom decodes the same tags in the
 * same order. Four static cache_ objects are built once in the static initializer and are shared
 * by every instance as type prototypes for the nested struct and list reads in readFrom.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Extends JceStruct so the Jce output and input streams can drive writeTo and readFrom. The class
 * is final, so the tags written and read here make up the whole wire layout of the record, and no
 * subclass can add to it.
 */
public final class AppTaskInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type prototype for tag 8. readFrom hands it to the reader so the reader knows to decode an
     * AppTaskGuardInfo. It is created once in the static block and shared by all instances, and
     * nothing in this class stores record data in it.
     */
    static AppTaskGuardInfo cache_guard;
    /**
     * Type prototype for tag 11, used the same way as cache_guard. It is shared across instances
     * and is only passed to the reader in readFrom.
     */
    static AppTaskAlgoInfo cache_algo_info;
    /**
     * Type prototype for tag 20, used only in readFrom to tell the reader to decode a
     * ContinueSignInExtInfo.
     */
    static ContinueSignInExtInfo cache_sign_in_ext_info;
    /**
     * Type prototype for the tag 26 list. It holds one Long, which the static block adds, and it
     * is shared by every readFrom call.
     */
    static ArrayList<Long> cache_whitelist;
    /**
     * Tag 0, written on every writeTo. Every constructor except the no-argument one sets it first.
     */
    public int task_id = 0;
    /**
     * Tag 1. It starts as an empty string, so a default instance still writes this tag. If a
     * caller or readFrom sets it to null, writeTo leaves tag 1 out of the stream.
     */
    public String name = "";
    public short cycle = 0;
    /**
     * Tags 3 and 4 default to 3 rather than 0. A record built with fewer than four or five
     * constructor arguments therefore still sends 3 under these tags.
     */
    public short visible_plat = 3;
    public short visible_login = 3;
    /**
     * Tag 5 defaults to 1, so any constructor with fewer than six arguments leaves it at 1, not 0.
     */
    public short repeat_times = 1;
    public short award_overdue = 0;
    public String icon = "";
    /**
     * Tag 8 is null by default. writeTo omits this nested struct until a caller or readFrom sets
     * it.
     */
    public AppTaskGuardInfo guard = null;
    public short bussiness_type = 0;
    public short task_issue_state = 0;
    /**
     * Tag 11 is also null by default, so it is absent from the output of any instance built with
     * fewer than twelve constructor arguments.
     */
    public AppTaskAlgoInfo algo_info = null;
    public int bowan_rule_id = 0;
    public int sync_state = 0;
    public short is_delete = 0;
    public String desc = "";
    public short sort_seq = 0;
    /**
     * Tag 17 is an int, while the two timestamps that follow are longs under tags 18 and 19. This
     * class does not relate the three values to one another.
     */
    public int indate = 0;
    public long indate_begin_ts = 0;
    public long indate_end_ts = 0;
    /**
     * Tag 20 is null by default and is written only once set.
     */
    public ContinueSignInExtInfo sign_in_ext_info = null;
    public int scene_id = 0;
    public int xingyuanbi = 0;
    /**
     * Tags 23 and 24 start as the two non-empty strings declared here, so a default record writes
     * both tags. No code in this class compares the two strings.
     */
    public String min_version = "0.0.0.0";
    public String max_version = "9999.9999.9999.9999";
    public int award_jyz = 0;
    /**
     * Tag 26 is null by default, so it is omitted from output. A list passed in through a
     * constructor is stored by reference, not copied.
     */
    public ArrayList<Long> whitelist = null;
    /**
     * Tag 27 is the highest tag, and like tags 3 and 4 it defaults to 3.
     */
    public short visible_from = 3;

    /**
     * Leaves every field at its declared default: task_id 0, visible_plat 3, repeat_times 1, name
     * empty, the two version strings as declared, and the four struct and list fields null.
     */
    public AppTaskInfo() {
    }

    /**
     * Each constructor from here on takes one more argument than the one before, in tag order. The
     * constructor with n arguments therefore sets the fields for tags 0 through n-1. For example,
     * this one-argument form sets tag 0 only.
     */
    public AppTaskInfo(int task_id) {
        this.task_id = task_id;
    }

    /**
     * Sets tags 0 and 1. A null name is stored as given and then causes writeTo to skip tag 1.
     */
    public AppTaskInfo(int task_id, String name) {
        this.task_id = task_id;
        this.name = name;
    }

    public AppTaskInfo(int task_id, String name, short cycle) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
    }

    /**
     * Example: new AppTaskInfo(7, "a", (short) 1, (short) 2) sets tags 0 to 3. visible_login stays
     * 3 and repeat_times stays 1, so writeTo still emits 3 under tag 4 and 1 under tag 5.
     */
    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
    }

    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
    }

    /**
     * The first constructor that sets repeat_times. Every shorter form leaves it at 1.
     */
    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
    }

    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue) {
        this.task_id = task_id;
        this.name = name;
        this.cycle = cycle;
        this.visible_plat = visible_plat;
        this.visible_login = visible_login;
        this.repeat_times = repeat_times;
        this.award_overdue = award_overdue;
    }

    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon) {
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
     * The first constructor that takes a nested struct. Java assignment stores the guard by
     * reference, so later changes made through the caller's reference appear in this record's next
     * writeTo.
     */
    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard) {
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

    /**
     * Adds tag 9. From here on each constructor copies the guard reference exactly as the previous
     * one did.
     */
    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type) {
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

    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state) {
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
     * algo_info is stored by reference like guard. Passing null keeps tag 11 out of the output.
     */
    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info) {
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

    /**
     * Adds tag 12. Tag 13 (sync_state) and everything after it keep their declared defaults.
     */
    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_rule_id) {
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
        this.bowan_rule_id = bowan_rule_id;
    }

    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_rule_id, int sync_state) {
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
        this.bowan_rule_id = bowan_rule_id;
        this.sync_state = sync_state;
    }

    /**
     * Adds tag 14, a short written on every writeTo whatever its value.
     */
    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_rule_id, int sync_state, short is_delete) {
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
        this.bowan_rule_id = bowan_rule_id;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
    }

    /**
     * Adds tag 15. A null desc is stored as given and makes writeTo skip that tag.
     */
    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_rule_id, int sync_state, short is_delete, String desc) {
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
        this.bowan_rule_id = bowan_rule_id;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
    }

    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_rule_id, int sync_state, short is_delete, String desc, short sort_seq) {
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
        this.bowan_rule_id = bowan_rule_id;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
    }

    /**
     * Adds tag 17. The two long timestamps after it stay 0 unless one of the longer constructors
     * is used.
     */
    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_rule_id, int sync_state, short is_delete, String desc, short sort_seq, int indate) {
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
        this.bowan_rule_id = bowan_rule_id;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
        this.indate = indate;
    }

    /**
     * Sets the begin timestamp while the end timestamp stays 0. Nothing here checks the pair, so
     * such a record is written as it stands.
     */
    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_rule_id, int sync_state, short is_delete, String desc, short sort_seq, int indate, long indate_begin_ts) {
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
        this.bowan_rule_id = bowan_rule_id;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
        this.indate = indate;
        this.indate_begin_ts = indate_begin_ts;
    }

    /**
     * Both timestamps are stored as given, with no ordering between them enforced here.
     */
    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_rule_id, int sync_state, short is_delete, String desc, short sort_seq, int indate, long indate_begin_ts, long indate_end_ts) {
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
        this.bowan_rule_id = bowan_rule_id;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
        this.indate = indate;
        this.indate_begin_ts = indate_begin_ts;
        this.indate_end_ts = indate_end_ts;
    }

    /**
     * The first constructor that sets tag 20. It stores the reference as given.
     */
    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_rule_id, int sync_state, short is_delete, String desc, short sort_seq, int indate, long indate_begin_ts, long indate_end_ts, ContinueSignInExtInfo sign_in_ext_info) {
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
        this.bowan_rule_id = bowan_rule_id;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
        this.indate = indate;
        this.indate_begin_ts = indate_begin_ts;
        this.indate_end_ts = indate_end_ts;
        this.sign_in_ext_info = sign_in_ext_info;
    }

    /**
     * Adds tag 21. Tags 22 to 27 keep their declared defaults.
     */
    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_rule_id, int sync_state, short is_delete, String desc, short sort_seq, int indate, long indate_begin_ts, long indate_end_ts, ContinueSignInExtInfo sign_in_ext_info, int scene_id) {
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
        this.bowan_rule_id = bowan_rule_id;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
        this.indate = indate;
        this.indate_begin_ts = indate_begin_ts;
        this.indate_end_ts = indate_end_ts;
        this.sign_in_ext_info = sign_in_ext_info;
        this.scene_id = scene_id;
    }

    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_rule_id, int sync_state, short is_delete, String desc, short sort_seq, int indate, long indate_begin_ts, long indate_end_ts, ContinueSignInExtInfo sign_in_ext_info, int scene_id, int xingyuanbi) {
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
        this.bowan_rule_id = bowan_rule_id;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
        this.indate = indate;
        this.indate_begin_ts = indate_begin_ts;
        this.indate_end_ts = indate_end_ts;
        this.sign_in_ext_info = sign_in_ext_info;
        this.scene_id = scene_id;
        this.xingyuanbi = xingyuanbi;
    }

    /**
     * With these 24 arguments, min_version takes the caller's value while max_version keeps its
     * declared default. writeTo still emits tag 24 unless the field is later set to null.
     */
    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_rule_id, int sync_state, short is_delete, String desc, short sort_seq, int indate, long indate_begin_ts, long indate_end_ts, ContinueSignInExtInfo sign_in_ext_info, int scene_id, int xingyuanbi, String min_version) {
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
        this.bowan_rule_id = bowan_rule_id;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
        this.indate = indate;
        this.indate_begin_ts = indate_begin_ts;
        this.indate_end_ts = indate_end_ts;
        this.sign_in_ext_info = sign_in_ext_info;
        this.scene_id = scene_id;
        this.xingyuanbi = xingyuanbi;
        this.min_version = min_version;
    }

    /**
     * Both version strings come from the caller. A null for either one removes its tag from the
     * output.
     */
    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_rule_id, int sync_state, short is_delete, String desc, short sort_seq, int indate, long indate_begin_ts, long indate_end_ts, ContinueSignInExtInfo sign_in_ext_info, int scene_id, int xingyuanbi, String min_version, String max_version) {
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
        this.bowan_rule_id = bowan_rule_id;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
        this.indate = indate;
        this.indate_begin_ts = indate_begin_ts;
        this.indate_end_ts = indate_end_ts;
        this.sign_in_ext_info = sign_in_ext_info;
        this.scene_id = scene_id;
        this.xingyuanbi = xingyuanbi;
        this.min_version = min_version;
        this.max_version = max_version;
    }

    /**
     * Adds tag 25. whitelist stays null, so tag 26 is still omitted by writeTo.
     */
    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_rule_id, int sync_state, short is_delete, String desc, short sort_seq, int indate, long indate_begin_ts, long indate_end_ts, ContinueSignInExtInfo sign_in_ext_info, int scene_id, int xingyuanbi, String min_version, String max_version, int award_jyz) {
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
        this.bowan_rule_id = bowan_rule_id;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
        this.indate = indate;
        this.indate_begin_ts = indate_begin_ts;
        this.indate_end_ts = indate_end_ts;
        this.sign_in_ext_info = sign_in_ext_info;
        this.scene_id = scene_id;
        this.xingyuanbi = xingyuanbi;
        this.min_version = min_version;
        this.max_version = max_version;
        this.award_jyz = award_jyz;
    }

    /**
     * whitelist is stored by reference. The caller's later additions to the list therefore change
     * what writeTo sends under tag 26.
     */
    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_rule_id, int sync_state, short is_delete, String desc, short sort_seq, int indate, long indate_begin_ts, long indate_end_ts, ContinueSignInExtInfo sign_in_ext_info, int scene_id, int xingyuanbi, String min_version, String max_version, int award_jyz, ArrayList<Long> whitelist) {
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
        this.bowan_rule_id = bowan_rule_id;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
        this.indate = indate;
        this.indate_begin_ts = indate_begin_ts;
        this.indate_end_ts = indate_end_ts;
        this.sign_in_ext_info = sign_in_ext_info;
        this.scene_id = scene_id;
        this.xingyuanbi = xingyuanbi;
        this.min_version = min_version;
        this.max_version = max_version;
        this.award_jyz = award_jyz;
        this.whitelist = whitelist;
    }

    /**
     * The only constructor that sets all twenty-eight fields. Its argument order is exactly tags 0
     * to 27.
     */
    public AppTaskInfo(int task_id, String name, short cycle, short visible_plat, short visible_login, short repeat_times, short award_overdue, String icon, AppTaskGuardInfo guard, short bussiness_type, short task_issue_state, AppTaskAlgoInfo algo_info, int bowan_rule_id, int sync_state, short is_delete, String desc, short sort_seq, int indate, long indate_begin_ts, long indate_end_ts, ContinueSignInExtInfo sign_in_ext_info, int scene_id, int xingyuanbi, String min_version, String max_version, int award_jyz, ArrayList<Long> whitelist, short visible_from) {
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
        this.bowan_rule_id = bowan_rule_id;
        this.sync_state = sync_state;
        this.is_delete = is_delete;
        this.desc = desc;
        this.sort_seq = sort_seq;
        this.indate = indate;
        this.indate_begin_ts = indate_begin_ts;
        this.indate_end_ts = indate_end_ts;
        this.sign_in_ext_info = sign_in_ext_info;
        this.scene_id = scene_id;
        this.xingyuanbi = xingyuanbi;
        this.min_version = min_version;
        this.max_version = max_version;
        this.award_jyz = award_jyz;
        this.whitelist = whitelist;
        this.visible_from = visible_from;
    }

    /**
     * Writes each field under its tag in ascending order from 0 to 27, matching readFrom. The
     * nineteen primitive fields are written unconditionally. The nine reference fields are written
     * only when non-null, so one record puts between 19 and 28 tags on the stream.
     */
    @Override
    public void writeTo(JceOutputStream baseStream) {
        // Tag 0 is always present in the output because task_id is a primitive.
        baseStream.write(this.task_id, 0);
        // A null reference field is skipped instead of written. The reading side then sees that
        // tag as missing, which readFrom allows because all of its reads are non-required.
        if (this.name != null) {
            baseStream.write(this.name, 1);
        }

        // The short fields go through the stream's short overload, chosen from the field's static
        // type. Changing a field's Java type would change the overload used for its tag.
        baseStream.write(this.cycle, 2);
        baseStream.write(this.visible_plat, 3);
        baseStream.write(this.visible_login, 4);
        baseStream.write(this.repeat_times, 5);
        baseStream.write(this.award_overdue, 6);
        if (this.icon != null) {
            baseStream.write(this.icon, 7);
        }

        // The guard is written as a nested struct under tag 8 only when present.
        if (this.guard != null) {
            baseStream.write(this.guard, 8);
        }

        // Tags 9 and 10 are written whatever their value, including the default 0.
        baseStream.write(this.bussiness_type, 9);
        baseStream.write(this.task_issue_state, 10);
        // Tag 11 follows the same null rule as tag 8.
        if (this.algo_info != null) {
            baseStream.write(this.algo_info, 11);
        }

        // Tags 12 to 14 are primitives and always appear.
        baseStream.write(this.bowan_rule_id, 12);
        baseStream.write(this.sync_state, 13);
        baseStream.write(this.is_delete, 14);
        // desc is skipped when null. A default instance writes the empty string.
        if (this.desc != null) {
            baseStream.write(this.desc, 15);
        }

        // Tags 16 to 19 are always written. The two timestamps use the long overload.
        baseStream.write(this.sort_seq, 16);
        baseStream.write(this.indate, 17);
        baseStream.write(this.indate_begin_ts, 18);
        baseStream.write(this.indate_end_ts, 19);
        // Tag 20 is written only when sign_in_ext_info has been set.
        if (this.sign_in_ext_info != null) {
            baseStream.write(this.sign_in_ext_info, 20);
        }

        // Tags 21 and 22 are ints and always appear.
        baseStream.write(this.scene_id, 21);
        baseStream.write(this.xingyuanbi, 22);
        // Each version string has its own null check. Either one can therefore be absent while the
        // other is written.
        if (this.min_version != null) {
            baseStream.write(this.min_version, 23);
        }

        if (this.max_version != null) {
            baseStream.write(this.max_version, 24);
        }

        // Tag 25 is always written.
        baseStream.write(this.award_jyz, 25);
        // The list under tag 26 is written only when non-null. An empty, non-null list is still
        // written.
        if (this.whitelist != null) {
            baseStream.write(this.whitelist, 26);
        }

        // Tag 27 is the last tag written and is always present.
        baseStream.write(this.visible_from, 27);
    }

    /**
     * Reads the same tags in the same ascending order that writeTo uses. Every call passes false,
     * which marks the tag as not required, so a stream that lacks some tags still decodes. A tag
     * number changed here but not in writeTo would break the pairing for that field.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        // Primitive reads pass the field's current value as the fallback. On a fresh instance, a
        // missing tag therefore leaves the declared default. Example: if tag 3 is absent,
        // visible_plat stays 3.
        this.task_id = inputStream.read(this.task_id, 0, false);
        // String reads take no fallback, so name is set to whatever the reader returns for tag 1,
        // replacing the empty-string default.
        this.name = inputStream.readString(1, false);
        // Each short read passes the current field value, just as the int read above does.
        this.cycle = inputStream.read(this.cycle, 2, false);
        this.visible_plat = inputStream.read(this.visible_plat, 3, false);
        this.visible_login = inputStream.read(this.visible_login, 4, false);
        this.repeat_times = inputStream.read(this.repeat_times, 5, false);
        this.award_overdue = inputStream.read(this.award_overdue, 6, false);
        // icon, like name, is replaced by the reader's result for tag 7.
        this.icon = inputStream.readString(7, false);
        // The shared prototype only tells the reader which struct type to decode under tag 8. The
        // cast narrows the result back to AppTaskGuardInfo.
        this.guard = (AppTaskGuardInfo) inputStream.read(cache_guard, 8, false);
        this.bussiness_type = inputStream.read(this.bussiness_type, 9, false);
        this.task_issue_state = inputStream.read(this.task_issue_state, 10, false);
        // Same pattern as tag 8, with the shared algo prototype.
        this.algo_info = (AppTaskAlgoInfo) inputStream.read(cache_algo_info, 11, false);
        this.bowan_rule_id = inputStream.read(this.bowan_rule_id, 12, false);
        this.sync_state = inputStream.read(this.sync_state, 13, false);
        this.is_delete = inputStream.read(this.is_delete, 14, false);
        // desc is assigned the reader's result for tag 15, with no fallback value passed in.
        this.desc = inputStream.readString(15, false);
        this.sort_seq = inputStream.read(this.sort_seq, 16, false);
        this.indate = inputStream.read(this.indate, 17, false);
        // The two timestamps pass their current values as fallbacks through the long overload.
        this.indate_begin_ts = inputStream.read(this.indate_begin_ts, 18, false);
        this.indate_end_ts = inputStream.read(this.indate_end_ts, 19, false);
        // Tag 20 uses the shared ContinueSignInExtInfo prototype in the same way.
        this.sign_in_ext_info = (ContinueSignInExtInfo) inputStream.read(cache_sign_in_ext_info, 20, false);
        this.scene_id = inputStream.read(this.scene_id, 21, false);
        this.xingyuanbi = inputStream.read(this.xingyuanbi, 22, false);
        // Both version strings are also read without a fallback. Their declared defaults are
        // replaced by the reader's result for tags 23 and 24 rather than passed in.
        this.min_version = inputStream.readString(23, false);
        this.max_version = inputStream.readString(24, false);
        // Tag 25 is read with its current value as the fallback.
        this.award_jyz = inputStream.read(this.award_jyz, 25, false);
        // Casting the prototype to Object routes the call to the reader's Object-taking overload.
        // The sample element in cache_whitelist gives the element type. The raw ArrayList cast
        // accepts the result without a generic check.
        this.whitelist = (ArrayList) inputStream.read((Object) cache_whitelist, 26, false);
        // Tag 27 is read last, mirroring its position in writeTo.
        this.visible_from = inputStream.read(this.visible_from, 27, false);
    }

    static {
        // The static block runs once when the class loads, before any readFrom can run on an
        // instance, so each of the four prototypes is non-null when readFrom uses it.
        cache_guard = new AppTaskGuardInfo();
        cache_algo_info = new AppTaskAlgoInfo();
        cache_sign_in_ext_info = new ContinueSignInExtInfo();
        // The list starts empty and gets its single sample element on the next line. Each readFrom
        // call shares it and only passes it to the reader.
        cache_whitelist = new ArrayList();
        // sample element tells the reader the list's element type
        cache_whitelist.add(0L);
    }
}
