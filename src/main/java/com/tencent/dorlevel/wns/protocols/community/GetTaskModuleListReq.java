/*
 * Encodes and decodes a task-module list request: an SAdminLoginInfo at JCE tag 0 and an int
 * preview at tag 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetTaskModuleListReq
  extends JceStruct
{
  static SAdminLoginInfo cache_administrator;
  private static final long serialVersionUID = 0L;
  public SAdminLoginInfo administrator = null;
  /**
   * Defaults to 1. A request built without this value sends preview 1, and decoding input with no
   * tag 1 into a fresh instance also yields 1.
   */
  public int preview = 1;
  
  static
  {
    cache_administrator = new SAdminLoginInfo();
  }
  
  public GetTaskModuleListReq() {}
  
  public GetTaskModuleListReq(SAdminLoginInfo administrator)
  {
    this.administrator = administrator;
  }
  
  public GetTaskModuleListReq(SAdminLoginInfo administrator, int preview)
  {
    this.administrator = administrator;
    this.preview = preview;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    this.administrator = ((SAdminLoginInfo)inputStream.read(cache_administrator, 0, false));
    this.preview = inputStream.read(this.preview, 1, false);
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    // A null administrator is omitted entirely rather than written.
    if (this.administrator != null) {
      outputStream.write(this.administrator, 0);
    }
    outputStream.write(this.preview, 1);
  }
}
