/*
 * Shows the delay field while the checkbox is checked; GONE, unlike INVISIBLE, removes the field
 * from layout so the rows below move up.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

public final class DelayVisibilityListener implements CompoundButton.OnCheckedChangeListener {
  public final EditText delayInput;

  public DelayVisibilityListener(final EditText delayInput) {
    this.delayInput = delayInput;
  }

  @Override
  public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
    delayInput.setVisibility(isChecked ? View.VISIBLE : View.GONE);
  }
}
