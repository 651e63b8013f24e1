/*
 * Keeps the dialog's positive button enabled only while the watched text is non-empty, checking
 * after every edit; the two earlier callbacks stay empty because only the final length is used.
 */
package app.support;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Disables the settings dialog's OK button while the alphabet field is empty.
 */
public final class AlphabetTextWatcher implements TextWatcher {
  public final AlertDialog dialog;

  public AlphabetTextWatcher(final AlertDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void beforeTextChanged(final CharSequence text, final int start, final int count, final int after) {
  }

  @Override
  public final void onTextChanged(final CharSequence text, final int start, final int before, final int count) {
  }

  @Override
  public final void afterTextChanged(final Editable text) {
    // Length 0 disables OK and any other length enables it. getButton needs the dialog to have
    // been created already, or there is no button to enable.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(text.length() > 0);
  }
}
