/*
 * Binder base for a remote interface that is itself its own IInterface. onTransact sends system
 * transaction codes to Binder's handling. It checks the interface token on all others and passes
 * them to handleTransaction, which subclasses override.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * The base version throws NullPointerException, so every subclass must override it; the reply
     * parcel is not passed in.
     */
    public boolean handleTransaction(int i, Parcel data) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean onTransact(int i, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 16777215 is IBinder.LAST_CALL_TRANSACTION. Codes above it are system transactions, which
        // Binder gets first; unhandled ones still fall through to handleTransaction.
        if (i > 16777215) {
            if (super.onTransact(i, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException unless the caller wrote this binder's interface descriptor
            // as the parcel's first token.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Only reached after the check above for user codes; the reply parcel is not passed on.
        return handleTransaction(i, data);
    }
}
