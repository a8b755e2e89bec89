/*
 * Request that, when l runs, passes m()'s result, the stored item id array and the custom data to
 * U on the object b_2.c0 returns for its manager.
 */
package app.cast.media;

import cast.CastException;

import com.google.android.gms.cast.framework.media.b_2;
import com.google.android.gms.cast.framework.media.g_2;

import org.json.JSONObject;

public final class QueueUpdateRequest extends g_2 {
  public final b_2 manager;
  public final JSONObject customData;
  public final int[] itemIds;

  public QueueUpdateRequest(b_2 manager, int[] itemIds, JSONObject customData) {
    super(manager, false);
    this.manager = manager;
    this.itemIds = itemIds;
    this.customData = customData;
  }

  @Override
  public final void l() throws CastException {
    b_2.c0(manager).U(m(), itemIds, customData);
  }
}
