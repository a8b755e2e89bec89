/*
 * Request that carries no data of its own; when l runs, it calls j with m()'s result on the object
 * b_2.c0 returns for its manager.
 */
package app.cast.media;

import cast.CastException;

import com.google.android.gms.cast.framework.media.b_2;
import com.google.android.gms.cast.framework.media.g_2;

public final class PauseRequest extends g_2 {
  public final b_2 manager;

  public PauseRequest(b_2 manager) {
    super(manager, false);
    this.manager = manager;
  }

  @Override
  public final void l() throws CastException {
    b_2.c0(manager).j(m());
  }
}
