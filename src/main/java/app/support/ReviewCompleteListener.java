/*
 * Ends the review flow with no action; the finished task is ignored.
 */
package app.support;

/** Completion listener of the review flow. */
public final class ReviewCompleteListener implements L0.c_2 {
  @Override
  public void c(final L0.n_2 task) {
    // The review flow has ended; nothing more to do.
  }
}
