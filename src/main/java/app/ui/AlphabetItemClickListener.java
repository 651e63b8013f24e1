/*
 * Item listener for a dialog list that passes the string at the tapped index of alphabets to the
 * consumer; which must be a valid index into that array.
 */
package app.ui;

import android.content.DialogInterface;

public final class AlphabetItemClickListener implements DialogInterface.OnClickListener {
  public final String[] alphabets;
  public final AlphabetTextConsumer consumer;

  public AlphabetItemClickListener(final AlphabetTextConsumer consumer, final String[] alphabets) {
    this.consumer = consumer;
    this.alphabets = alphabets;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    consumer.accept(alphabets[which]);
  }
}
