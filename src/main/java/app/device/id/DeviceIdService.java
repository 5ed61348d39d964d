/*
 * Client-side Binder binding for a remote service that returns a device id string. asInterface
 * returns the local implementation when the binder is in the same process and implements this
 * interface. Otherwise it wraps the binder in a proxy, whose getDeviceId sends the call through
 * transact and reads the string from the reply.
 */
package app.device.id;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface {

    String getDeviceId() throws RemoteException;

    public abstract class DeviceIdServiceStub extends Binder implements DeviceIdService {

        /**
         * Cast an IBinder object into an DeviceIdService interface,
         * generating a proxy if needed.
         */
        public static DeviceIdService asInterface(IBinder obj) {
            // A null binder, such as one from a failed bind, yields null.
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns non-null only for a binder in the same process
            // registered under this exact descriptor.
            IInterface iin = obj
                    .queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            if (iin != null && iin instanceof DeviceIdService) {
                return (DeviceIdService) iin;
            }
            return new DeviceIdServiceProxy(obj);
        }

        public static class DeviceIdServiceProxy implements DeviceIdService {
            public IBinder remote;

            public DeviceIdServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getDeviceId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    // The token is written first, because the remote side checks it before reading
                    // the call.
                    _data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    // Transaction code 1 selects getDeviceId on the remote side. Flag 0 makes this
                    // a blocking two-way call, so a reply is awaited.
                    remote.transact(1, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // string is read.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    // Recycled in finally so that both pooled parcels are returned even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

        }

    }

}
