/*
 * TimerTask that, on each run, passes request.e and j_2.c(request) to b_2.k0. It then posts itself
 * again through postDelayed on what b_2.Z returns for request.e, with a delay of j_2.a(request),
 * so it keeps repeating.
 */
package app.cast.media;

import com.google.android.gms.cast.framework.media.b_2;
import com.google.android.gms.cast.framework.media.j_2;

import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask {
  public final j_2 request;
  public final b_2 manager;

  public ProgressTimerTask(j_2 request, b_2 manager) {
    this.request = request;
    this.manager = manager;
  }

  @Override
  public final void run() {
    b_2.k0(request.e, j_2.c(request));
    b_2.Z(request.e).postDelayed(this, j_2.a(request));
  }
}
