/*
 * Base model that adapts protocol callbacks to BaseModel: a finished request hands its error code
 * and response to updateData, and cancellation goes through QAdRequestHelper.
 */
package com.tencent.qqlive.qadconfig.adbase;

import com.qq.taf.jce.JceStruct;
import com.tencent.qqlive.model.BaseModel;
import com.tencent.qqlive.qadutils.QAdRequestHelper;

public abstract class AdCommonModel<T> extends BaseModel<T> implements IQAdProtocolListener{


    @Override
    protected void cancelRequest(Object handle) {
        // The handle must be an Integer; a null handle throws when unboxed.
        QAdRequestHelper.cancelRequest((Integer) handle);
    }


    @Override
    public void onProtocolRequestFinish(int errorType, int errorCode, JceStruct request, JceStruct response) {
        updateData(errorCode,(T)response);
    }
}
