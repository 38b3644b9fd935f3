package com.tencent.qqlive.route;

/**
 * What one finished route request measured: command, connected IP, sizes, NAC state and the
 * times of its phases. NetWorkTask fills it in onFinish and hands it to the route callback.
 */
public class RequestTaskInfo {
    public int cmdId;
    public String connectIp;
    public long sendDataSize;
    public long recvDataSize;
    public int nacState;
    public long connStartTime;
    public long sendDataStartTime;
    public long recvDataStartTime;
    public long endTime;

    public RequestTaskInfo(int cmdId, String connectIp, long sendDataSize, long recvDataSize, int nacState,
                           long connStartTime, long sendDataStartTime, long recvDataStartTime, long endTime) {
        this.cmdId = cmdId;
        this.connectIp = connectIp;
        this.sendDataSize = sendDataSize;
        this.recvDataSize = recvDataSize;
        this.nacState = nacState;
        this.connStartTime = connStartTime;
        this.sendDataStartTime = sendDataStartTime;
        this.recvDataStartTime = recvDataStartTime;
        this.endTime = endTime;
    }
}
