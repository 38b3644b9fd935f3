/*
 * Describes an app or game and moves it to and from JCE tags 0 to 12: ids, name, icon, download
 * links, package name, state, subscription status, score, comment count, and two lists of Integers
 * and Strings. A static block seeds one-element prototype lists, which readFrom passes in so the
 * decoder knows the element type of tags 4 and 5. Constructors set a leading run of fields in tag
 * order. writeTo skips null Strings and lists but always writes the ints and longs, and readFrom
 * must use the same tag numbers as writeTo.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGameInfo
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  /**
   * Prototype for tag 4. The single Integer added in the static block gives the decoder an element
   * type to build, since a generic list carries no element type at runtime.
   */
  static ArrayList<Integer> cache_gameGroup = new ArrayList();
  /**
   * Prototype for tag 5; it is assigned and seeded with one empty String in the static block
   * rather than at its declaration.
   */
  static ArrayList<String> cache_tagGroup;
  public String appId = "";
  public String appIcon = "";
  public String appName = "";
  public int appType = 0;
  public long commentNum = 0L;
  public int gameState = 0;
  /**
   * Both lists start as null, so writeTo omits tags 4 and 5 until a list is supplied. The
   * constructors store the caller's list reference as given.
   */
  public ArrayList<Integer> gameGroup = null;
  public String iosDownloadUrl = "";
  public int iSubscribeStatus = 0;
  public String pkgName = "";
  public String qqDownloadUrl = "";
  public long score = 0L;
  public ArrayList<String> tagGroup = null;
  
  /**
   * Runs once when the class is initialised, before readFrom can reach the prototypes, so tags 4
   * and 5 are decoded against seeded lists.
   */
  static
  {
    cache_gameGroup.add(Integer.valueOf(0));
    cache_tagGroup = new ArrayList();
    cache_tagGroup.add("");
  }
  
  public SGameInfo() {}
  
  public SGameInfo(String appId)
  {
    this.appId = appId;
  }
  
  public SGameInfo(String appId, String appName)
  {
    this.appId = appId;
    this.appName = appName;
  }
  
  public SGameInfo(String appId, String appName, int appType)
  {
    this.appId = appId;
    this.appName = appName;
    this.appType = appType;
  }
  
  public SGameInfo(String appId, String appName, int appType, String appIcon)
  {
    this.appId = appId;
    this.appName = appName;
    this.appType = appType;
    this.appIcon = appIcon;
  }
  
  public SGameInfo(String appId, String appName, int appType, String appIcon, ArrayList<Integer> gameGroup)
  {
    this.appId = appId;
    this.appName = appName;
    this.appType = appType;
    this.appIcon = appIcon;
    this.gameGroup = gameGroup;
  }
  
  public SGameInfo(String appId, String appName, int appType, String appIcon, ArrayList<Integer> gameGroup, ArrayList<String> tagGroup)
  {
    this.appId = appId;
    this.appName = appName;
    this.appType = appType;
    this.appIcon = appIcon;
    this.gameGroup = gameGroup;
    this.tagGroup = tagGroup;
  }
  
  public SGameInfo(String appId, String appName, int appType, String appIcon, ArrayList<Integer> gameGroup, ArrayList<String> tagGroup, String iosDownloadUrl)
  {
    this.appId = appId;
    this.appName = appName;
    this.appType = appType;
    this.appIcon = appIcon;
    this.gameGroup = gameGroup;
    this.tagGroup = tagGroup;
    this.iosDownloadUrl = iosDownloadUrl;
  }
  
  public SGameInfo(String appId, String appName, int appType, String appIcon, ArrayList<Integer> gameGroup, ArrayList<String> tagGroup, String iosDownloadUrl, String qqDownloadUrl)
  {
    this.appId = appId;
    this.appName = appName;
    this.appType = appType;
    this.appIcon = appIcon;
    this.gameGroup = gameGroup;
    this.tagGroup = tagGroup;
    this.iosDownloadUrl = iosDownloadUrl;
    this.qqDownloadUrl = qqDownloadUrl;
  }
  
  public SGameInfo(String appId, String appName, int appType, String appIcon, ArrayList<Integer> gameGroup, ArrayList<String> tagGroup, String iosDownloadUrl, String qqDownloadUrl, String pkgName)
  {
    this.appId = appId;
    this.appName = appName;
    this.appType = appType;
    this.appIcon = appIcon;
    this.gameGroup = gameGroup;
    this.tagGroup = tagGroup;
    this.iosDownloadUrl = iosDownloadUrl;
    this.qqDownloadUrl = qqDownloadUrl;
    this.pkgName = pkgName;
  }
  
  public SGameInfo(String appId, String appName, int appType, String appIcon, ArrayList<Integer> gameGroup, ArrayList<String> tagGroup, String iosDownloadUrl, String qqDownloadUrl, String pkgName, int gameState)
  {
    this.appId = appId;
    this.appName = appName;
    this.appType = appType;
    this.appIcon = appIcon;
    this.gameGroup = gameGroup;
    this.tagGroup = tagGroup;
    this.iosDownloadUrl = iosDownloadUrl;
    this.qqDownloadUrl = qqDownloadUrl;
    this.pkgName = pkgName;
    this.gameState = gameState;
  }
  
  public SGameInfo(String appId, String appName, int appType, String appIcon, ArrayList<Integer> gameGroup, ArrayList<String> tagGroup, String iosDownloadUrl, String qqDownloadUrl, String pkgName, int gameState, int iSubscribeStatus)
  {
    this.appId = appId;
    this.appName = appName;
    this.appType = appType;
    this.appIcon = appIcon;
    this.gameGroup = gameGroup;
    this.tagGroup = tagGroup;
    this.iosDownloadUrl = iosDownloadUrl;
    this.qqDownloadUrl = qqDownloadUrl;
    this.pkgName = pkgName;
    this.gameState = gameState;
    this.iSubscribeStatus = iSubscribeStatus;
  }
  
  public SGameInfo(String appId, String appName, int appType, String appIcon, ArrayList<Integer> gameGroup, ArrayList<String> tagGroup, String iosDownloadUrl, String qqDownloadUrl, String pkgName, int gameState, int iSubscribeStatus, long score)
  {
    this.appId = appId;
    this.appName = appName;
    this.appType = appType;
    this.appIcon = appIcon;
    this.gameGroup = gameGroup;
    this.tagGroup = tagGroup;
    this.iosDownloadUrl = iosDownloadUrl;
    this.qqDownloadUrl = qqDownloadUrl;
    this.pkgName = pkgName;
    this.gameState = gameState;
    this.iSubscribeStatus = iSubscribeStatus;
    this.score = score;
  }
  
  /**
   * Widest constructor, covering all 13 fields. For example, the three-argument form sets appId,
   * appName and appType and leaves the other Strings empty, both lists null and every number 0.
   */
  public SGameInfo(String appId, String appName, int appType, String appIcon, ArrayList<Integer> gameGroup, ArrayList<String> tagGroup, String iosDownloadUrl, String qqDownloadUrl, String pkgName, int gameState, int iSubscribeStatus, long score, long commentNum)
  {
    this.appId = appId;
    this.appName = appName;
    this.appType = appType;
    this.appIcon = appIcon;
    this.gameGroup = gameGroup;
    this.tagGroup = tagGroup;
    this.iosDownloadUrl = iosDownloadUrl;
    this.qqDownloadUrl = qqDownloadUrl;
    this.pkgName = pkgName;
    this.gameState = gameState;
    this.iSubscribeStatus = iSubscribeStatus;
    this.score = score;
    this.commentNum = commentNum;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    // String tags are read with no fallback argument. The int and long reads below pass the
    // field's current value as the fallback for a missing tag.
    this.appId = inputStream.readString(0, false);
    this.appName = inputStream.readString(1, false);
    this.appType = inputStream.read(this.appType, 2, false);
    this.appIcon = inputStream.readString(3, false);
    // Raw ArrayList cast, because this read overload returns Object; the element type to decode
    // comes from the prototype list's seeded element.
    this.gameGroup = ((ArrayList)inputStream.read(cache_gameGroup, 4, false));
    this.tagGroup = ((ArrayList)inputStream.read(cache_tagGroup, 5, false));
    this.iosDownloadUrl = inputStream.readString(6, false);
    this.qqDownloadUrl = inputStream.readString(7, false);
    this.pkgName = inputStream.readString(8, false);
    this.gameState = inputStream.read(this.gameState, 9, false);
    this.iSubscribeStatus = inputStream.read(this.iSubscribeStatus, 10, false);
    this.score = inputStream.read(this.score, 11, false);
    this.commentNum = inputStream.read(this.commentNum, 12, false);
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    // Each null String or list is skipped instead of written, so its tag is absent from the
    // output. This applies to tags 0, 1, 3, 4, 5, 6, 7 and 8.
    if (this.appId != null) {
      outputStream.write(this.appId, 0);
    }
    if (this.appName != null) {
      outputStream.write(this.appName, 1);
    }
    // The primitive tags 2, 9, 10, 11 and 12 are written even when they hold 0, so they are always
    // present in the output.
    outputStream.write(this.appType, 2);
    if (this.appIcon != null) {
      outputStream.write(this.appIcon, 3);
    }
    if (this.gameGroup != null) {
      outputStream.write(this.gameGroup, 4);
    }
    if (this.tagGroup != null) {
      outputStream.write(this.tagGroup, 5);
    }
    if (this.iosDownloadUrl != null) {
      outputStream.write(this.iosDownloadUrl, 6);
    }
    if (this.qqDownloadUrl != null) {
      outputStream.write(this.qqDownloadUrl, 7);
    }
    if (this.pkgName != null) {
      outputStream.write(this.pkgName, 8);
    }
    outputStream.write(this.gameState, 9);
    outputStream.write(this.iSubscribeStatus, 10);
    // score and commentNum are longs, so Java picks the long overload of write and values beyond
    // the int range are kept.
    outputStream.write(this.score, 11);
    outputStream.write(this.commentNum, 12);
  }
}
