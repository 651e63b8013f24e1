package util;

import app.support.SettingsListener;

/**
 * Implemented by the main activity; being a SettingsListener, it receives the settings dialog.
 */
public interface AppCallback extends SettingsListener {
}
