/*
 * Receiving side of the device controller listener binder. It switches on the transaction code,
 * reads that call's arguments from the parcel, calls zzc.zzb on the parcel, and then calls the
 * matching CastDeviceControllerListener method, which a subclass implements. It returns true for
 * codes 1 to 15 and false for any other code.
 */
package cast;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzab;
import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.internal.cast.zzb;

public abstract class CastDeviceControllerListenerStub extends zzb implements CastDeviceControllerListener {
    public CastDeviceControllerListenerStub() {
        super("com.google.android.gms.cast.internal.ICastDeviceControllerListener");
    }

    @Override // com.google.android.gms.internal.cast.zzb
    public final boolean zza(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Each case must read fields in exactly the order the controller wrote them; reading one
        // out of order shifts every later value in the same parcel.
        switch (code) {
            case 1: {
                int value = parcel.readInt();
                zzc.zzb(parcel);
                onSessionStopped(value);
                return true;
            }
            case 2: {
                // The metadata is rebuilt with ApplicationMetadata.CREATOR through zzc.zza, and it
                // is read before the two strings and the launch flag.
                ApplicationMetadata applicationMetadata = (ApplicationMetadata) zzc.zza(parcel, ApplicationMetadata.CREATOR);
                String statusText = parcel.readString();
                String sessionId = parcel.readString();
                // The launch flag is read through zzc.zzg after both strings.
                boolean launched = zzc.zzg(parcel);
                zzc.zzb(parcel);
                onApplicationLaunched(applicationMetadata, statusText, sessionId, launched);
                return true;
            }
            case 3: {
                int value = parcel.readInt();
                zzc.zzb(parcel);
                onVolumeChanged(value);
                return true;
            }
            case 4: {
                String text = parcel.readString();
                // Layout for code 4 is string, double, boolean; for example a muted call at half
                // volume carries text, 0.5 and a true flag.
                double volume = parcel.readDouble();
                boolean muted = zzc.zzg(parcel);
                zzc.zzb(parcel);
                onVolumeUpdated(text, volume, muted);
                return true;
            }
            case 5: {
                String namespace = parcel.readString();
                String message = parcel.readString();
                zzc.zzb(parcel);
                onTextMessageReceived(namespace, message);
                return true;
            }
            case 6: {
                String namespace = parcel.readString();
                // createByteArray reads a length and then that many bytes, and it yields null when
                // the sender wrote a null array.
                byte[] data = parcel.createByteArray();
                zzc.zzb(parcel);
                onBinaryMessageReceived(namespace, data);
                return true;
            }
            case 7: {
                int value = parcel.readInt();
                zzc.zzb(parcel);
                onDisconnectedCode(value);
                return true;
            }
            case 8: {
                int value = parcel.readInt();
                zzc.zzb(parcel);
                onApplicationStatusChanged(value);
                return true;
            }
            case 9: {
                int value = parcel.readInt();
                zzc.zzb(parcel);
                onMuteChanged(value);
                return true;
            }
            case 10: {
                String namespace = parcel.readString();
                // The request id is read as a long before the int that follows it; swapping these
                // reads would corrupt both values.
                long requestId = parcel.readLong();
                int value = parcel.readInt();
                zzc.zzb(parcel);
                onMessageReceived(namespace, requestId, value);
                return true;
            }
            case 11: {
                String namespace = parcel.readString();
                long requestId = parcel.readLong();
                zzc.zzb(parcel);
                onRequestSucceeded(namespace, requestId);
                return true;
            }
            case 12: {
                // The status object is rebuilt with zza.CREATOR.
                zza status = (zza) zzc.zza(parcel, zza.CREATOR);
                zzc.zzb(parcel);
                onApplicationStatusUpdated(status);
                return true;
            }
            case 13: {
                // The device status is rebuilt with zzab.CREATOR; DeviceStatusCreator is one
                // reader that produces zzab from the same kind of field layout.
                zzab status = (zzab) zzc.zza(parcel, zzab.CREATOR);
                zzc.zzb(parcel);
                onDeviceStatusChanged(status);
                return true;
            }
            case 14: {
                int value = parcel.readInt();
                zzc.zzb(parcel);
                onErrorCode(value);
                return true;
            }
            case 15: {
                int value = parcel.readInt();
                zzc.zzb(parcel);
                onRemoved(value);
                return true;
            }
            // Unknown codes are not consumed and are reported as unhandled.
            default:
                return false;
        }
    }
}
