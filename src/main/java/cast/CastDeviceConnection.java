/*
 * Holds the state of one Cast device connection: the device and listener are fixed at
 * construction, while the message-callback map and the last application and device status objects
 * change over time. The static helpers take the owning connection as an explicit argument. They
 * either overwrite one status field or return a field directly, so every caller works on the same
 * map instance.
 */
package cast;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.cast.internal.zzab;

import java.util.HashMap;
import java.util.Map;

/** State of one Cast device connection, read and updated by the tasks its listener posts. */
public class CastDeviceConnection {
    public static final Logger logger = new Logger("CastDeviceConnection");
    public final CastDevice device;
    public final Cast.Listener listener;
    /**
     * Keyed by string; putting a second callback under the same key replaces the earlier one.
     */
    public final Map<String, Cast.MessageReceivedCallback> messageCallbacks = new HashMap<>();
    public zza applicationStatus;
    public zzab deviceStatus;

    public CastDeviceConnection(CastDevice device, Cast.Listener listener) {
        this.device = device;
        this.listener = listener;
    }

    /**
     * Each call overwrites the previous status, so only the latest one is kept, and a null status
     * is stored as given.
     */
    public static void handleApplicationStatus(CastDeviceConnection owner, zza status) {
        owner.applicationStatus = status;
    }

    public static void handleDeviceStatus(CastDeviceConnection owner, zzab status) {
        owner.deviceStatus = status;
    }

    public static Map<String, Cast.MessageReceivedCallback> getMessageCallbacks(CastDeviceConnection owner) {
        return owner.messageCallbacks;
    }

    public static CastDevice getDevice(CastDeviceConnection owner) {
        return owner.device;
    }

    public static Cast.Listener getListener(CastDeviceConnection owner) {
        return owner.listener;
    }

    public static Logger getLogger() {
        return logger;
    }
}
