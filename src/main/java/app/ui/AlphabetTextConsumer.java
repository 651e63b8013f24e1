/*
 * Consumer that writes the received value into the given EditText; with the raw Consumer type a
 * non-String argument fails at the cast with ClassCastException.
 */
package app.ui;

import android.widget.EditText;

import java.util.function.Consumer;

public final class AlphabetTextConsumer implements Consumer {
  public final EditText editText;

  public AlphabetTextConsumer(final EditText editText) {
    this.editText = editText;
  }

  @Override
  public final void accept(final Object obj) {
    editText.setText((String) obj);
  }
}
