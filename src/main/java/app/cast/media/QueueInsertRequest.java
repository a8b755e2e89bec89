/*
 * Request that stores queue items, a start index, a repeat mode, a play position and custom data.
 * When l runs, it passes them unchanged, after m()'s result, to T on the object b_2.c0 returns for
 * its manager.
 */
package app.cast.media;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.b_2;
import com.google.android.gms.cast.framework.media.g_2;

import org.json.JSONObject;

public final class QueueInsertRequest extends g_2 {
  public final b_2 manager;
  public final int startIndex;
  public final int repeatMode;
  public final long playPosition;
  public final JSONObject customData;
  public final MediaQueueItem[] items;

  /**
   * The items array is kept by reference, not copied, so changes the caller makes to it before l
   * runs are what T receives.
   */
  public QueueInsertRequest(b_2 manager, MediaQueueItem[] items, int startIndex, int repeatMode,
      long playPosition, JSONObject customData) {
    super(manager, false);
    this.manager = manager;
    this.items = items;
    this.startIndex = startIndex;
    this.repeatMode = repeatMode;
    this.playPosition = playPosition;
    this.customData = customData;
  }

  @Override
  public final void l() {
    b_2
        .c0(manager)
        .T(m(), items, startIndex, repeatMode, playPosition, customData);
  }
}
