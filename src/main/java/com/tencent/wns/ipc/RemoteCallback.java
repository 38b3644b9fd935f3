/*
 * Binder interface with a single call, onCallback(Bundle), built in the usual Binder
 * stub-and-proxy form. The receiving side extends Stub, and onTransact unmarshals incoming calls
 * into onCallback. asInterface gives the caller either that Stub directly, when it is in the same
 * process, or a Proxy2 that marshals the Bundle and transacts. Both sides must agree on DESCRIPTOR
 * and TRANSACTION_callback.
 */
package com.tencent.wns.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {

	void onCallback(Bundle bundle) throws RemoteException;

	public static abstract class Stub extends Binder implements RemoteCallback {

		private static final String DESCRIPTOR = "com.tencent.wns.ipc.IRemoteCallback";

		static final int TRANSACTION_callback = IBinder.FIRST_CALL_TRANSACTION;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * queryLocalInterface finds the Stub only when the binder lives in this process; otherwise
		 * calls go through Proxy2.
		 */
		public static RemoteCallback asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}

			IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
			if ((iface != null) && (iface instanceof RemoteCallback)) {
				return (RemoteCallback) iface;
			}

			return new Proxy2(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_callback: {
				data.enforceInterface(DESCRIPTOR);
				Bundle _arg0;
				// A leading int of 0 means a null Bundle, matching what Proxy2 writes.
				if (data.readInt() != 0) {
					_arg0 = Bundle.CREATOR.createFromParcel(data);
				} else {
					_arg0 = null;
				}

				this.onCallback(_arg0);
				reply.writeNoException();
				return true;
			}
			}

			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy2 implements RemoteCallback {

			private IBinder remote;

			Proxy2(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			/**
			 * A blocking call (flags 0). readException rethrows an exception recorded by the
			 * remote side, and both parcels are recycled whatever happens.
			 */
			@Override
			public void onCallback(Bundle bundle) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if (bundle != null) {
						data.writeInt(1);
						bundle.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}

					remote.transact(TRANSACTION_callback, data, reply, 0);

					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

		}

	}

}
