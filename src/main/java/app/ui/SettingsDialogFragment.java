/*
 * Builds the settings dialog in code from the arguments Bundle, giving each option a view whose
 * first state comes from a Bundle key. The OK button hands all those views to SettingsOkListener,
 * which reads them back only when pressed. onAttach stores the host activity as the
 * SettingsListener that the OK and remove-ads listeners later use. Everything sits in one vertical
 * layout inside a ScrollView.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.support.AlphabetTextWatcher;
import app.support.SettingsListener;

import com.ixrilin.randomletter.R;

import java.util.Locale;

public class SettingsDialogFragment extends DialogFragment {
    /**
     * Stays null when the host activity does not implement SettingsListener; SettingsOkListener
     * then applies nothing.
     */
    public SettingsListener listener = null;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.listener = (SettingsListener) activity;
        } catch (ClassCastException e) {
            Toast.makeText(activity, "Error can't connect to main activity", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Bundle args = getArguments();
        // getArguments() must be non-null, since it is read without a check. Missing keys read as
        // false, 0 or null, so key names must match those SettingsLongClickListener puts.
        final boolean darkMode = args.getBoolean("darkMode");
        // The same theme id is handed to the alphabet picker, so both dialogs share a style.
        final int themeId = darkMode ? R.style.Theme_RandomLetter_DialogDark : R.style.Theme_RandomLetter_DialogLight;
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), themeId);
        // Views are created from the builder's context, which carries the dialog theme, so they
        // pick up its colours.
        final CheckBox darkModeCheck = new CheckBox(builder.getContext());
        darkModeCheck.setText(R.string.dark_mode);
        final CheckBox borderCheck = new CheckBox(builder.getContext());
        borderCheck.setText(R.string.show_only_border);
        final CheckBox logCheck = new CheckBox(builder.getContext());
        logCheck.setText(R.string.show_log);
        final CheckBox uniqueCheck = new CheckBox(builder.getContext());
        uniqueCheck.setText(R.string.unique_letters);
        final CheckBox autoUpdateCheck = new CheckBox(builder.getContext());
        autoUpdateCheck.setText(R.string.update_letter_automatically);
        final EditText delayInput = new EditText(builder.getContext());
        delayInput.setHint(R.string.delay);
        // The delay is entered in seconds with decimals; SettingsOkListener converts it back to
        // milliseconds.
        delayInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // setChecked(false) on a fresh box fires no change event, which is why visibility is also
        // set explicitly further down.
        autoUpdateCheck.setOnCheckedChangeListener(new DelayVisibilityListener(delayInput));
        final CheckBox speechCheck = new CheckBox(builder.getContext());
        speechCheck.setText(R.string.text_to_speech);
        final CheckBox showAdsCheck = new CheckBox(builder.getContext());
        showAdsCheck.setText(R.string.show_ads);
        final Button removeAdsButton = new Button(builder.getContext());
        removeAdsButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.baseline_play_circle_24, 0, 0, 0);
        removeAdsButton.setText(R.string.rewarded_ad_button_remove_ads);
        // The listener gets the showAds checkbox and this button, so an unlock can enable the one
        // and hide the other.
        removeAdsButton.setOnClickListener(new RemoveAdsClickListener(this, showAdsCheck, removeAdsButton));
        final LinearLayout alphabetRow = new LinearLayout(builder.getContext());
        alphabetRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        alphabetRow.setOrientation(LinearLayout.HORIZONTAL);
        final Context rowContext = alphabetRow.getContext();
        final EditText alphabetInput = new EditText(rowContext);
        alphabetInput.setHint(R.string.alphabet);
        alphabetInput.setText(args.getString("alphabet"));
        alphabetInput.setInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_FLAG_MULTI_LINE + InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        alphabetInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // This replaces the type the keyboard sees with plain single-line text without changing
        // the key listener chosen above, so together with IME_ACTION_DONE the keyboard can offer a
        // Done action.
        alphabetInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
        // Weight 1 lets the field take all the width left over after the picker button.
        alphabetInput.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        alphabetRow.addView(alphabetInput);
        final ImageButton alphabetPickerButton = new ImageButton(alphabetRow.getContext());
        // The icon colour follows darkMode so it stays visible against the dialog background.
        alphabetPickerButton.setImageResource(darkMode ? R.drawable.baseline_translate_24_white : R.drawable.baseline_translate_24_black);
        alphabetPickerButton.setOnClickListener(new AlphabetPickerClickListener(this, themeId, alphabetInput));
        alphabetRow.addView(alphabetPickerButton);
        final TextView privacyText = new TextView(builder.getContext());
        // LinkMovementMethod on the next line is what makes this anchor respond to taps; without
        // it the link renders but does nothing.
        privacyText.setText(Html.fromHtml("<a href=\"https://developer.example/privacy_policy.html\">" + getString(R.string.privacy_policy) + "</a>"));
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        // OK receives every input view and reads them only when pressed, so edits made before OK
        // are what gets applied.
        builder.setMessage(R.string.settings).setPositiveButton(android.R.string.ok, new SettingsOkListener(this, delayInput, darkModeCheck, borderCheck, logCheck, uniqueCheck, alphabetInput, showAdsCheck, autoUpdateCheck, speechCheck)).setNegativeButton(android.R.string.cancel, new CancelDialogListener());
        final LinearLayout linearLayout = new LinearLayout(builder.getContext());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(darkModeCheck);
        linearLayout.addView(borderCheck);
        linearLayout.addView(logCheck);
        linearLayout.addView(uniqueCheck);
        linearLayout.addView(autoUpdateCheck);
        linearLayout.addView(delayInput);
        linearLayout.addView(speechCheck);
        linearLayout.addView(showAdsCheck);
        linearLayout.addView(removeAdsButton);
        linearLayout.addView(alphabetRow);
        linearLayout.addView(privacyText);
        // Initial values are set after the listeners are attached, so a checked auto-update box
        // already shows the delay field through its listener.
        darkModeCheck.setChecked(darkMode);
        borderCheck.setChecked(args.getBoolean("border"));
        logCheck.setChecked(args.getBoolean("showLog"));
        uniqueCheck.setChecked(args.getBoolean("uniqueLetters"));
        final boolean updateAutomatically = args.getBoolean("updateLettersAutomatically");
        autoUpdateCheck.setChecked(updateAutomatically);
        final int oldAutomaticUpdateDelayMs = args.getInt("automaticUpdateDelay");
        // The stored delay is in milliseconds and is shown as seconds with three decimals.
        // Locale.US forces a dot separator, so 1500 becomes "1.500".
        delayInput.setText(String.format(Locale.US, "%.3f", oldAutomaticUpdateDelayMs / 1000F));
        delayInput.setVisibility(updateAutomatically ? View.VISIBLE : View.GONE);
        showAdsCheck.setChecked(args.getBoolean("showAds"));
        speechCheck.setChecked(args.getBoolean("textToSpeech"));
        // Without the unlock the showAds box is disabled and the remove-ads button shows; with it
        // the box is editable and the button is hidden.
        final boolean hasLicense = args.getBoolean("unlockedAdFreeVersion");
        showAdsCheck.setEnabled(hasLicense);
        if (hasLicense) {
            removeAdsButton.setVisibility(View.GONE);
        }
        // The ScrollView keeps every row reachable when the dialog is taller than the screen.
        final ScrollView scrollView = new ScrollView(getActivity());
        scrollView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        scrollView.addView(linearLayout);
        builder.setView(scrollView);
        final AlertDialog alertDialog = builder.create();
        // The watcher needs the created AlertDialog, so it is added after create(). Because it is
        // added after the initial setText, the starting text does not trigger it.
        alphabetInput.addTextChangedListener(new AlphabetTextWatcher(alertDialog));
        return alertDialog;
    }
}
