/*
 * Request that, when l runs, calls i on the object b_2.c0 returns for its manager, passing m()'s
 * result, constant values and the stored customData.
 */
package app.cast.media;

import cast.CastException;

import com.google.android.gms.cast.framework.media.b_2;
import com.google.android.gms.cast.framework.media.g_2;

import org.json.JSONObject;

public final class MediaLoadRequest extends g_2 {
  public final b_2 manager;
  public final JSONObject customData;

  public MediaLoadRequest(b_2 manager, JSONObject customData) {
    super(manager, false);
    this.manager = manager;
    this.customData = customData;
  }

  @Override
  public final void l() throws CastException {
    // Same call as in PrefetchRequest except the fifth argument, which is -1 here and 1 there.
    b_2.c0(manager)
        .i(
            m(),
            0,
            -1L,
            null,
            -1,
            null,
            null,
            customData);
  }
}
