/*
 * Binder interface that returns the notification actions as a list and the compact action indices
 * as an int array.
 */
package app.cast.media;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface NotificationActionsInterface extends IInterface
{
    int[] getCompactActionIndices() throws RemoteException;
    
    List getNotificationActions() throws RemoteException;
}
