// Plain stand-in for the store's review library (no store here): only the members the app calls.
package L0;

import java.util.ArrayList;
import java.util.List;

/** A task completed once with a result; this stand-in never fails. */
public final class n_2 {
  private final List<c_2> listeners = new ArrayList<>();
  private boolean complete;
  private Object result;

  /** Adds a completion listener, called at once if the task is already complete. */
  public void a(final c_2 listener) {
    synchronized (this) {
      if (!complete) {
        listeners.add(listener);
        return;
      }
    }
    listener.c(this);
  }

  /** The failure exception, or null. */
  public synchronized Object b() {
    // Always null here; a real failed task returns its exception.
    return null;
  }

  /** The result. */
  public synchronized Object c() {
    return result;
  }

  /** Whether the task completed successfully. */
  public synchronized boolean e() {
    return complete;
  }

  /** Completes the task with a result and calls the listeners; later calls are ignored. */
  public void g(final Object result) {
    final List<c_2> toCall;
    synchronized (this) {
      if (complete) {
        return;
      }
      this.result = result;
      complete = true;
      toCall = new ArrayList<>(listeners);
      listeners.clear();
    }
    for (final c_2 listener : toCall) {
      listener.c(this);
    }
  }
}
