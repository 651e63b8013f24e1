package listener;

/**
 * The listener type AutoResizeTextView.setOnResizeListener takes.
 */
public interface OnResizeListener {
}
