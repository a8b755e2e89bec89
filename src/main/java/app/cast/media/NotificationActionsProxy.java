/*
 * Client-side binder proxy for the INotificationActionsProvider descriptor. Each method passes a
 * transaction code and the result of zza() to zzb, then reads its value from the Parcel that comes
 * back.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.framework.media.NotificationAction;
import com.google.android.gms.internal.cast.zza;

import java.util.ArrayList;
import java.util.List;

public final class NotificationActionsProxy extends zza implements NotificationActionsInterface {
    public NotificationActionsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.INotificationActionsProvider");
    }

    @Override
    public final List getNotificationActions() throws RemoteException {
        // Code 3 yields the action list, read as a typed list of NotificationAction.
        Parcel reply = zzb(3, zza());
        ArrayList actions = reply.createTypedArrayList(NotificationAction.CREATOR);
        // The reply is recycled only after its contents are copied into the new list, so the
        // returned list does not depend on the Parcel.
        reply.recycle();
        return actions;
    }

    @Override
    public final int[] getCompactActionIndices() throws RemoteException {
        Parcel reply = zzb(4, zza());
        int[] indices = reply.createIntArray();
        reply.recycle();
        return indices;
    }
}
