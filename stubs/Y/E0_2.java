/* Plain stand-in for the ads SDK: there is no ad network here, so no ad ever fills. Not the SDK itself. */
package Y;

import java.util.ArrayList;

/** Marks the SDK initialized and calls every queued listener once. */
public final class E0_2 implements Runnable {
  public final int a;
  public final F0_2 b;

  public E0_2(final int a, final F0_2 b) {
    this.a = a;
    this.b = b;
  }

  @Override
  public final void run() {
    final ArrayList<Runnable> listeners;
    synchronized (b.a) {
      b.c = false;
      b.d = true;
      listeners = new ArrayList<>(b.b);
      b.b.clear();
    }
    for (final Runnable listener : listeners) {
      listener.run();
    }
  }
}
