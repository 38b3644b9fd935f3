/*
 * Holds one push-style message as a JCE struct of 23 tagged fields, numbered 0 to 22 in
 * declaration order of the constructor parameters. The constructors only assign fields, each one
 * setting a longer leading run of that tag order than the last. readFrom fills every field from an
 * input stream by tag, treating each tag as optional, and uses the static cache_ prototypes to
 * describe the shape of lists, maps and nested structs. writeTo emits the same tags in ascending
 * order, always writing the int fields and skipping any reference field that is null. The only
 * shared state is the set of static prototypes, built once in the static initializer and read by
 * every readFrom call.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serializable message whose field-to-tag mapping is fixed by readFrom and writeTo; changing a tag
 * number in one method without the other breaks round-tripping.
 */
public final class SXGMessage
  extends JceStruct
{
  /**
   * Prototype passed to readFrom for tag 19; it carries no data of its own and is only used to
   * tell the stream that the value is a String-to-String map.
   */
  static Map<String, String> cache_params;
  /**
   * Prototype for tag 22, built the same way as cache_params and shared by all instances.
   */
  static Map<String, String> cache_reportStr;
  /**
   * Prototype list for tag 4; the static initializer adds one element so the stream can see the
   * element type of the list it is asked to decode.
   */
  static ArrayList<SXGTimeInterval> cache_accept_time = new ArrayList();
  /**
   * Prototype for the nested struct at tag 7, created once in the static initializer.
   */
  static SXGAction cache_action;
  static SXGAps cache_aps;
  static SXGStyle cache_style;
  /**
   * Fixed serialization version; the field set can change without this number changing.
   */
  private static final long serialVersionUID = 0L;
  /**
   * Starts null, so writeTo omits tag 4 unless a caller or readFrom assigns a list.
   */
  public ArrayList<SXGTimeInterval> accept_time = null;
  public SXGAction action = null;
  public SXGAps aps = null;
  /**
   * String fields start as empty strings rather than null, so a default instance still writes
   * them; only an explicit null makes writeTo skip the tag.
   */
  public String content = "";
  public String custom_content = "";
  public String custom_content_noencode = "";
  /**
   * Int fields have no null state, so writeTo writes them on every call, including the default
   * zero.
   */
  public int expireTime = 0;
  public int loopInterval = 0;
  public int loopTimes = 0;
  public int msg_type = 0;
  public int multiPkg = 0;
  /**
   * Starts null like the other map and struct fields, so tag 19 is absent from output until a map
   * is set.
   */
  public Map<String, String> params = null;
  public String raw = "";
  public String rightIcon = "";
  public Map<String, String> reportStr = null;
  public String sendTime = "";
  public SXGStyle style = null;
  public String subtab = "";
  public String tab = "";
  public String title = "";
  public int type = 0;
  public String url = "";
  public String web_type = "";
  
  static
  {
    // A single default element is enough for the stream to learn the list's element type; its
    // contents are never copied into a decoded message.
    cache_accept_time.add(new SXGTimeInterval());
    // The struct prototypes are created here, before any instance can call readFrom, so readFrom
    // never sees them as null.
    cache_style = new SXGStyle();
    cache_action = new SXGAction();
    cache_aps = new SXGAps();
    cache_params = new HashMap();
    // The one entry exists only so the map carries a String key and a String value type for
    // decoding; nothing reads the entry itself.
    cache_params.put("", "");
    cache_reportStr = new HashMap();
    // Same role as the entry in cache_params, supplying the key and value types for tag 22.
    cache_reportStr.put("", "");
  }
  
  /**
   * Leaves every field at its declared default: strings empty, ints zero, lists, maps and structs
   * null.
   */
  public SXGMessage() {}
  
  /**
   * Each longer constructor below assigns one more field, following the tag order 0, 1, 2 and so
   * on; fields it does not take keep their declared defaults.
   */
  public SXGMessage(String title)
  {
    this.title = title;
  }
  
  public SXGMessage(String title, String content)
  {
    this.title = title;
    this.content = content;
  }
  
  public SXGMessage(String title, String content, int expireTime)
  {
    this.title = title;
    this.content = content;
    this.expireTime = expireTime;
  }
  
  public SXGMessage(String title, String content, int expireTime, String sendTime)
  {
    this.title = title;
    this.content = content;
    this.expireTime = expireTime;
    this.sendTime = sendTime;
  }
  
  /**
   * Stores the caller's list itself, not a copy, so later changes to that list are visible in this
   * message and in what writeTo emits.
   */
  public SXGMessage(String title, String content, int expireTime, String sendTime, ArrayList<SXGTimeInterval> accept_time)
  {
    this.title = title;
    this.content = content;
    this.expireTime = expireTime;
    this.sendTime = sendTime;
    this.accept_time = accept_time;
  }
  
  public SXGMessage(String title, String content, int expireTime, String sendTime, ArrayList<SXGTimeInterval> accept_time, int type)
  {
    this.title = title;
    this.content = content;
    this.expireTime = expireTime;
    this.sendTime = sendTime;
    this.accept_time = accept_time;
    this.type = type;
  }
  
  public SXGMessage(String title, String content, int expireTime, String sendTime, ArrayList<SXGTimeInterval> accept_time, int type, SXGStyle style)
  {
    this.title = title;
    this.content = content;
    this.expireTime = expireTime;
    this.sendTime = sendTime;
    this.accept_time = accept_time;
    this.type = type;
    this.style = style;
  }
  
  /**
   * Style and action objects are kept by reference, so the same instance may be shared with the
   * caller.
   */
  public SXGMessage(String title, String content, int expireTime, String sendTime, ArrayList<SXGTimeInterval> accept_time, int type, SXGStyle style, SXGAction action)
  {
    this.title = title;
    this.content = content;
    this.expireTime = expireTime;
    this.sendTime = sendTime;
    this.accept_time = accept_time;
    this.type = type;
    this.style = style;
    this.action = action;
  }
  
  public SXGMessage(String title, String content, int expireTime, String sendTime, ArrayList<SXGTimeInterval> accept_time, int type, SXGStyle style, SXGAction action, String custom_content)
  {
    this.title = title;
    this.content = content;
    this.expireTime = expireTime;
    this.sendTime = sendTime;
    this.accept_time = accept_time;
    this.type = type;
    this.style = style;
    this.action = action;
    this.custom_content = custom_content;
  }
  
  public SXGMessage(String title, String content, int expireTime, String sendTime, ArrayList<SXGTimeInterval> accept_time, int type, SXGStyle style, SXGAction action, String custom_content, String custom_content_noencode)
  {
    this.title = title;
    this.content = content;
    this.expireTime = expireTime;
    this.sendTime = sendTime;
    this.accept_time = accept_time;
    this.type = type;
    this.style = style;
    this.action = action;
    this.custom_content = custom_content;
    this.custom_content_noencode = custom_content_noencode;
  }
  
  /**
   * multiPkg is tag 10; a zero here is still written because int fields are never skipped.
   */
  public SXGMessage(String title, String content, int expireTime, String sendTime, ArrayList<SXGTimeInterval> accept_time, int type, SXGStyle style, SXGAction action, String custom_content, String custom_content_noencode, int multiPkg)
  {
    this.title = title;
    this.content = content;
    this.expireTime = expireTime;
    this.sendTime = sendTime;
    this.accept_time = accept_time;
    this.type = type;
    this.style = style;
    this.action = action;
    this.custom_content = custom_content;
    this.custom_content_noencode = custom_content_noencode;
    this.multiPkg = multiPkg;
  }
  
  public SXGMessage(String title, String content, int expireTime, String sendTime, ArrayList<SXGTimeInterval> accept_time, int type, SXGStyle style, SXGAction action, String custom_content, String custom_content_noencode, int multiPkg, String raw)
  {
    this.title = title;
    this.content = content;
    this.expireTime = expireTime;
    this.sendTime = sendTime;
    this.accept_time = accept_time;
    this.type = type;
    this.style = style;
    this.action = action;
    this.custom_content = custom_content;
    this.custom_content_noencode = custom_content_noencode;
    this.multiPkg = multiPkg;
    this.raw = raw;
  }
  
  public SXGMessage(String title, String content, int expireTime, String sendTime, ArrayList<SXGTimeInterval> accept_time, int type, SXGStyle style, SXGAction action, String custom_content, String custom_content_noencode, int multiPkg, String raw, int loopTimes)
  {
    this.title = title;
    this.content = content;
    this.expireTime = expireTime;
    this.sendTime = sendTime;
    this.accept_time = accept_time;
    this.type = type;
    this.style = style;
    this.action = action;
    this.custom_content = custom_content;
    this.custom_content_noencode = custom_content_noencode;
    this.multiPkg = multiPkg;
    this.raw = raw;
    this.loopTimes = loopTimes;
  }
  
  public SXGMessage(String title, String content, int expireTime, String sendTime, ArrayList<SXGTimeInterval> accept_time, int type, SXGStyle style, SXGAction action, String custom_content, String custom_content_noencode, int multiPkg, String raw, int loopTimes, int loopInterval)
  {
    this.title = title;
    this.content = content;
    this.expireTime = expireTime;
    this.sendTime = sendTime;
    this.accept_time = accept_time;
    this.type = type;
    this.style = style;
    this.action = action;
    this.custom_content = custom_content;
    this.custom_content_noencode = custom_content_noencode;
    this.multiPkg = multiPkg;
    this.raw = raw;
    this.loopTimes = loopTimes;
    this.loopInterval = loopInterval;
  }
  
  /**
   * aps is tag 14 and, unlike the strings before it, is skipped by writeTo when left null.
   */
  public SXGMessage(String title, String content, int expireTime, String sendTime, ArrayList<SXGTimeInterval> accept_time, int type, SXGStyle style, SXGAction action, String custom_content, String custom_content_noencode, int multiPkg, String raw, int loopTimes, int loopInterval, SXGAps aps)
  {
    this.title = title;
    this.content = content;
    this.expireTime = expireTime;
    this.sendTime = sendTime;
    this.accept_time = accept_time;
    this.type = type;
    this.style = style;
    this.action = action;
    this.custom_content = custom_content;
    this.custom_content_noencode = custom_content_noencode;
    this.multiPkg = multiPkg;
    this.raw = raw;
    this.loopTimes = loopTimes;
    this.loopInterval = loopInterval;
    this.aps = aps;
  }
  
  public SXGMessage(String title, String content, int expireTime, String sendTime, ArrayList<SXGTimeInterval> accept_time, int type, SXGStyle style, SXGAction action, String custom_content, String custom_content_noencode, int multiPkg, String raw, int loopTimes, int loopInterval, SXGAps aps, String url)
  {
    this.title = title;
    this.content = content;
    this.expireTime = expireTime;
    this.sendTime = sendTime;
    this.accept_time = accept_time;
    this.type = type;
    this.style = style;
    this.action = action;
    this.custom_content = custom_content;
    this.custom_content_noencode = custom_content_noencode;
    this.multiPkg = multiPkg;
    this.raw = raw;
    this.loopTimes = loopTimes;
    this.loopInterval = loopInterval;
    this.aps = aps;
    this.url = url;
  }
  
  public SXGMessage(String title, String content, int expireTime, String sendTime, ArrayList<SXGTimeInterval> accept_time, int type, SXGStyle style, SXGAction action, String custom_content, String custom_content_noencode, int multiPkg, String raw, int loopTimes, int loopInterval, SXGAps aps, String url, String web_type)
  {
    this.title = title;
    this.content = content;
    this.expireTime = expireTime;
    this.sendTime = sendTime;
    this.accept_time = accept_time;
    this.type = type;
    this.style = style;
    this.action = action;
    this.custom_content = custom_content;
    this.custom_content_noencode = custom_content_noencode;
    this.multiPkg = multiPkg;
    this.raw = raw;
    this.loopTimes = loopTimes;
    this.loopInterval = loopInterval;
    this.aps = aps;
    this.url = url;
    this.web_type = web_type;
  }
  
  public SXGMessage(String title, String content, int expireTime, String sendTime, ArrayList<SXGTimeInterval> accept_time, int type, SXGStyle style, SXGAction action, String custom_content, String custom_content_noencode, int multiPkg, String raw, int loopTimes, int loopInterval, SXGAps aps, String url, String web_type, String tab)
  {
    this.title = title;
    this.content = content;
    this.expireTime = expireTime;
    this.sendTime = sendTime;
    this.accept_time = accept_time;
    this.type = type;
    this.style = style;
    this.action = action;
    this.custom_content = custom_content;
    this.custom_content_noencode = custom_content_noencode;
    this.multiPkg = multiPkg;
    this.raw = raw;
    this.loopTimes = loopTimes;
    this.loopInterval = loopInterval;
    this.aps = aps;
    this.url = url;
    this.web_type = web_type;
    this.tab = tab;
  }
  
  public SXGMessage(String title, String content, int expireTime, String sendTime, ArrayList<SXGTimeInterval> accept_time, int type, SXGStyle style, SXGAction action, String custom_content, String custom_content_noencode, int multiPkg, String raw, int loopTimes, int loopInterval, SXGAps aps, String url, String web_type, String tab, String subtab)
  {
    this.title = title;
    this.content = content;
    this.expireTime = expireTime;
    this.sendTime = sendTime;
    this.accept_time = accept_time;
    this.type = type;
    this.style = style;
    this.action = action;
    this.custom_content = custom_content;
    this.custom_content_noencode = custom_content_noencode;
    this.multiPkg = multiPkg;
    this.raw = raw;
    this.loopTimes = loopTimes;
    this.loopInterval = loopInterval;
    this.aps = aps;
    this.url = url;
    this.web_type = web_type;
    this.tab = tab;
    this.subtab = subtab;
  }
  
  /**
   * The params map is stored by reference; a null argument means tag 19 is omitted on write.
   */
  public SXGMessage(String title, String content, int expireTime, String sendTime, ArrayList<SXGTimeInterval> accept_time, int type, SXGStyle style, SXGAction action, String custom_content, String custom_content_noencode, int multiPkg, String raw, int loopTimes, int loopInterval, SXGAps aps, String url, String web_type, String tab, String subtab, Map<String, String> params)
  {
    this.title = title;
    this.content = content;
    this.expireTime = expireTime;
    this.sendTime = sendTime;
    this.accept_time = accept_time;
    this.type = type;
    this.style = style;
    this.action = action;
    this.custom_content = custom_content;
    this.custom_content_noencode = custom_content_noencode;
    this.multiPkg = multiPkg;
    this.raw = raw;
    this.loopTimes = loopTimes;
    this.loopInterval = loopInterval;
    this.aps = aps;
    this.url = url;
    this.web_type = web_type;
    this.tab = tab;
    this.subtab = subtab;
    this.params = params;
  }
  
  public SXGMessage(String title, String content, int expireTime, String sendTime, ArrayList<SXGTimeInterval> accept_time, int type, SXGStyle style, SXGAction action, String custom_content, String custom_content_noencode, int multiPkg, String raw, int loopTimes, int loopInterval, SXGAps aps, String url, String web_type, String tab, String subtab, Map<String, String> params, String rightIcon)
  {
    this.title = title;
    this.content = content;
    this.expireTime = expireTime;
    this.sendTime = sendTime;
    this.accept_time = accept_time;
    this.type = type;
    this.style = style;
    this.action = action;
    this.custom_content = custom_content;
    this.custom_content_noencode = custom_content_noencode;
    this.multiPkg = multiPkg;
    this.raw = raw;
    this.loopTimes = loopTimes;
    this.loopInterval = loopInterval;
    this.aps = aps;
    this.url = url;
    this.web_type = web_type;
    this.tab = tab;
    this.subtab = subtab;
    this.params = params;
    this.rightIcon = rightIcon;
  }
  
  public SXGMessage(String title, String content, int expireTime, String sendTime, ArrayList<SXGTimeInterval> accept_time, int type, SXGStyle style, SXGAction action, String custom_content, String custom_content_noencode, int multiPkg, String raw, int loopTimes, int loopInterval, SXGAps aps, String url, String web_type, String tab, String subtab, Map<String, String> params, String rightIcon, int msg_type)
  {
    this.title = title;
    this.content = content;
    this.expireTime = expireTime;
    this.sendTime = sendTime;
    this.accept_time = accept_time;
    this.type = type;
    this.style = style;
    this.action = action;
    this.custom_content = custom_content;
    this.custom_content_noencode = custom_content_noencode;
    this.multiPkg = multiPkg;
    this.raw = raw;
    this.loopTimes = loopTimes;
    this.loopInterval = loopInterval;
    this.aps = aps;
    this.url = url;
    this.web_type = web_type;
    this.tab = tab;
    this.subtab = subtab;
    this.params = params;
    this.rightIcon = rightIcon;
    this.msg_type = msg_type;
  }
  
  /**
   * Covers every field from tag 0 to tag 22, so an instance built here round-trips all values
   * through writeTo and readFrom.
   */
  public SXGMessage(String title, String content, int expireTime, String sendTime, ArrayList<SXGTimeInterval> accept_time, int type, SXGStyle style, SXGAction action, String custom_content, String custom_content_noencode, int multiPkg, String raw, int loopTimes, int loopInterval, SXGAps aps, String url, String web_type, String tab, String subtab, Map<String, String> params, String rightIcon, int msg_type, Map<String, String> reportStr)
  {
    this.title = title;
    this.content = content;
    this.expireTime = expireTime;
    this.sendTime = sendTime;
    this.accept_time = accept_time;
    this.type = type;
    this.style = style;
    this.action = action;
    this.custom_content = custom_content;
    this.custom_content_noencode = custom_content_noencode;
    this.multiPkg = multiPkg;
    this.raw = raw;
    this.loopTimes = loopTimes;
    this.loopInterval = loopInterval;
    this.aps = aps;
    this.url = url;
    this.web_type = web_type;
    this.tab = tab;
    this.subtab = subtab;
    this.params = params;
    this.rightIcon = rightIcon;
    this.msg_type = msg_type;
    this.reportStr = reportStr;
  }
  
  /**
   * Reads tags in ascending order, the same order writeTo writes them, and passes false for each
   * so that no tag is required to be present.
   */
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    this.title = inputStream.readString(0, false);
    this.content = inputStream.readString(1, false);
    // For primitive reads the first argument is the value returned when the tag is missing, so a
    // missing tag 2 leaves expireTime at its current value.
    this.expireTime = inputStream.read(this.expireTime, 2, false);
    this.sendTime = inputStream.readString(3, false);
    // The cache list tells the stream what element type to decode; the result is cast back to an
    // ArrayList because the call returns a plain Object.
    this.accept_time = ((ArrayList)inputStream.read((Object)cache_accept_time, 4, false));
    this.type = inputStream.read(this.type, 5, false);
    // The nested struct at tag 6 is decoded using cache_style as its prototype; the same pattern
    // is used for action at tag 7 and aps at tag 14.
    this.style = ((SXGStyle)inputStream.read(cache_style, 6, false));
    this.action = ((SXGAction)inputStream.read(cache_action, 7, false));
    this.custom_content = inputStream.readString(8, false);
    this.custom_content_noencode = inputStream.readString(9, false);
    // Same default-keeping pattern as expireTime, so an absent tag 10 does not reset multiPkg.
    this.multiPkg = inputStream.read(this.multiPkg, 10, false);
    this.raw = inputStream.readString(11, false);
    this.loopTimes = inputStream.read(this.loopTimes, 12, false);
    this.loopInterval = inputStream.read(this.loopInterval, 13, false);
    this.aps = ((SXGAps)inputStream.read(cache_aps, 14, false));
    this.url = inputStream.readString(15, false);
    this.web_type = inputStream.readString(16, false);
    this.tab = inputStream.readString(17, false);
    this.subtab = inputStream.readString(18, false);
    // Decoded with cache_params as the type template and cast to Map because the generic read
    // returns Object.
    this.params = ((Map)inputStream.read((Object)cache_params, 19, false));
    this.rightIcon = inputStream.readString(20, false);
    // msg_type keeps its current value when tag 21 is absent, matching the other int reads.
    this.msg_type = inputStream.read(this.msg_type, 21, false);
    // Last tag read; reportStr uses its own prototype but has the same map shape as params.
    this.reportStr = ((Map)inputStream.read((Object)cache_reportStr, 22, false));
  }
  
  /**
   * Tags go out in ascending order from 0 to 22. For example, new SXGMessage("t") writes title at
   * 0, the empty content at 1, expireTime 0 at 2, the empty sendTime at 3, skips 4 because
   * accept_time is null, writes type 0 at 5, and skips 6 and 7 for the null style and action.
   */
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    // Null checks apply only to reference fields; leaving one out would pass a null into the
    // stream write.
    if (this.title != null) {
      outputStream.write(this.title, 0);
    }
    if (this.content != null) {
      outputStream.write(this.content, 1);
    }
    // Written unconditionally, so a reader always finds tag 2 even when the value is zero.
    outputStream.write(this.expireTime, 2);
    if (this.sendTime != null) {
      outputStream.write(this.sendTime, 3);
    }
    // Skipped when null, so a reader sees tag 4 as absent and readFrom falls back on its default
    // handling for the list.
    if (this.accept_time != null) {
      outputStream.write(this.accept_time, 4);
    }
    outputStream.write(this.type, 5);
    if (this.style != null) {
      outputStream.write(this.style, 6);
    }
    if (this.action != null) {
      outputStream.write(this.action, 7);
    }
    if (this.custom_content != null) {
      outputStream.write(this.custom_content, 8);
    }
    if (this.custom_content_noencode != null) {
      outputStream.write(this.custom_content_noencode, 9);
    }
    // multiPkg, loopTimes, loopInterval and msg_type follow the same rule as expireTime and are
    // always present in the output.
    outputStream.write(this.multiPkg, 10);
    if (this.raw != null) {
      outputStream.write(this.raw, 11);
    }
    outputStream.write(this.loopTimes, 12);
    outputStream.write(this.loopInterval, 13);
    // Struct fields style, action and aps are each written only when set, so a default message
    // carries none of them.
    if (this.aps != null) {
      outputStream.write(this.aps, 14);
    }
    if (this.url != null) {
      outputStream.write(this.url, 15);
    }
    if (this.web_type != null) {
      outputStream.write(this.web_type, 16);
    }
    if (this.tab != null) {
      outputStream.write(this.tab, 17);
    }
    if (this.subtab != null) {
      outputStream.write(this.subtab, 18);
    }
    // The map is written only when set; a default instance has no tag 19 in its output.
    if (this.params != null) {
      outputStream.write(this.params, 19);
    }
    if (this.rightIcon != null) {
      outputStream.write(this.rightIcon, 20);
    }
    // Tag 21 is always written, placed before the optional tag 22 to keep tags in ascending order.
    outputStream.write(this.msg_type, 21);
    // Final tag; after this the output holds every non-null field of the message.
    if (this.reportStr != null) {
      outputStream.write(this.reportStr, 22);
    }
  }
}
