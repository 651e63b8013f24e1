// Plain stand-in for the store's review library (no store here): only the members the app calls.
package M0;

/** Failure of a review request. */
public class a_2 extends RuntimeException {
}
