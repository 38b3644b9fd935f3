/*
 * Carries a paged result as JCE tags 0 to 4: a return code and message, the total and totalPage
 * counts, and a list of VideoSummaryInfo. readFrom and writeTo share the same tag order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetAppVideoCategoryListDirectRsp
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  /**
   * Prototype for tag 4. The static block adds one VideoSummaryInfo so the decoder knows which
   * struct to build for each element.
   */
  static ArrayList<VideoSummaryInfo> cache_list = new ArrayList();
  public String errmsg = "";
  /**
   * Null until set, so writeTo leaves tag 4 out; an empty list, by contrast, is still written.
   */
  public ArrayList<VideoSummaryInfo> list = null;
  public int ret = 0;
  public int total = 0;
  public int totalPage = 0;
  
  static
  {
    cache_list.add(new VideoSummaryInfo());
  }
  
  public SGetAppVideoCategoryListDirectRsp() {}
  
  public SGetAppVideoCategoryListDirectRsp(int ret)
  {
    this.ret = ret;
  }
  
  public SGetAppVideoCategoryListDirectRsp(int ret, String errmsg)
  {
    this.ret = ret;
    this.errmsg = errmsg;
  }
  
  public SGetAppVideoCategoryListDirectRsp(int ret, String errmsg, int total)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.total = total;
  }
  
  public SGetAppVideoCategoryListDirectRsp(int ret, String errmsg, int total, int totalPage)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.total = total;
    this.totalPage = totalPage;
  }
  
  public SGetAppVideoCategoryListDirectRsp(int ret, String errmsg, int total, int totalPage, ArrayList<VideoSummaryInfo> list)
  {
    this.ret = ret;
    this.errmsg = errmsg;
    this.total = total;
    this.totalPage = totalPage;
    this.list = list;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    this.ret = inputStream.read(this.ret, 0, false);
    this.errmsg = inputStream.readString(1, false);
    this.total = inputStream.read(this.total, 2, false);
    this.totalPage = inputStream.read(this.totalPage, 3, false);
    this.list = ((ArrayList)inputStream.read(cache_list, 4, false));
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    // ret, total and totalPage are always written, while errmsg and list are skipped when null.
    outputStream.write(this.ret, 0);
    if (this.errmsg != null) {
      outputStream.write(this.errmsg, 1);
    }
    outputStream.write(this.total, 2);
    outputStream.write(this.totalPage, 3);
    if (this.list != null) {
      outputStream.write(this.list, 4);
    }
  }
}
