/*
 * Holds the settings of one task record and converts it to and from the JCE tagged binary format.
 * Each of the 33 public fields is bound to a fixed tag, 0 through 32, in declaration order.
 * writeTo emits the tags in that ascending order and readFrom consumes them in the same order. The
 * constructors only pre-fill a leading run of fields and leave the rest at their declared
 * defaults. Two static prototype maps, built once when the class loads, are shared by every
 * instance and give readFrom the key and value types for the two map fields.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * A flat struct whose only behaviour is serialization. Every field is public and mutable, so
 * callers set or read fields directly, and writeTo and readFrom alone decide how each field
 * travels. A new field needs a write and a read under the same unused tag. Keep both methods in
 * the ascending tag order they use now. A map field also needs its own prototype.
 */
public final class TaskInfo extends JceStruct {

   private static final long serialVersionUID = 0L;

   /**
    * Prototype for tag 16, shared by all instances and filled once by the static block. readFrom
    * passes it to the stream so the reader knows the map holds Integer keys and Integer values. It
    * is package-visible and mutable, so package code that empties or replaces it affects every
    * later readFrom of tag 16.
    */
   static Map<Integer, Integer> cache_continues_subjobid;
   /**
    * Same role as the map above, for tag 18. The two are separate objects even though both
    * describe Integer-to-Integer maps.
    */
   static Map<Integer, Integer> cache_continues_subjobid_newuser;

   /**
    * Tag 0. Because it is a primitive, writeTo always emits it, and readFrom passes the current
    * value as the fallback for an absent tag.
    */
   public int task_id = 0;
   /**
    * Tag 1. It starts non-null, so a default instance still writes this tag. writeTo leaves it out
    * only when the field has been set to null.
    */
   public String name = "";
   /**
    * Tags 2 and 3 belong to this field and the next one. Both follow the same null-skip rule on
    * write as every String field in the class.
    */
   public String algorithm_name = "";
   public String algorithm_param = "";
   /**
    * Tags 4 through 9 belong to this field and the five after it. All six are ints that writeTo
    * emits unconditionally, zero included.
    */
   public int cycle = 0;
   public int visible_plat = 0;
   public int visible_login = 0;
   public int repeat_count = 0;
   public int award_overdue = 0;
   public int bowan_rule_id = 0;
   /**
    * Tags 10 and 11 belong to this field and the next one. Both are optional on the wire: written
    * only when non-null.
    */
   public String button_icon = "";
   public String button_guard_desc = "";
   /**
    * Tag 12. Unlike the string tags on either side of it, this one is written even when zero.
    */
   public int button_guard_type = 0;
   /**
    * Tag 13. The _qq and _app variants at tags 29 to 32 are separate fields, set and serialized
    * independently of this one.
    */
   public String button_guard_url = "";
   /**
    * Tag 14, an int that is always written. The next field, desc, is tag 15 and is written only
    * when non-null.
    */
   public int bussiness_type = 0;
   public String desc = "";
   /**
    * Tag 16. This map and the one at tag 18 are the only fields that start null, so a default
    * instance carries neither tag on the wire. A map passed through a constructor is stored by
    * reference, not copied.
    */
   public Map<Integer, Integer> continues_subjobid = null;
   /**
    * Tag 17. It defaults to true, unlike the zero defaults of the other primitives, so an instance
    * that never sets it writes true.
    */
   public boolean is_sub_job = true;
   /**
    * Tag 18. It is decoded with the second prototype map and is null by default, like tag 16.
    */
   public Map<Integer, Integer> continues_subjobid_newuser = null;
   /**
    * Tag 19. It defaults to true, like is_sub_job.
    */
   public boolean has_indate = true;
   /**
    * Tags 20 and 21 are longs. The class keeps no relation between begin and end and serializes
    * whatever values are set.
    */
   public long indate_begin_ts = 0L;
   public long indate_end_ts = 0L;
   /**
    * Tag 22, an int that is always written.
    */
   public int scene_id = 0;
   /**
    * Tags 23 and 24 are longs written unconditionally, carried at full 64-bit width.
    */
   public long xingyuanbi = 0L;
   public long first_login_ts_max = 0L;
   /**
    * Tags 25 and 26 are held as plain strings. Nothing in this class parses or compares them.
    */
   public String min_version = "";
   public String max_version = "";
   /**
    * Tags 27 through 30 are four ints, always written.
    */
   public int award_jyz = 0;
   public int visible_from = 0;
   public int button_guard_type_qq = 0;
   public int button_guard_type_app = 0;
   /**
    * Tags 31 and 32 are the highest tags, written last and read last. Both are skipped on write
    * when null.
    */
   public String button_guard_url_qq = "";
   public String button_guard_url_app = "";

   /**
    * Leaves every field at its declared default: zero for numbers, non-null empty strings, null
    * maps, and true for is_sub_job and has_indate. When readFrom fills such an instance, any
    * absent numeric or boolean tag keeps these defaults.
    */
   public TaskInfo() {
   }

   /**
    * Each constructor from here on takes one more argument than the previous one. The constructor
    * with n arguments sets the fields for tags 0 through n-1 in declaration order, and the
    * remaining fields keep their declared defaults. For example, this one sets only tag 0, so
    * writeTo still emits the empty strings for tags 1 to 3 and the zero ints that follow.
    */
   public TaskInfo(int task_id) {
      this.task_id = task_id;
   }

   /**
    * Sets tags 0 and 1. Passing a null name makes writeTo omit tag 1 entirely rather than write an
    * empty string.
    */
   public TaskInfo(int task_id, String name) {
      this.task_id = task_id;
      this.name = name;
   }

   /**
    * Every constructor has a distinct argument count, so the constructor chosen depends only on
    * how many arguments are passed. Values must follow the declared field order exactly.
    */
   public TaskInfo(int task_id, String name, String algorithm_name) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
   }

   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
   }

   /**
    * Sets tags 0 through 4. cycle is the first primitive after the id, and the later ints stay at
    * zero.
    */
   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
   }

   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
   }

   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
   }

   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
   }

   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
   }

   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
   }

   /**
    * Sets tags 0 through 10. button_icon is the first string after the block of six ints at tags 4
    * to 9.
    */
   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
   }

   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon, String button_guard_desc) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
      this.button_guard_desc = button_guard_desc;
   }

   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon, String button_guard_desc, int button_guard_type) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
      this.button_guard_desc = button_guard_desc;
      this.button_guard_type = button_guard_type;
   }

   /**
    * Sets tags 0 through 13, covering the generic button guard fields. The _qq and _app variants
    * at tags 29 to 32 stay at their defaults; only the 30- to 33-argument constructors set them.
    */
   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon, String button_guard_desc, int button_guard_type, String button_guard_url) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
      this.button_guard_desc = button_guard_desc;
      this.button_guard_type = button_guard_type;
      this.button_guard_url = button_guard_url;
   }

   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon, String button_guard_desc, int button_guard_type, String button_guard_url, int bussiness_type) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
      this.button_guard_desc = button_guard_desc;
      this.button_guard_type = button_guard_type;
      this.button_guard_url = button_guard_url;
      this.bussiness_type = bussiness_type;
   }

   /**
    * Sets tags 0 through 15 and stops just before the maps. Both map fields stay null, so writeTo
    * emits neither tag 16 nor tag 18.
    */
   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon, String button_guard_desc, int button_guard_type, String button_guard_url, int bussiness_type, String desc) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
      this.button_guard_desc = button_guard_desc;
      this.button_guard_type = button_guard_type;
      this.button_guard_url = button_guard_url;
      this.bussiness_type = bussiness_type;
      this.desc = desc;
   }

   /**
    * Adds the tag 16 map. The argument is assigned directly, so the caller and this object share
    * one map, and entries either side adds later appear in the next writeTo. Passing null keeps
    * tag 16 off the wire.
    */
   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon, String button_guard_desc, int button_guard_type, String button_guard_url, int bussiness_type, String desc, Map<Integer, Integer> continues_subjobid) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
      this.button_guard_desc = button_guard_desc;
      this.button_guard_type = button_guard_type;
      this.button_guard_url = button_guard_url;
      this.bussiness_type = bussiness_type;
      this.desc = desc;
      this.continues_subjobid = continues_subjobid;
   }

   /**
    * Adds is_sub_job. Every shorter constructor leaves it at its true default, so this is the
    * shortest form that can write false at tag 17.
    */
   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon, String button_guard_desc, int button_guard_type, String button_guard_url, int bussiness_type, String desc, Map<Integer, Integer> continues_subjobid, boolean is_sub_job) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
      this.button_guard_desc = button_guard_desc;
      this.button_guard_type = button_guard_type;
      this.button_guard_url = button_guard_url;
      this.bussiness_type = bussiness_type;
      this.desc = desc;
      this.continues_subjobid = continues_subjobid;
      this.is_sub_job = is_sub_job;
   }

   /**
    * Adds the tag 18 map, stored by reference like the tag 16 map. Passing the same map object for
    * both arguments makes the two fields alias one map.
    */
   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon, String button_guard_desc, int button_guard_type, String button_guard_url, int bussiness_type, String desc, Map<Integer, Integer> continues_subjobid, boolean is_sub_job, Map<Integer, Integer> continues_subjobid_newuser) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
      this.button_guard_desc = button_guard_desc;
      this.button_guard_type = button_guard_type;
      this.button_guard_url = button_guard_url;
      this.bussiness_type = bussiness_type;
      this.desc = desc;
      this.continues_subjobid = continues_subjobid;
      this.is_sub_job = is_sub_job;
      this.continues_subjobid_newuser = continues_subjobid_newuser;
   }

   /**
    * Adds has_indate, whose declared default is true. Constructors with fewer arguments always
    * leave it true.
    */
   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon, String button_guard_desc, int button_guard_type, String button_guard_url, int bussiness_type, String desc, Map<Integer, Integer> continues_subjobid, boolean is_sub_job, Map<Integer, Integer> continues_subjobid_newuser, boolean has_indate) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
      this.button_guard_desc = button_guard_desc;
      this.button_guard_type = button_guard_type;
      this.button_guard_url = button_guard_url;
      this.bussiness_type = bussiness_type;
      this.desc = desc;
      this.continues_subjobid = continues_subjobid;
      this.is_sub_job = is_sub_job;
      this.continues_subjobid_newuser = continues_subjobid_newuser;
      this.has_indate = has_indate;
   }

   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon, String button_guard_desc, int button_guard_type, String button_guard_url, int bussiness_type, String desc, Map<Integer, Integer> continues_subjobid, boolean is_sub_job, Map<Integer, Integer> continues_subjobid_newuser, boolean has_indate, long indate_begin_ts) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
      this.button_guard_desc = button_guard_desc;
      this.button_guard_type = button_guard_type;
      this.button_guard_url = button_guard_url;
      this.bussiness_type = bussiness_type;
      this.desc = desc;
      this.continues_subjobid = continues_subjobid;
      this.is_sub_job = is_sub_job;
      this.continues_subjobid_newuser = continues_subjobid_newuser;
      this.has_indate = has_indate;
      this.indate_begin_ts = indate_begin_ts;
   }

   /**
    * Sets tags 0 through 21, so indate_begin_ts and indate_end_ts can be set together. The
    * 21-argument form above sets only the begin value and leaves the end at zero.
    */
   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon, String button_guard_desc, int button_guard_type, String button_guard_url, int bussiness_type, String desc, Map<Integer, Integer> continues_subjobid, boolean is_sub_job, Map<Integer, Integer> continues_subjobid_newuser, boolean has_indate, long indate_begin_ts, long indate_end_ts) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
      this.button_guard_desc = button_guard_desc;
      this.button_guard_type = button_guard_type;
      this.button_guard_url = button_guard_url;
      this.bussiness_type = bussiness_type;
      this.desc = desc;
      this.continues_subjobid = continues_subjobid;
      this.is_sub_job = is_sub_job;
      this.continues_subjobid_newuser = continues_subjobid_newuser;
      this.has_indate = has_indate;
      this.indate_begin_ts = indate_begin_ts;
      this.indate_end_ts = indate_end_ts;
   }

   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon, String button_guard_desc, int button_guard_type, String button_guard_url, int bussiness_type, String desc, Map<Integer, Integer> continues_subjobid, boolean is_sub_job, Map<Integer, Integer> continues_subjobid_newuser, boolean has_indate, long indate_begin_ts, long indate_end_ts, int scene_id) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
      this.button_guard_desc = button_guard_desc;
      this.button_guard_type = button_guard_type;
      this.button_guard_url = button_guard_url;
      this.bussiness_type = bussiness_type;
      this.desc = desc;
      this.continues_subjobid = continues_subjobid;
      this.is_sub_job = is_sub_job;
      this.continues_subjobid_newuser = continues_subjobid_newuser;
      this.has_indate = has_indate;
      this.indate_begin_ts = indate_begin_ts;
      this.indate_end_ts = indate_end_ts;
      this.scene_id = scene_id;
   }

   /**
    * Sets tags 0 through 23. xingyuanbi is a long, so an int argument passed here widens without
    * loss.
    */
   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon, String button_guard_desc, int button_guard_type, String button_guard_url, int bussiness_type, String desc, Map<Integer, Integer> continues_subjobid, boolean is_sub_job, Map<Integer, Integer> continues_subjobid_newuser, boolean has_indate, long indate_begin_ts, long indate_end_ts, int scene_id, long xingyuanbi) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
      this.button_guard_desc = button_guard_desc;
      this.button_guard_type = button_guard_type;
      this.button_guard_url = button_guard_url;
      this.bussiness_type = bussiness_type;
      this.desc = desc;
      this.continues_subjobid = continues_subjobid;
      this.is_sub_job = is_sub_job;
      this.continues_subjobid_newuser = continues_subjobid_newuser;
      this.has_indate = has_indate;
      this.indate_begin_ts = indate_begin_ts;
      this.indate_end_ts = indate_end_ts;
      this.scene_id = scene_id;
      this.xingyuanbi = xingyuanbi;
   }

   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon, String button_guard_desc, int button_guard_type, String button_guard_url, int bussiness_type, String desc, Map<Integer, Integer> continues_subjobid, boolean is_sub_job, Map<Integer, Integer> continues_subjobid_newuser, boolean has_indate, long indate_begin_ts, long indate_end_ts, int scene_id, long xingyuanbi, long first_login_ts_max) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
      this.button_guard_desc = button_guard_desc;
      this.button_guard_type = button_guard_type;
      this.button_guard_url = button_guard_url;
      this.bussiness_type = bussiness_type;
      this.desc = desc;
      this.continues_subjobid = continues_subjobid;
      this.is_sub_job = is_sub_job;
      this.continues_subjobid_newuser = continues_subjobid_newuser;
      this.has_indate = has_indate;
      this.indate_begin_ts = indate_begin_ts;
      this.indate_end_ts = indate_end_ts;
      this.scene_id = scene_id;
      this.xingyuanbi = xingyuanbi;
      this.first_login_ts_max = first_login_ts_max;
   }

   /**
    * Sets tags 0 through 25, adding min_version. max_version stays a non-null empty string, so
    * writeTo still emits tag 26.
    */
   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon, String button_guard_desc, int button_guard_type, String button_guard_url, int bussiness_type, String desc, Map<Integer, Integer> continues_subjobid, boolean is_sub_job, Map<Integer, Integer> continues_subjobid_newuser, boolean has_indate, long indate_begin_ts, long indate_end_ts, int scene_id, long xingyuanbi, long first_login_ts_max, String min_version) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
      this.button_guard_desc = button_guard_desc;
      this.button_guard_type = button_guard_type;
      this.button_guard_url = button_guard_url;
      this.bussiness_type = bussiness_type;
      this.desc = desc;
      this.continues_subjobid = continues_subjobid;
      this.is_sub_job = is_sub_job;
      this.continues_subjobid_newuser = continues_subjobid_newuser;
      this.has_indate = has_indate;
      this.indate_begin_ts = indate_begin_ts;
      this.indate_end_ts = indate_end_ts;
      this.scene_id = scene_id;
      this.xingyuanbi = xingyuanbi;
      this.first_login_ts_max = first_login_ts_max;
      this.min_version = min_version;
   }

   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon, String button_guard_desc, int button_guard_type, String button_guard_url, int bussiness_type, String desc, Map<Integer, Integer> continues_subjobid, boolean is_sub_job, Map<Integer, Integer> continues_subjobid_newuser, boolean has_indate, long indate_begin_ts, long indate_end_ts, int scene_id, long xingyuanbi, long first_login_ts_max, String min_version, String max_version) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
      this.button_guard_desc = button_guard_desc;
      this.button_guard_type = button_guard_type;
      this.button_guard_url = button_guard_url;
      this.bussiness_type = bussiness_type;
      this.desc = desc;
      this.continues_subjobid = continues_subjobid;
      this.is_sub_job = is_sub_job;
      this.continues_subjobid_newuser = continues_subjobid_newuser;
      this.has_indate = has_indate;
      this.indate_begin_ts = indate_begin_ts;
      this.indate_end_ts = indate_end_ts;
      this.scene_id = scene_id;
      this.xingyuanbi = xingyuanbi;
      this.first_login_ts_max = first_login_ts_max;
      this.min_version = min_version;
      this.max_version = max_version;
   }

   /**
    * Sets tags 0 through 27. award_jyz is an int even though the neighbouring tags 23 and 24 are
    * longs, so argument types must match each position.
    */
   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon, String button_guard_desc, int button_guard_type, String button_guard_url, int bussiness_type, String desc, Map<Integer, Integer> continues_subjobid, boolean is_sub_job, Map<Integer, Integer> continues_subjobid_newuser, boolean has_indate, long indate_begin_ts, long indate_end_ts, int scene_id, long xingyuanbi, long first_login_ts_max, String min_version, String max_version, int award_jyz) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
      this.button_guard_desc = button_guard_desc;
      this.button_guard_type = button_guard_type;
      this.button_guard_url = button_guard_url;
      this.bussiness_type = bussiness_type;
      this.desc = desc;
      this.continues_subjobid = continues_subjobid;
      this.is_sub_job = is_sub_job;
      this.continues_subjobid_newuser = continues_subjobid_newuser;
      this.has_indate = has_indate;
      this.indate_begin_ts = indate_begin_ts;
      this.indate_end_ts = indate_end_ts;
      this.scene_id = scene_id;
      this.xingyuanbi = xingyuanbi;
      this.first_login_ts_max = first_login_ts_max;
      this.min_version = min_version;
      this.max_version = max_version;
      this.award_jyz = award_jyz;
   }

   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon, String button_guard_desc, int button_guard_type, String button_guard_url, int bussiness_type, String desc, Map<Integer, Integer> continues_subjobid, boolean is_sub_job, Map<Integer, Integer> continues_subjobid_newuser, boolean has_indate, long indate_begin_ts, long indate_end_ts, int scene_id, long xingyuanbi, long first_login_ts_max, String min_version, String max_version, int award_jyz, int visible_from) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
      this.button_guard_desc = button_guard_desc;
      this.button_guard_type = button_guard_type;
      this.button_guard_url = button_guard_url;
      this.bussiness_type = bussiness_type;
      this.desc = desc;
      this.continues_subjobid = continues_subjobid;
      this.is_sub_job = is_sub_job;
      this.continues_subjobid_newuser = continues_subjobid_newuser;
      this.has_indate = has_indate;
      this.indate_begin_ts = indate_begin_ts;
      this.indate_end_ts = indate_end_ts;
      this.scene_id = scene_id;
      this.xingyuanbi = xingyuanbi;
      this.first_login_ts_max = first_login_ts_max;
      this.min_version = min_version;
      this.max_version = max_version;
      this.award_jyz = award_jyz;
      this.visible_from = visible_from;
   }

   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon, String button_guard_desc, int button_guard_type, String button_guard_url, int bussiness_type, String desc, Map<Integer, Integer> continues_subjobid, boolean is_sub_job, Map<Integer, Integer> continues_subjobid_newuser, boolean has_indate, long indate_begin_ts, long indate_end_ts, int scene_id, long xingyuanbi, long first_login_ts_max, String min_version, String max_version, int award_jyz, int visible_from, int button_guard_type_qq) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
      this.button_guard_desc = button_guard_desc;
      this.button_guard_type = button_guard_type;
      this.button_guard_url = button_guard_url;
      this.bussiness_type = bussiness_type;
      this.desc = desc;
      this.continues_subjobid = continues_subjobid;
      this.is_sub_job = is_sub_job;
      this.continues_subjobid_newuser = continues_subjobid_newuser;
      this.has_indate = has_indate;
      this.indate_begin_ts = indate_begin_ts;
      this.indate_end_ts = indate_end_ts;
      this.scene_id = scene_id;
      this.xingyuanbi = xingyuanbi;
      this.first_login_ts_max = first_login_ts_max;
      this.min_version = min_version;
      this.max_version = max_version;
      this.award_jyz = award_jyz;
      this.visible_from = visible_from;
      this.button_guard_type_qq = button_guard_type_qq;
   }

   /**
    * Sets tags 0 through 30. The _app guard type is set here while its URL at tag 32 stays at its
    * default.
    */
   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon, String button_guard_desc, int button_guard_type, String button_guard_url, int bussiness_type, String desc, Map<Integer, Integer> continues_subjobid, boolean is_sub_job, Map<Integer, Integer> continues_subjobid_newuser, boolean has_indate, long indate_begin_ts, long indate_end_ts, int scene_id, long xingyuanbi, long first_login_ts_max, String min_version, String max_version, int award_jyz, int visible_from, int button_guard_type_qq, int button_guard_type_app) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
      this.button_guard_desc = button_guard_desc;
      this.button_guard_type = button_guard_type;
      this.button_guard_url = button_guard_url;
      this.bussiness_type = bussiness_type;
      this.desc = desc;
      this.continues_subjobid = continues_subjobid;
      this.is_sub_job = is_sub_job;
      this.continues_subjobid_newuser = continues_subjobid_newuser;
      this.has_indate = has_indate;
      this.indate_begin_ts = indate_begin_ts;
      this.indate_end_ts = indate_end_ts;
      this.scene_id = scene_id;
      this.xingyuanbi = xingyuanbi;
      this.first_login_ts_max = first_login_ts_max;
      this.min_version = min_version;
      this.max_version = max_version;
      this.award_jyz = award_jyz;
      this.visible_from = visible_from;
      this.button_guard_type_qq = button_guard_type_qq;
      this.button_guard_type_app = button_guard_type_app;
   }

   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon, String button_guard_desc, int button_guard_type, String button_guard_url, int bussiness_type, String desc, Map<Integer, Integer> continues_subjobid, boolean is_sub_job, Map<Integer, Integer> continues_subjobid_newuser, boolean has_indate, long indate_begin_ts, long indate_end_ts, int scene_id, long xingyuanbi, long first_login_ts_max, String min_version, String max_version, int award_jyz, int visible_from, int button_guard_type_qq, int button_guard_type_app, String button_guard_url_qq) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
      this.button_guard_desc = button_guard_desc;
      this.button_guard_type = button_guard_type;
      this.button_guard_url = button_guard_url;
      this.bussiness_type = bussiness_type;
      this.desc = desc;
      this.continues_subjobid = continues_subjobid;
      this.is_sub_job = is_sub_job;
      this.continues_subjobid_newuser = continues_subjobid_newuser;
      this.has_indate = has_indate;
      this.indate_begin_ts = indate_begin_ts;
      this.indate_end_ts = indate_end_ts;
      this.scene_id = scene_id;
      this.xingyuanbi = xingyuanbi;
      this.first_login_ts_max = first_login_ts_max;
      this.min_version = min_version;
      this.max_version = max_version;
      this.award_jyz = award_jyz;
      this.visible_from = visible_from;
      this.button_guard_type_qq = button_guard_type_qq;
      this.button_guard_type_app = button_guard_type_app;
      this.button_guard_url_qq = button_guard_url_qq;
   }

   /**
    * The only constructor that sets all 33 fields, one argument per tag from 0 to 32, in the same
    * order writeTo emits them.
    */
   public TaskInfo(int task_id, String name, String algorithm_name, String algorithm_param, int cycle, int visible_plat, int visible_login, int repeat_count, int award_overdue, int bowan_rule_id, String button_icon, String button_guard_desc, int button_guard_type, String button_guard_url, int bussiness_type, String desc, Map<Integer, Integer> continues_subjobid, boolean is_sub_job, Map<Integer, Integer> continues_subjobid_newuser, boolean has_indate, long indate_begin_ts, long indate_end_ts, int scene_id, long xingyuanbi, long first_login_ts_max, String min_version, String max_version, int award_jyz, int visible_from, int button_guard_type_qq, int button_guard_type_app, String button_guard_url_qq, String button_guard_url_app) {
      this.task_id = task_id;
      this.name = name;
      this.algorithm_name = algorithm_name;
      this.algorithm_param = algorithm_param;
      this.cycle = cycle;
      this.visible_plat = visible_plat;
      this.visible_login = visible_login;
      this.repeat_count = repeat_count;
      this.award_overdue = award_overdue;
      this.bowan_rule_id = bowan_rule_id;
      this.button_icon = button_icon;
      this.button_guard_desc = button_guard_desc;
      this.button_guard_type = button_guard_type;
      this.button_guard_url = button_guard_url;
      this.bussiness_type = bussiness_type;
      this.desc = desc;
      this.continues_subjobid = continues_subjobid;
      this.is_sub_job = is_sub_job;
      this.continues_subjobid_newuser = continues_subjobid_newuser;
      this.has_indate = has_indate;
      this.indate_begin_ts = indate_begin_ts;
      this.indate_end_ts = indate_end_ts;
      this.scene_id = scene_id;
      this.xingyuanbi = xingyuanbi;
      this.first_login_ts_max = first_login_ts_max;
      this.min_version = min_version;
      this.max_version = max_version;
      this.award_jyz = award_jyz;
      this.visible_from = visible_from;
      this.button_guard_type_qq = button_guard_type_qq;
      this.button_guard_type_app = button_guard_type_app;
      this.button_guard_url_qq = button_guard_url_qq;
      this.button_guard_url_app = button_guard_url_app;
   }

   // Prototype maps handed to the reader for tags 16 and 18
   static {
      // Each prototype gets one entry with an Integer key and an Integer value, which tells the
      // JCE reader the element types of the map it decodes.
      Integer subjobKey = Integer.valueOf(0);
      Integer subjobValue = Integer.valueOf(0);
      // Runs once at class load, before any readFrom can use the cache fields. The raw HashMap is
      // assigned to the generic fields through an unchecked conversion.
      TaskInfo.cache_continues_subjobid = new HashMap();
      Integer newuserKey = Integer.valueOf(0);
      Integer newuserValue = Integer.valueOf(0);
      TaskInfo.cache_continues_subjobid.put(subjobKey, subjobValue);
      TaskInfo.cache_continues_subjobid_newuser = new HashMap();
      TaskInfo.cache_continues_subjobid_newuser.put(newuserKey, newuserValue);
   }

   /**
    * Writes each field under its tag in ascending order from 0 to 32. Primitive fields are always
    * written. String and Map fields are written only when non-null, so a null produces no tag at
    * all rather than an empty value. Example: new TaskInfo(5) writes tags 0 to 15, 17 and 19 to
    * 32, with tag 0 set to 5, but not 16 or 18 because both maps are null.
    */
   @Override
   public void writeTo(JceOutputStream out) {
      // readFrom consumes tags in this same ascending order, so both methods must stay aligned
      // whenever a field is added or moved.
      out.write(this.task_id, 0);
      // String fields are guarded against null here and at tags 2, 3, 10, 11, 13, 15, 25, 26, 31
      // and 32. The guard is what makes setting a string to null mean the tag is left out.
      if (this.name != null) {
         out.write(this.name, 1);
      }

      if (this.algorithm_name != null) {
         out.write(this.algorithm_name, 2);
      }

      if (this.algorithm_param != null) {
         out.write(this.algorithm_param, 3);
      }

      // Ints at tags 4 to 9 go out unconditionally, zero included, so every stream from this
      // method contains these tags.
      out.write(this.cycle, 4);
      out.write(this.visible_plat, 5);
      out.write(this.visible_login, 6);
      out.write(this.repeat_count, 7);
      out.write(this.award_overdue, 8);
      out.write(this.bowan_rule_id, 9);
      if (this.button_icon != null) {
         out.write(this.button_icon, 10);
      }

      if (this.button_guard_desc != null) {
         out.write(this.button_guard_desc, 11);
      }

      // Tag 12 is written between two guarded strings, so the tag order stays strictly ascending
      // even when its neighbours are absent.
      out.write(this.button_guard_type, 12);
      if (this.button_guard_url != null) {
         out.write(this.button_guard_url, 13);
      }

      out.write(this.bussiness_type, 14);
      if (this.desc != null) {
         out.write(this.desc, 15);
      }

      // The map for tag 16 is written whole, entries included. An empty but non-null map still
      // reaches out.write, unlike a null one.
      if (this.continues_subjobid != null) {
         out.write(this.continues_subjobid, 16);
      }

      // Boolean tag 17 sits between the two guarded maps and is written even when both maps are
      // absent.
      out.write(this.is_sub_job, 17);
      if (this.continues_subjobid_newuser != null) {
         out.write(this.continues_subjobid_newuser, 18);
      }

      // Tags 19 to 24 are primitives written every time. Tags 20, 21, 23 and 24 go through the
      // long overload.
      out.write(this.has_indate, 19);
      out.write(this.indate_begin_ts, 20);
      out.write(this.indate_end_ts, 21);
      out.write(this.scene_id, 22);
      out.write(this.xingyuanbi, 23);
      out.write(this.first_login_ts_max, 24);
      // The version strings at tags 25 and 26 follow the same null guard as the other strings.
      if (this.min_version != null) {
         out.write(this.min_version, 25);
      }

      if (this.max_version != null) {
         out.write(this.max_version, 26);
      }

      // The four ints at tags 27 to 30 are unconditional, so output always reaches at least tag
      // 30.
      out.write(this.award_jyz, 27);
      out.write(this.visible_from, 28);
      out.write(this.button_guard_type_qq, 29);
      out.write(this.button_guard_type_app, 30);
      // The last two tags, 31 and 32, are guarded strings, so this struct's output ends with tag
      // 30 when both are null.
      if (this.button_guard_url_qq != null) {
         out.write(this.button_guard_url_qq, 31);
      }

      if (this.button_guard_url_app != null) {
         out.write(this.button_guard_url_app, 32);
      }

   }

   /**
    * Reads tags 0 to 32 in the same ascending order writeTo uses, with every tag marked optional
    * by the false argument, so streams that lack some tags still decode. Numeric and boolean reads
    * pass the field's current value as the fallback. A reused instance therefore keeps its old
    * value on an absent tag: if cycle was 3 and tag 4 is missing, cycle stays 3. String and map
    * reads take no such fallback and assign whatever the call returns.
    */
   @Override
   public void readFrom(JceInputStream in) {
      // Tag 0 uses the same optional flag as every other tag, so even the id may be missing and
      // then keeps its prior value.
      this.task_id = in.read(this.task_id, 0, false);
      // Unlike the numeric reads, readString gets no current value. The existing name is replaced
      // by whatever the call returns for tag 1, whether the tag is present or not.
      this.name = in.readString(1, false);
      this.algorithm_name = in.readString(2, false);
      this.algorithm_param = in.readString(3, false);
      this.cycle = in.read(this.cycle, 4, false);
      this.visible_plat = in.read(this.visible_plat, 5, false);
      this.visible_login = in.read(this.visible_login, 6, false);
      this.repeat_count = in.read(this.repeat_count, 7, false);
      this.award_overdue = in.read(this.award_overdue, 8, false);
      this.bowan_rule_id = in.read(this.bowan_rule_id, 9, false);
      this.button_icon = in.readString(10, false);
      this.button_guard_desc = in.readString(11, false);
      // The tag 12 read sits between the string reads for tags 11 and 13, mirroring the write
      // order.
      this.button_guard_type = in.read(this.button_guard_type, 12, false);
      this.button_guard_url = in.readString(13, false);
      this.bussiness_type = in.read(this.bussiness_type, 14, false);
      this.desc = in.readString(15, false);
      // The shared prototype is passed in, not this instance's own map. The result is cast to Map
      // and reassigned, so whatever map the field held before, such as one given to a constructor,
      // is no longer referenced by this field.
      this.continues_subjobid = (Map)in.read((Object)cache_continues_subjobid, 16, false);
      // Tag 17 uses the field's current value as its fallback, so a fresh instance keeps true when
      // the tag is absent.
      this.is_sub_job = in.read(this.is_sub_job, 17, false);
      // Same pattern for tag 18 with its own prototype. The cast is unchecked, and the entry types
      // come from that prototype.
      this.continues_subjobid_newuser = (Map)in.read((Object)cache_continues_subjobid_newuser, 18, false);
      // has_indate likewise falls back to its current value, which is true on a fresh instance.
      this.has_indate = in.read(this.has_indate, 19, false);
      // Tags 20 and 21 go through the long read overload, chosen by the long type of the fallback
      // argument, so full 64-bit values come back.
      this.indate_begin_ts = in.read(this.indate_begin_ts, 20, false);
      this.indate_end_ts = in.read(this.indate_end_ts, 21, false);
      this.scene_id = in.read(this.scene_id, 22, false);
      this.xingyuanbi = in.read(this.xingyuanbi, 23, false);
      this.first_login_ts_max = in.read(this.first_login_ts_max, 24, false);
      // The version strings at tags 25 and 26 replace the fields outright, like every readString
      // call here.
      this.min_version = in.readString(25, false);
      this.max_version = in.readString(26, false);
      // Tags 27 to 30 fall back to their current values, like the other ints.
      this.award_jyz = in.read(this.award_jyz, 27, false);
      this.visible_from = in.read(this.visible_from, 28, false);
      this.button_guard_type_qq = in.read(this.button_guard_type_qq, 29, false);
      this.button_guard_type_app = in.read(this.button_guard_type_app, 30, false);
      // These are the last reads, for tags 31 and 32. This method does not read any tag above 32
      // in the input.
      this.button_guard_url_qq = in.readString(31, false);
      this.button_guard_url_app = in.readString(32, false);
   }
}
