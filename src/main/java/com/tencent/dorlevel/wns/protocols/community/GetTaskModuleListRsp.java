/*
 * Encodes and decodes a task-module list reply as JCE tagged fields: retcode at tag 0, errmsg at
 * tag 1 and a TaskModuleInfo list at tag 2. The constructors fill a prefix of these fields in that
 * order and leave the rest at their defaults.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetTaskModuleListRsp
  extends JceStruct
{
  static ArrayList<TaskModuleInfo> cache_task_module_list;
  private static final long serialVersionUID = 0L;
  public String errmsg = "";
  public int retcode = 0;
  public ArrayList<TaskModuleInfo> task_module_list = null;
  
  static
  {
    // One TaskModuleInfo in the template gives the decoder the element type for tag 2.
    cache_task_module_list = new ArrayList();
    TaskModuleInfo taskModuleInfo = new TaskModuleInfo();
    cache_task_module_list.add(taskModuleInfo);
  }
  
  public GetTaskModuleListRsp() {}
  
  public GetTaskModuleListRsp(int retcode)
  {
    this.retcode = retcode;
  }
  
  public GetTaskModuleListRsp(int retcode, String errmsg)
  {
    this.retcode = retcode;
    this.errmsg = errmsg;
  }
  
  public GetTaskModuleListRsp(int retcode, String errmsg, ArrayList<TaskModuleInfo> task_module_list)
  {
    this.retcode = retcode;
    this.errmsg = errmsg;
    this.task_module_list = task_module_list;
  }
  
  @Override
  public void readFrom(JceInputStream inputStream)
  {
    this.retcode = inputStream.read(this.retcode, 0, false);
    this.errmsg = inputStream.readString(1, false);
    this.task_module_list = ((ArrayList)inputStream.read((Object)cache_task_module_list, 2, false));
  }
  
  @Override
  public void writeTo(JceOutputStream outputStream)
  {
    // retcode is always emitted. For example, retcode 5 with a null list and a null errmsg
    // produces only tag 0.
    outputStream.write(this.retcode, 0);
    if (this.errmsg != null) {
      outputStream.write(this.errmsg, 1);
    }
    if (this.task_module_list != null) {
      outputStream.write(this.task_module_list, 2);
    }
  }
}
