/*
 * Carries one request's tracer, OkHttp Call and route address from sendRequest to the route
 * callbacks and back to cancelRequest.
 */
package com.tencent.qqlive.network;

import okhttp3.Call;

import com.tencent.qqlive.network.trace.RequestTracer;
import com.tencent.qqlive.route.TaskAddress;

public class NetworkContext {
    private RequestTracer mTracer;
    private Call mCall;
    private TaskAddress mAddress;

    public RequestTracer getTracer() {
        return mTracer;
    }

    /**
     * The tracer and call setters are package-private, so only code in this package fills them.
     */
    void setTracer(RequestTracer t) {
        mTracer = t;
    }

    public Call getCall() {
        return mCall;
    }

    void setCall(Call call) {
        mCall = call;
    }

    public TaskAddress getAddress() {
        return mAddress;
    }

    public void setAddress(TaskAddress address) {
        this.mAddress = address;
    }
}
