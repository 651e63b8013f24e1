// Plain stand-in for the store's review library (no store here): only the members the app calls.
package L0;

/** Source of a task that its owner completes. */
public final class f_2 {
  public final n_2 a = new n_2();
}
