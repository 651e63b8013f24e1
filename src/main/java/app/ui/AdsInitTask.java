/*
 * Runnable whose int action picks the work: 0 runs the ads initialization sequence on the object
 * returned by F0_2.e(), and any other value calls the activity's updateProgress(). The sequence
 * first takes lock a and uses flags c and d to choose between queueing the completion listener,
 * calling d(), or going on. The rest of the setup and the choice of thread run under lock e.
 */
package app.ui;

import Y.D0_2;
import Y.E0_2;
import Y.F0_2;
import Y.T0_2;
import Y.r_2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.K7;
import com.google.android.gms.internal.ads.Ra;
import com.google.android.gms.internal.ads.l8;
import com.ixrilin.randomletter_base.FullscreenActivity;

public final class AdsInitTask implements Runnable {
  public final int action;
  public final FullscreenActivity activity;

  public AdsInitTask(final FullscreenActivity activity, final int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0: {
        // Mobile Ads SDK initialization
        final AdsInitCompleteListener initListener = new AdsInitCompleteListener();
        final F0_2 settingsManager = F0_2.e();
        // A caller that finds c already true only adds its listener to b and returns, so the steps
        // below are not repeated for it.
        synchronized (settingsManager.a) {
          if (settingsManager.c) {
            settingsManager.b.add(initListener);
            return;
          }
          if (settingsManager.d) {
            settingsManager.d();
            return;
          }
          // c is set while lock a is still held, so a concurrent run sees it and stops at the
          // first branch.
          settingsManager.c = true;
          settingsManager.b.add(initListener);
        }
        synchronized (settingsManager.e) {
          try {
            settingsManager.c(activity);
            settingsManager.f.r1(new E0_2(0, settingsManager));
            settingsManager.f.K0(new Ra());
            final S.p_2 requestConfiguration = settingsManager.g;
            // A value of -1 in field a skips sending the configuration; a RemoteException here is
            // only logged, and setup goes on.
            if (requestConfiguration.a != -1) {
              try {
                settingsManager.f.I0(new T0_2(requestConfiguration));
              } catch (RemoteException e) {
                c0.j_2.g("Unable to set request configuration parcel.", e);
              }
            }
          } catch (RemoteException e) {
            // A failure in the outer calls is logged too, and execution still reaches K7.a and the
            // thread choice below.
            c0.j_2.j("MobileAdsSettingManager initialization failed", e);
          }
          K7.a(activity);
          // Both executor branches also need r_2.d.c.a(K7.Ka) to be true. The first flag that is
          // set picks executor a with D0_2 mode 0, and the second picks executor b with mode 1.
          // Otherwise b(activity) runs on this thread.
          if ((Boolean) l8.a.s() && (Boolean) r_2.d.c.a(K7.Ka)) {
            c0.j_2.d("Initializing on bg thread");
            c0.c_2.a.execute(new D0_2(settingsManager, activity, 0));
          } else if ((Boolean) l8.b.s() && (Boolean) r_2.d.c.a(K7.Ka)) {
            c0.c_2.b.execute(new D0_2(settingsManager, activity, 1));
          } else {
            c0.j_2.d("Initializing on calling thread");
            settingsManager.b(activity);
          }
        }
        break;
      }
      // Any value except 0 lands here, not only 1.
      default: activity.updateProgress(); break;
    }
  }
}
