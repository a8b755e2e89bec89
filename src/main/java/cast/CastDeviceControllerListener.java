/*
 * Callback interface through which the remote device controller reports events: application launch
 * and status, device status, volume and mute changes, incoming text and binary messages, request
 * outcomes, errors and disconnects. CastDeviceControllerListenerStub decodes each binder
 * transaction into one of these calls, and CastDeviceControllerProxy.setControllerListener
 * registers an implementation with the controller.
 */
package cast;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzab;

public interface CastDeviceControllerListener extends IInterface {
    /**
     * Decoded from transaction 2; statusText and sessionId are read with readString, so either may
     * be null.
     */
    void onApplicationLaunched(ApplicationMetadata applicationMetadata, String statusText, String sessionId, boolean launched) throws RemoteException;

    void onApplicationStatusChanged(int value) throws RemoteException;

    void onApplicationStatusUpdated(zza status) throws RemoteException;

    void onBinaryMessageReceived(String namespace, byte[] data) throws RemoteException;

    void onDeviceStatusChanged(zzab status) throws RemoteException;

    void onDisconnectedCode(int value) throws RemoteException;

    void onErrorCode(int value) throws RemoteException;

    /**
     * Decoded from transaction 10; requestId is the 64-bit value written before the int.
     */
    void onMessageReceived(String namespace, long requestId, int value) throws RemoteException;

    void onMuteChanged(int value) throws RemoteException;

    void onRemoved(int value) throws RemoteException;

    void onRequestSucceeded(String namespace, long requestId) throws RemoteException;

    void onSessionStopped(int value) throws RemoteException;

    void onTextMessageReceived(String namespace, String message) throws RemoteException;

    void onVolumeChanged(int value) throws RemoteException;

    /**
     * Decoded from transaction 4; the volume arrives as a double between the text and the mute
     * flag.
     */
    void onVolumeUpdated(String text, double volume, boolean muted) throws RemoteException;
}
