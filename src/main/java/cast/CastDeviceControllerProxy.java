package cast;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.zzbu;
import com.google.android.gms.internal.cast.m0_2;

/**
 * Client-side proxy for the device controller; each method writes its arguments and sends them
 * under a fixed transaction code.
 */
public final class CastDeviceControllerProxy extends com.google.android.gms.internal.cast.a_2 {
    public CastDeviceControllerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.internal.ICastDeviceController");
    }

    /**
     * The transaction codes and the order of writes in each method must match what the remote side
     * reads; changing either breaks the call.
     */
    public final void stopApplication() throws RemoteException {
        L0(17, p());
    }

    public final void sendMessage(String namespace, String message, zzbu options) throws RemoteException {
        Parcel p = p();
        p.writeString(namespace);
        p.writeString(message);
        // options follows the two strings; its position in the parcel is part of the call's
        // format.
        m0_2.c(p, options);
        L0(14, p);
    }

    public final void launchApplication(String applicationId, LaunchOptions launchOptions) throws RemoteException {
        Parcel p = p();
        p.writeString(applicationId);
        m0_2.c(p, launchOptions);
        L0(13, p);
    }

    public final void setControllerListener(CastDeviceControllerListener listener) throws RemoteException {
        Parcel p = p();
        m0_2.e(p, listener);
        L0(18, p);
    }

    public final void joinApplication(String applicationId) throws RemoteException {
        Parcel p = p();
        p.writeString(applicationId);
        L0(11, p);
    }

    public final void sendCustomMessage(String namespace, String message, long requestId) throws RemoteException {
        Parcel p = p();
        p.writeString(namespace);
        p.writeString(message);
        p.writeLong(requestId);
        L0(9, p);
    }

    /**
     * Booleans are sent as ints, 1 for true and 0 for false, around the volume double.
     */
    public final void setVolume(boolean enabled, double volume, boolean muted) throws RemoteException {
        Parcel p = p();
        ClassLoader classLoader = m0_2.a;
        p.writeInt(enabled ? 1 : 0);
        p.writeDouble(volume);
        p.writeInt(muted ? 1 : 0);
        L0(8, p);
    }

    public final void leaveApplication(String sessionId) throws RemoteException {
        Parcel p = p();
        p.writeString(sessionId);
        L0(5, p);
    }

    /**
     * Like stopApplication and disconnect, this sends no arguments beyond what p() writes.
     */
    public final void requestStatus() throws RemoteException {
        L0(19, p());
    }

    public final void stopSession(String sessionId) throws RemoteException {
        Parcel p = p();
        p.writeString(sessionId);
        L0(12, p);
    }

    public final void disconnect() throws RemoteException {
        L0(1, p());
    }
}
