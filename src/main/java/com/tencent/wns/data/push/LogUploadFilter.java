/*
 * Contract deciding whether a log upload request is accepted for the current uin.
 */
package com.tencent.wns.data.push;

import com.tencent.wns.jce.QMF_LOG.WnsCmdLogUploadReq;

public interface LogUploadFilter {

    boolean accept(long currentUin, WnsCmdLogUploadReq req);

}
