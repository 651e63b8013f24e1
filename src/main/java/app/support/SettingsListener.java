package app.support;

/**
 * The activity as the settings dialog's listener. SettingsDialogFragment casts its activity to it.
 */
public interface SettingsListener {
}
