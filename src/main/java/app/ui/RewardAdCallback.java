/*
 * Two-field holder used in three roles, told apart only by what it is built with. One role is a
 * (showAds checkbox, remove-ads button) pair. Another is an (activity, that pair) holder whose b()
 * unlocks ad-free mode. The third is a (ReviewLauncher, D0.k_2) holder whose c(task) handles a
 * finished task. Each method casts first and second to the types its role expects.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import app.support.ReviewCompleteListener;
import app.support.ReviewLauncher;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.ixrilin.randomletter_base.FullscreenActivity;

public final class RewardAdCallback implements S.m_2, L0.c_2 {
  public final Object first;
  public final Object second;

  public RewardAdCallback(final Object first, final Object second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public void b() {
    // Same unlock steps as the no-ad branch of RemoveAdsClickListener, without the toast; a change
    // to one should be mirrored in the other.
    final FullscreenActivity fullscreenActivity = (FullscreenActivity) this.first;
    final RewardAdCallback removeAdsViews = (RewardAdCallback) this.second;
    ((CheckBox) removeAdsViews.first).setEnabled(true);
    ((CheckBox) removeAdsViews.first).setChecked(false);
    ((Button) removeAdsViews.second).setVisibility(View.GONE);
    fullscreenActivity.preferences.edit().putBoolean("showAds", false).putBoolean("unlockedAdFreeVersion", true).apply();
    fullscreenActivity.unlockedAdFree = true;
    fullscreenActivity.showAds = false;
    fullscreenActivity.setBannerAdVisible(false);
  }

  @Override
  public void c(final L0.n_2 task) {
    final ReviewLauncher reviewLauncher = (ReviewLauncher) this.first;
    // On success, when field i of the result is true, a task is completed at once with null and no
    // activity starts. Otherwise PlayCoreDialogWrapperActivity is started with the confirmation
    // intent, the current system UI visibility and a result receiver, and that receiver's task is
    // used.
    if (task.e()) {
      final M0.b_2 reviewInfo = (M0.b_2) task.c();
      final D0.k_2 reviewManager = (D0.k_2) this.second;
      final L0.n_2 resultTask;
      if (((M0.c_2) reviewInfo).i) {
        resultTask = new L0.n_2();
        resultTask.g(null);
      } else {
        final Intent intent = new Intent(reviewLauncher.activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", ((M0.c_2) reviewInfo).h);
        intent.putExtra(
                "window_flags", reviewLauncher.activity.getWindow().getDecorView().getWindowSystemUiVisibility());
        final L0.f_2 resultReceiver = new L0.f_2();
        intent.putExtra("result_receiver", new M0.d_2(reviewManager.j, resultReceiver));
        reviewLauncher.activity.startActivity(intent);
        resultTask = resultReceiver.a;
      }
      // Both paths end with ReviewCompleteListener attached to the chosen task.
      resultTask.a(new ReviewCompleteListener());
    } else {
      // An unsuccessful task leads to no action in either case.
      if (task.b() instanceof M0.a_2) {
        // review could not be shown
      }
    }
  }
}
