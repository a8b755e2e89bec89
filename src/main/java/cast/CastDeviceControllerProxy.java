/*
 * Client-side proxy for the remote device controller. Each method takes a fresh parcel from zza(),
 * writes its arguments in a fixed order and sends it with zzd under its own transaction code, so
 * argument order and codes must match the controller's side. setControllerListener registers the
 * listener that later receives the events decoded by CastDeviceControllerListenerStub.
 */
package cast;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.zzbu;
import com.google.android.gms.internal.cast.zzc;

public final class CastDeviceControllerProxy extends com.google.android.gms.internal.cast.zza {
    public CastDeviceControllerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.internal.ICastDeviceController");
    }

    public final void stopApplication() throws RemoteException {
        zzd(17, zza());
    }

    /**
     * Sent under code 14 as namespace, message and then the options object, which is written
     * through zzc.zzd.
     */
    public final void sendMessage(String namespace, String message, zzbu options) throws RemoteException {
        Parcel p = zza();
        p.writeString(namespace);
        p.writeString(message);
        zzc.zzd(p, options);
        zzd(14, p);
    }

    /**
     * Sent under code 13 as the application id followed by launchOptions, which is written through
     * zzc.zzd.
     */
    public final void launchApplication(String applicationId, LaunchOptions launchOptions) throws RemoteException {
        Parcel p = zza();
        p.writeString(applicationId);
        zzc.zzd(p, launchOptions);
        zzd(13, p);
    }

    public final void setControllerListener(CastDeviceControllerListener listener) throws RemoteException {
        Parcel p = zza();
        // The listener goes into the parcel through zzc.zzf instead of as plain data, and it is
        // sent under code 18.
        zzc.zzf(p, listener);
        zzd(18, p);
    }

    public final void joinApplication(String applicationId) throws RemoteException {
        Parcel p = zza();
        p.writeString(applicationId);
        zzd(11, p);
    }

    /**
     * Sent under code 9, with requestId written as a long after the namespace and message.
     */
    public final void sendCustomMessage(String namespace, String message, long requestId) throws RemoteException {
        Parcel p = zza();
        p.writeString(namespace);
        p.writeString(message);
        p.writeLong(requestId);
        zzd(9, p);
    }

    public final void setVolume(boolean enabled, double volume, boolean muted) throws RemoteException {
        Parcel p = zza();
        // Booleans are sent as ints, 1 for true and 0 for false; for example setVolume(true, 0.25,
        // false) writes 1, 0.25, 0.
        p.writeInt(enabled ? 1 : 0);
        p.writeDouble(volume);
        p.writeInt(muted ? 1 : 0);
        zzd(8, p);
    }

    /**
     * Code 5 carries only the session id, the same layout that stopSession sends under code 12.
     */
    public final void leaveApplication(String sessionId) throws RemoteException {
        Parcel p = zza();
        p.writeString(sessionId);
        zzd(5, p);
    }

    /**
     * Like stopApplication and disconnect, this sends no arguments beyond what zza() writes.
     */
    public final void requestStatus() throws RemoteException {
        zzd(19, zza());
    }

    public final void stopSession(String sessionId) throws RemoteException {
        Parcel p = zza();
        p.writeString(sessionId);
        zzd(12, p);
    }

    public final void disconnect() throws RemoteException {
        // Code 1 carries no arguments beyond what zza() writes.
        zzd(1, zza());
    }
}
