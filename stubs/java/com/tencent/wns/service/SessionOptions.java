// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK service's identity of a session (the servant's owner).
package com.tencent.wns.service;

import android.os.RemoteException;

import com.tencent.wns.ipc.BundleBase;
import com.tencent.wns.ipc.RemoteCallback;

import java.io.Serializable;

public class SessionOptions implements Serializable {
    /** The owner's account call (a forced logout); no SDK service runs here to carry it out. */
    public void handleAccountRequest(BundleBase.AccountArgs args, RemoteCallback callback) throws RemoteException {
    }
}
