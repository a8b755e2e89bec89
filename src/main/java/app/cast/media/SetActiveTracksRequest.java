/*
 * Request that, when l runs, passes m()'s result and the stored track id array, by reference, to l
 * on the object b_2.c0 returns for its manager.
 */
package app.cast.media;

import cast.CastException;

import com.google.android.gms.cast.framework.media.b_2;
import com.google.android.gms.cast.framework.media.g_2;

public final class SetActiveTracksRequest extends g_2 {
  public final long[] trackIds;
  public final b_2 manager;

  public SetActiveTracksRequest(b_2 manager, long[] trackIds) {
    super(manager, false);
    this.manager = manager;
    this.trackIds = trackIds;
  }

  @Override
  public final void l() throws CastException {
    b_2.c0(manager).l(m(), trackIds);
  }
}
