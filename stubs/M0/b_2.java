// Plain stand-in for the store's review library (no store here): only the members the app calls.
package M0;

/** Review info. */
public abstract class b_2 {
}
