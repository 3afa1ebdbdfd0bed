/*
 * Declares a dialog listener with positive, negative and dismiss callbacks that can be invoked
 * across processes through Android Binder. Stub is the receiving side: it turns an incoming
 * transaction code into a call on a subclass's implementation of the three methods. Proxy is the
 * sending side: each method writes the interface token and transacts a fixed code (1 positive, 2
 * negative, 3 dismiss) that Stub maps back. asInterface chooses between them, returning a
 * same-process implementation directly and wrapping any other binder in a Proxy.
 */
package com.lorradex.dialog;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.lorradex.annotation.ModuleVersion;

public interface ICommonDialogListener extends IInterface {
    void onNegative() throws RemoteException;

    void onPositive() throws RemoteException;

    void onDismiss() throws RemoteException;

    @ModuleVersion(value = {0, 1, 35, 868})
    public static abstract class Stub extends Binder implements ICommonDialogListener {
        // Registering under the descriptor lets queryLocalInterface on this binder return the
        // object itself, which is how asInterface skips the Proxy in-process.
        public Stub() {
            attachInterface(this, "com.bytedance.sdk.openadsdk.core.ICommonDialogListener");
        }

        public static ICommonDialogListener getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        public static ICommonDialogListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            // A binder living in this process returns its own object here, so calls reach it
            // directly with no Parcel round trip.
            IInterface localInterface = binder.queryLocalInterface("com.bytedance.sdk.openadsdk.core.ICommonDialogListener");
            if (localInterface != null && localInterface instanceof ICommonDialogListener) {
                return (ICommonDialogListener) localInterface;
            }

            // A new Proxy is built on every call, so two calls with the same binder give two
            // distinct wrappers.
            return new Stub.Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1: {
                    data.enforceInterface("com.bytedance.sdk.openadsdk.core.ICommonDialogListener");
                    this.onPositive();
                    // If the callback throws, this is skipped and the exception leaves onTransact
                    // instead of being written as a clean reply.
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.bytedance.sdk.openadsdk.core.ICommonDialogListener");
                    this.onNegative();
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.bytedance.sdk.openadsdk.core.ICommonDialogListener");
                    this.onDismiss();
                    reply.writeNoException();
                    return true;
                }
                // This case does no token check and only answers with the descriptor string.
                case 1598968902: {
                    reply.writeString("com.bytedance.sdk.openadsdk.core.ICommonDialogListener");
                    return true;
                }
                // Unknown codes are left to Binder, and any false result reaching the Proxy is
                // what triggers its defaultImpl fallback.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @ModuleVersion(value = {0, 1, 35, 1579})
        public static class Proxy implements ICommonDialogListener {
            // Fallback used when a transaction is not handled by the remote side
            public static ICommonDialogListener defaultImpl;
            // The target of every transaction; asBinder returns it rather than the Proxy itself.
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onNegative() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bytedance.sdk.openadsdk.core.ICommonDialogListener");
                    // Flag 0 makes this a blocking two-way call. The default implementation runs
                    // only when transact returns false and defaultImpl is set; in every other case
                    // readException rethrows whatever exception the Stub side wrote.
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onNegative();
                    } else {
                        reply.readException();
                    }
                } finally {
                    // Both Parcels return to the pool even when transact or readException throws,
                    // pairing each obtain with one recycle.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onPositive() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bytedance.sdk.openadsdk.core.ICommonDialogListener");
                    // Code 1 must match the onPositive case in onTransact; changing one side alone
                    // routes the call to the wrong callback.
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onPositive();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onDismiss() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bytedance.sdk.openadsdk.core.ICommonDialogListener");
                    // Code 3 pairs with the onDismiss case in onTransact in the same way.
                    if (!this.remote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onDismiss();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
