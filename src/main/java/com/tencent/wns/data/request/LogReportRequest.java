/*
 * Sends a caller-supplied log payload under the wns.reportlog command; success and failure are
 * only logged, and no callback is invoked.
 */
package com.tencent.wns.data.request;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.log.WnsLogger;

public class LogReportRequest extends Request2
{
  byte[] data = null;

  public LogReportRequest(long uin, byte[] data, boolean encrypt, boolean safe)
  {
    super(uin);
    // Encryption is switched on or off per request from the encrypt argument.
    setEncryptEnabled(Boolean.valueOf(encrypt).booleanValue());
    setExtraData("wns.reportlog");

    this.data = data;
  }

  @Override
  void handleDownstream(QmfDownstream downstream) {
    WnsLogger.warn("LogReportRequest", String.format(new StringBuilder().append("[Session No:%d] ").append("[S:%d] ").append("LogReportRequest success").toString(), new Object[] { Integer.valueOf(this.serviceFlags), Integer.valueOf(getSeqNo()) }));
  }

  @Override
  public void onFailed(int errCode, String errMsg)
  {
    WnsLogger.verbose("LogReportRequest", String.format(new StringBuilder().append("[Session No:%d] ").append("[S:%d] ").append("LogReportRequest Failed errCode = ").append(errCode).toString(), new Object[] { Integer.valueOf(this.serviceFlags), Integer.valueOf(getSeqNo()) }));
  }

  @Override
  byte[] buildBusiData()
  {
    // The array is returned as is, with no copying or encoding, so it must already be the encoded
    // business body.
    return this.data;
  }
}
