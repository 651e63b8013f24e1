/*
 * A Runnable whose run does nothing, so completing ads initialization triggers no follow-up.
 */
package app.ui;

/**
 * Called by the ads SDK once it has been initialized.
 */
public final class AdsInitCompleteListener implements Runnable {
  @Override
  public final void run() {
    // nothing to do once the ads SDK has been initialized
  }
}
