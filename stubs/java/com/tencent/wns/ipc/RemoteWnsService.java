// Stand-in for the WNS SDK's service interface (AIDL; not in the tree, and no WNS service process can be had):
// the calls WnsServiceClient makes on the bound service. asInterface finds only a service of this process.
package com.tencent.wns.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public interface RemoteWnsService extends IInterface {
    boolean ping() throws RemoteException;
    int setClientInfo(Bundle info) throws RemoteException;
    void sendRequest(int type, Bundle request, RemoteCallback callback) throws RemoteException;
    Map<Long, String> getStatusMap() throws RemoteException;
    void setExtraInfos(String key, Bundle bundle) throws RemoteException;
    void setExtraParams(String key, String value) throws RemoteException;
    void setExtraDeviceInfo(String group, String key, String value) throws RemoteException;
    boolean send(long type, String data) throws RemoteException;
    boolean cancel(long type, String data) throws RemoteException;
    boolean ack(long type, String data) throws RemoteException;
    boolean check(long type, String data) throws RemoteException;
    void ackPush(long type, long msgSeq) throws RemoteException;

    abstract class RemoteWnsServiceStub {
        public static final String DESCRIPTOR = "com.tencent.wns.ipc.RemoteWnsService";

        public static RemoteWnsService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteWnsService ? (RemoteWnsService) local : null;
        }
    }
}
