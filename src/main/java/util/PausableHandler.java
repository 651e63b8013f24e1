/*
 * While paused is true, dispatchMessage stores a copy of each incoming message in queuedMessages
 * and does not handle it; otherwise the message goes to normal Handler dispatch. The paused check
 * and the add both happen under the list's lock, so no message is added between the two.
 */
package util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

/**
 * While paused, keeps a copy of each message it would handle instead of handling it. The activity
 * sends the kept copies again on resume.
 */
public final class PausableHandler extends Handler {
  /**
   * Volatile, so a change made on another thread is seen by the next dispatch.
   */
  public volatile boolean paused = false;
  public final ArrayList<Message> queuedMessages = new ArrayList<>();

  public PausableHandler(final Looper looper) {
    super(looper);
  }

  @Override
  public final void dispatchMessage(final Message message) {
    synchronized (queuedMessages) {
      if (paused) {
        // The original message is recycled once dispatched, so a copy is kept.
        queuedMessages.add(Message.obtain(message));
        return;
      }
    }
    // Runs outside the lock, so handling a message never holds it.
    super.dispatchMessage(message);
  }
}
