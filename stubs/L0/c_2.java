// Plain stand-in for the store's review library (no store here): only the members the app calls.
package L0;

/** Completion listener of a task. */
public interface c_2 {
  void c(n_2 task);
}
