/*
 * Turns log-upload commands into WnsCmdLogUploadReq objects and passes each one, with its uin, to
 * a LogUploadFilter. A request arrives either as a whole downstream packet through handlePush2 or
 * as a single tagged STMsg through handleStMsg, which BusinessPushHandler calls for the
 * wns.logupload tag.
 */
package com.tencent.wns.data.push;

import com.tencent.wns.debug.ForegroundMonitor;
import com.tencent.wns.jce.PUSHAPI.STMsg;
import com.tencent.wns.jce.QMF_LOG.WnsCmdLogUploadReq;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.util.WupTool;

public class LogUploadHandler implements PushDispatcher, StMsgHandler
{
    private static LogUploadHandler instance = new LogUploadHandler();

    private static final String TAG = LogUploadHandler.class.getName();

    public static LogUploadHandler getInstance() {
        return instance;
    }

    /**
     * Stays null until setListener is called; while null, decoded requests are dropped.
     */
    LogUploadFilter listener = null;

    private LogUploadHandler() {
    }

    public void setListener(LogUploadFilter l) {
        this.listener = l;
    }

    @Override
    public boolean handlePush2(QmfDownstream stream) {
        if (stream != null) {
            WnsCmdLogUploadReq req = null;
            req = WupTool.decodeWup(WnsCmdLogUploadReq.class, stream.BusiBuff);
            if (req == null) {
                WnsLogger.verbose(TAG, "WnsCmdLogUploadReq == null");
                return false;
            }
            ForegroundMonitor.getInstance().markLogUpload(stream.Uin);
            if (listener != null) {
                listener.accept(stream.Uin, req);
            }
        }
        return false;
    }

    @Override
    public void dispatchAsync(QmfDownstream stream, DoneCallback done) {
        // NOT IMPLEMENTATION
    }

    @Override
    public boolean handleStMsg(STMsg msg, Long uin) {
        WnsLogger.info(TAG, "handleSTMsg upload log.");
        boolean bOk = false;
        if (msg == null)
            return bOk;

        WnsCmdLogUploadReq req = null;
        req = WupTool.decodeWup(WnsCmdLogUploadReq.class, msg.Data);
        if (req == null) {
            WnsLogger.verbose(TAG, "WnsCmdLogUploadReq == null");
            return bOk;
        }

        if (listener != null) {
            listener.accept(uin, req);
        }
        return true;
    }
}
