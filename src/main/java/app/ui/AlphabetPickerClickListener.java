/*
 * Builds the alphabet picker on each click: two parallel arrays from string resources, holding
 * display names and the matching alphabet strings. It shows the names in an AlertDialog with the
 * given theme. Picking an entry goes through AlphabetItemClickListener and AlphabetTextConsumer,
 * which write the chosen alphabet into alphabetInput.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.ixrilin.randomletter.R;

public final class AlphabetPickerClickListener implements View.OnClickListener {
  public final EditText alphabetInput;
  public final int theme;
  public final SettingsDialogFragment dialog;

  public AlphabetPickerClickListener(final SettingsDialogFragment dialog, final int theme, final EditText alphabetInput) {
    this.dialog = dialog;
    this.theme = theme;
    this.alphabetInput = alphabetInput;
  }

  @Override
  public final void onClick(final View view) {
    // The order here must match the alphabets array item by item, because the tapped index in
    // names is used to read alphabets. Adding an entry to only one array shifts every pick after
    // it.
    final String[] names = {
      dialog.getString(R.string.alphabet_name_english),
      dialog.getString(R.string.alphabet_name_spanish),
      dialog.getString(R.string.alphabet_name_german),
      dialog.getString(R.string.alphabet_name_czech),
      dialog.getString(R.string.alphabet_name_turkish),
      dialog.getString(R.string.alphabet_name_ukrainian),
      dialog.getString(R.string.alphabet_name_russian),
      dialog.getString(R.string.alphabet_name_greek),
      dialog.getString(R.string.alphabet_name_hiragana),
      dialog.getString(R.string.alphabet_name_katakana),
      dialog.getString(R.string.alphabet_name_korean),
      dialog.getString(R.string.alphabet_name_digits)
    };
    final String[] alphabets = {
      dialog.getString(R.string.alphabet_english),
      dialog.getString(R.string.alphabet_spanish),
      dialog.getString(R.string.alphabet_german),
      dialog.getString(R.string.alphabet_czech),
      dialog.getString(R.string.alphabet_turkish),
      dialog.getString(R.string.alphabet_ukrainian),
      dialog.getString(R.string.alphabet_russian),
      dialog.getString(R.string.alphabet_greek),
      dialog.getString(R.string.alphabet_hiragana),
      dialog.getString(R.string.alphabet_katakana),
      dialog.getString(R.string.alphabet_korean),
      dialog.getString(R.string.alphabet_digits)
    };
    // The picker reuses the settings dialog's theme. Writing into alphabetInput through setText
    // also fires any TextWatcher attached to that field.
    new AlertDialog.Builder(dialog.getActivity(), theme).setTitle(R.string.pick_alphabet).setItems(names, new AlphabetItemClickListener(new AlphabetTextConsumer(alphabetInput), alphabets)).show();
  }
}
