/*
 * Client-side Binder contract for reading an OAID string from a remote service. Proxy wraps an
 * IBinder and sends a marshalled call, then unmarshals the string reply.
 */
package oaid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOAIDInterface extends IInterface {


    String getOAID() throws RemoteException;

    public static abstract class Stub extends Binder implements IOAIDInterface {
        public static final int RESULT_OK = 0;

        public static class Proxy implements IOAIDInterface {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getOAID() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.qiku.id.IOAIDInterface");
                    // Flags 0 makes this a blocking two-way call, and the remote side dispatches
                    // it by code 3.
                    this.remote.transact(3, _data, _reply, 0);
                    // Remote failures are written first in the reply, so this rethrows them before
                    // the string is read.
                    _reply.readException();
                    return _reply.readString();
                }finally {
                    // The finally block returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }
}
