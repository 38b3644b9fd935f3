/*
 * Request of three int settings, feedsLength, isFirstEnter and bottomFlag, at JCE tags 0, 1 and 2,
 * all of which are always written. The no-argument constructor starts feedsLength at 10 and both
 * flags at 0. The other constructors keep only the flag defaults and take feedsLength from the
 * caller.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetPicTabRecommModuleListReq extends JceStruct {

  public  SGetPicTabRecommModuleListReq() {
    this.feedsLength = 10;
    this.isFirstEnter = 0;
    this.bottomFlag = 0;
  }

  /**
   * The given feedsLength replaces the default of 10, so passing 0 here sends 0 on the wire.
   */
  public  SGetPicTabRecommModuleListReq(int feedsLength) {
    this.isFirstEnter = 0;
    this.bottomFlag = 0;
    this.feedsLength = feedsLength;
  }

  public  SGetPicTabRecommModuleListReq(int feedsLength, int isFirstEnter) {
    this.bottomFlag = 0;
    this.feedsLength = feedsLength;
    this.isFirstEnter = isFirstEnter;
  }

  public  SGetPicTabRecommModuleListReq(int feedsLength, int isFirstEnter, int bottomFlag) {
    this.feedsLength = feedsLength;
    this.isFirstEnter = isFirstEnter;
    this.bottomFlag = bottomFlag;
  }

  @Override
  public void writeTo(JceOutputStream baseAdapterPlugin) {
    baseAdapterPlugin.write(this.feedsLength, 0);
    baseAdapterPlugin.write(this.isFirstEnter, 1);
    baseAdapterPlugin.write(this.bottomFlag, 2);
  }

  @Override
  public void readFrom(JceInputStream baseData) {
    // Each read passes the field's current value as its default. For example, an instance made
    // with the no-argument constructor and decoded from a message lacking tag 0 keeps feedsLength
    // at 10.
    this.feedsLength = baseData.read(this.feedsLength, 0, false);
    this.isFirstEnter = baseData.read(this.isFirstEnter, 1, false);
    this.bottomFlag = baseData.read(this.bottomFlag, 2, false);
  }

  public int feedsLength;

  public int isFirstEnter;

  public int bottomFlag;

  private static final long serialVersionUID = 0L;
}
