package app.ui;

import android.speech.tts.TextToSpeech;

/**
 * Passed where an init callback is required; the status, success or error, is ignored.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
  @Override
  public final void onInit(final int status) {
    // nothing to do once the engine has been initialized
  }
}
