/*
 * Upload parameters preset to command type 3, the type the push handler queues for upload.
 */
package com.tencent.mtt.log.internal.command;

public class DefaultUploadParams
  extends UploadParams
{
  public DefaultUploadParams()
  {
    this.cmdType = 3;
  }
}
