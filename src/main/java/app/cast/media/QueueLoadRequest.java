/*
 * Request that stores queue items, a start index and custom data. When l runs, it passes them,
 * along with m()'s result, to S on the object b_2.c0 returns for its manager.
 */
package app.cast.media;

import cast.CastException;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.b_2;
import com.google.android.gms.cast.framework.media.g_2;

import org.json.JSONObject;

public final class QueueLoadRequest extends g_2 {
  public final b_2 manager;
  public final int startIndex;
  public final JSONObject customData;
  public final MediaQueueItem[] items;

  public QueueLoadRequest(
          b_2 manager, MediaQueueItem[] items, int startIndex, JSONObject customData) {
    super(manager, false);
    this.manager = manager;
    this.items = items;
    this.startIndex = startIndex;
    this.customData = customData;
  }

  @Override
  public final void l() throws CastException {
    // The three values between startIndex and customData are constants, 0, -1 and -1L, rather than
    // values taken from the caller.
    b_2
        .c0(manager)
        .S(m(), items, startIndex, 0, -1, -1L, customData);
  }
}
