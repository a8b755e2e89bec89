/*
 * Request that stores an item id array, an index and custom data. When l runs, it hands them,
 * after m()'s result, to V on the object b_2.c0 returns for its manager.
 */
package app.cast.media;

import cast.CastException;

import com.google.android.gms.cast.framework.media.b_2;
import com.google.android.gms.cast.framework.media.g_2;

import org.json.JSONObject;

public final class QueueRemoveRequest extends g_2 {
  public final b_2 manager;
  public final int[] itemIds;
  public final int index;
  public final JSONObject customData;

  public QueueRemoveRequest(b_2 manager, int[] itemIds, int index, JSONObject customData) {
    super(manager, false);
    this.manager = manager;
    // Kept by reference, so changes to the array before l runs are what V receives.
    this.itemIds = itemIds;
    this.index = index;
    this.customData = customData;
  }

  @Override
  public final void l() throws CastException {
    b_2
        .c0(manager)
        .V(m(), itemIds, index, customData);
  }
}
