package com.ixrilin.randomletter_base;

import D0.k_2;

import app.ui.ActivityClickListener;
import app.ui.SettingsLongClickListener;
import app.ui.AdsInitTask;
import app.ui.ScaleAnimationTask;
import app.ui.TtsInitListener;

import S.f_2;
import S.o_2;
import S.p_2;

import Y.F0_2;
import Y.T0_2;
import Y.c0_2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import util.AppCallback;
import util.InterstitialLoadListener;
import util.PausableHandler;
import util.ReviewRequestTask;

import c0.j_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.ad;
import com.ixrilin.randomletter.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import static android.os.Build.VERSION.SDK_INT;

/**
 * Main screen showing one random character from the configured alphabet. Settings come from the
 * "randomletter_settings" preferences, which the widget also reads.
 */
public class FullscreenActivity extends Activity implements AppCallback {
	
	public SharedPreferences preferences;
	
	public boolean darkMode = true;
	public boolean border = false;
	public boolean showLog = false;
	public boolean uniqueLetters = false;
	public boolean showAds = true;
	public String alphabet;
	
	public View mainView;
	public TextView letterView;
	public View logHolder;
	public TextView letterLog;
	public final Random random = new Random();
	public TextToSpeech tts;
	public Timer reviewTimer;
	public ProgressBar progressBar;
	public boolean adRequested = false;
	public boolean seenTutorial = false;
	/**
	 * Tutorial state: 1 means no tutorial, 2 to 4 are the tutorial steps, and 5 means finished.
	 * Only advanceTutorial moves it forward.
	 */
	public int tutorialStep = 1;
	public View tutorial;
	public ImageView tutorialHand;
	public TextView tutorialText;
	public TextView tutorialProgress;
	public ad interstitialAd = null;
	public boolean unlockedAdFree = false;
	
	public boolean updateAutomatically = false;
	public int automaticUpdateDelay = 1000; // In milliseconds
	/**
	 * -1 means unset; updateProgress then starts timing from its first call.
	 */
	public long lastUpdateTime = -1;
	public boolean timerRunning = false;
	public boolean textToSpeech = false;
	
	public static final int DEFAULT_STATE = 0;
	
	public final PausableHandler uiHandler = new PausableHandler(Looper.getMainLooper());

	public final void setBannerAdVisible(boolean visible) {
		// Find the Ad View by ID
		AdView adView = findViewById(R.id.banner_ad_view);
		
		// If the ad is to be shown
		if (visible) {
			// Build an ad request
			f_2 adRequest = new f_2(new O.g_2(5));
			
			// Request an ad before the Ad View is set visible
			if (!adRequested) {
				adView.a(adRequest);
				// Only one banner request is made per activity instance; later calls only toggle
				// visibility.
				adRequested = true;
			}
			
			// Set the Ad View visible
			adView.setVisibility(View.VISIBLE);
		} else {
			// Hide the Ad View
			adView.setVisibility(View.GONE);
		}
	}

	/**
	 * delays must not be empty, because its first entry is the delay in milliseconds.
	 */
	public final void scheduleTutorialStep(final int step, final boolean enlarge, final Handler handler, List<Integer> delays) {
		// Switch to the next tutorial step after the amount of milliseconds specified by the first number
		handler.postDelayed(new ScaleAnimationTask(this, step, enlarge, handler, delays), delays.get(0));
	}
	
	/**
	 * Called on every new letter. On the first launch onCreate's initial pick turns 2 into 3, so
	 * "1/2" shows at once. On later launches step 1 becomes 5 on that same pick, which hides the
	 * tutorial and shows the banner.
	 */
	public final void advanceTutorial() {
		// Check if the tutorial was not finished yet
		if (tutorialStep != 5) {
			// If there is no tutorial or it is at its last step
			if (tutorialStep == 1 || tutorialStep == 4) {
				// Mark the tutorial as finished and switch the tutorial mode
				tutorialStep = 5;
				
				// Hide the tutorial
				tutorial.setVisibility(View.GONE);
				
				// Show the ads if they are enabled
				setBannerAdVisible(showAds);
			// If the tutorial is at this specific step
			} else if (tutorialStep == 2) {
				// Advance to the next tutorial step
				tutorialStep = 3;
				
				// Prepare the tutorial view and set the second step's message
				tutorial.setVisibility(View.VISIBLE);
				tutorialText.setText(R.string.tutorial_click);

				// Set the progress counter
				tutorialProgress.setText("1/2");
				
				// Schedule to another step at the specified times
				scheduleTutorialStep(tutorialStep, false, uiHandler, List.of(1300, 200));
				
				// Disable the ads
				setBannerAdVisible(false);
			// If the tutorial is at this specific step
			} else if (tutorialStep == 3) {
				// Advance to the next tutorial step
				tutorialStep = 4;
				
				// Prepare the tutorial view and set the third step's message
				tutorial.setVisibility(View.VISIBLE);
				tutorialText.setText(R.string.tutorial_settings);

				// Set the progress counter
				tutorialProgress.setText("2/2");

				// Schedule to another step at the specified times
				scheduleTutorialStep(tutorialStep, false, uiHandler, List.of(1000, 500));
				
				// Disable the ads
				setBannerAdVisible(false);
			}
		}
	}
	
	public final void applyTheme() {
		// Set the background colors
		
		int backgroundColor;
		int foregroundColor;
		int foregroundColorLight;
		
		// A border inverts the text color and uses the opposite color as a 1px shadow outline. For
		// example, dark mode with border gives black text with a white outline on black.
		if (darkMode ^ border) {
			foregroundColor = Color.WHITE;
			foregroundColorLight = Color.BLACK;
		} else {
			foregroundColor = Color.BLACK;
			foregroundColorLight = Color.WHITE;
		}

		backgroundColor = darkMode ? Color.BLACK : Color.WHITE;
		
		letterView.setTextColor(foregroundColor);
		letterView.setShadowLayer(border ? 1 : 0, 0, 0, foregroundColorLight);
		letterLog.setTextColor(foregroundColor);
		letterLog.setShadowLayer(border ? 1 : 0, 0, 0, foregroundColorLight);
		mainView.setBackgroundColor(backgroundColor);
		tutorialText.setTextColor(foregroundColor);
		tutorialText.setShadowLayer(20, 0, 0, foregroundColorLight);

		tutorialProgress.setTextColor(Color.GRAY);
		tutorialHand.setColorFilter(foregroundColor);

		// Set the status bar color
		int uiFlags = 0;
		// The light status bar flag exists from API 23 and the light navigation bar flag from API
		// 26.
		if (SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().setStatusBarColor(backgroundColor);
			if (!darkMode) uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		}
		// Set the navigation bar color
		if (SDK_INT >= Build.VERSION_CODES.O) {
			getWindow().setNavigationBarColor(backgroundColor);
			if (!darkMode) uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
		}
		// This is always written, so switching back to dark mode clears the light flags again.
		getWindow().getDecorView().setSystemUiVisibility(uiFlags);

		getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
		
		// Show the bottom layout if "Show Log" or "Unique Letters" is on
		logHolder.setVisibility(showLog || uniqueLetters ? View.VISIBLE : View.GONE);
		
		// Show the progress bar if "Update Automatically" is on
		progressBar.setVisibility(updateAutomatically ? View.VISIBLE : View.GONE);
		// Start the Automatic Updater timer if not already running
		if (!timerRunning && updateAutomatically) updateProgress();
		
		// Show the ad if it should be shown
		setBannerAdVisible(showAds);
	}
	
	public String log = "";
	
	/**
	 * Each used character removes one matching occurrence, so repeated alphabet characters count
	 * separately. Log characters not in the alphabet are ignored. For example, alphabet "ABA" with
	 * log "AC" gives "BA".
	 */
	public final String getRemainingLetters() {
		// Get the remaining letters which weren't used yet
		
		String remainingLetters = alphabet;
		
		for (char usedLetter : log.toCharArray()) {
			int usedLetterIndex = remainingLetters.indexOf(usedLetter);
			
			if (usedLetterIndex != -1) {
				remainingLetters = remainingLetters.substring(0, usedLetterIndex) + remainingLetters.substring(usedLetterIndex + 1);
			}
		}
		
		return remainingLetters;
	}
	
	public final void updateLog() {
		// Update the log text view according to the log text
		
		int allLettersNumber = alphabet.length();
		// Only logged characters still found in the alphabet count, so this is never above
		// allLettersNumber.
		int usedLettersNumber = allLettersNumber - getRemainingLetters().length();
		String usedLetters = "";
		if (showLog) usedLetters = log;
		if (showLog && uniqueLetters) usedLetters += " ";
		// For example, log "QK" with both options on shows "QK 2/26".
		if (uniqueLetters) usedLetters += MessageFormat.format("{0}/{1}", usedLettersNumber, allLettersNumber);
		
		letterLog.setText(usedLetters);
	}

	// Shows a new random letter and updates the lastUpdateTime variable
	public final void pickNewLetter() {

		// Set first so that a manual pick also restarts the automatic countdown.
		lastUpdateTime = System.currentTimeMillis();

		// Advance the tutorial
		advanceTutorial();
		
		// Select the remaining letters to choose from
		String lettersLeft = alphabet;
		if (uniqueLetters) {
			lettersLeft = getRemainingLetters();
			
			// Check if all letters were used
			if (lettersLeft.isEmpty()) {
				// Once every character has been shown, the cycle restarts from the full alphabet
				// with an empty log.
				lettersLeft = alphabet;
				
				// Clear the log
				log = "";
			}
		}
		
		// lettersLeft is never empty here: alphabet has an onCreate fallback and an exhausted set
		// is reset above. nextInt(0) would throw.
		int letterToSet = random.nextInt(lettersLeft.length());
		String chosenLetter = lettersLeft.substring(letterToSet, letterToSet + 1);
		
		// Display the chosen letter
		letterView.setText(chosenLetter);
		
		// Without log or unique mode the log keeps only the last letter, and the log view is not
		// refreshed.
		if (showLog || uniqueLetters) {
			// Append a new letter to the log
			log += chosenLetter;
			
			// Update the log string
			updateLog();
		} else {
			// Set the log to the new letter
			log = chosenLetter;
		}
		
		// QUEUE_FLUSH cuts off the previous letter if it is still being spoken.
		if (textToSpeech) {
			// Read the letter out loud
			
			tts.speak(chosenLetter, TextToSpeech.QUEUE_FLUSH, null, null);
		}
	}
	
	/**
	 * Re-posts itself about every 5 ms while automatic updates are on. timerRunning keeps
	 * applyTheme from starting a second loop.
	 */
	public final void updateProgress() {
		// Update the Automatic Updater progress bar by checking if we reached the
		// target update delay, updating the letter if so and updating the UI.
		// We also check if we should continue to run this method.
		
		// Mark that the Automatic Updater timer is running
		timerRunning = true;

		// Should we run the Automatic Updater?
		if (updateAutomatically) {
			// Set lastUpdateTime if not set
			if (lastUpdateTime == -1) lastUpdateTime = System.currentTimeMillis();
			
			// Calculate current progress
			long currentTime = System.currentTimeMillis();
			long progress = currentTime - lastUpdateTime;
			// For example, with a 1000 ms delay and 1003 ms elapsed, a letter is picked and the
			// bar restarts at 0. pickNewLetter also resets lastUpdateTime.
			if (progress >= automaticUpdateDelay) {
				// Update the letter and the cooldown progress
				pickNewLetter();
				progress = 0;
			}
			
			// Update the UI cooldown progress bar progress
			progressBar.setMax(automaticUpdateDelay);
			// The cast cannot overflow, because progress is either 0 or below
			// automaticUpdateDelay, which is an int.
			progressBar.setProgress((int) progress);
			
			// Continue the Automatic Updater timer
			uiHandler.postDelayed(new AdsInitTask(this, 1), 5);
		} else {
			// Since we don't want to continue running this method unless the user
			// enables the Automatic Updater again in settings, we reset its progress
			// and also mark it as not running.
			lastUpdateTime = -1;
			// Clearing the flag lets applyTheme restart the loop when the setting is turned on
			// again.
			timerRunning = false;
		}
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Make the app full-screen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Window features and flags must be set before setContentView. requestWindowFeature throws
		// if it is called after content is added.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		}
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fullscreen);
		
		// Read the settings
		preferences = getSharedPreferences("randomletter_settings", Context.MODE_PRIVATE);
		darkMode = preferences.getBoolean("darkMode", darkMode);
		border = preferences.getBoolean("border", border);
		showLog = preferences.getBoolean("showLog", showLog);
		uniqueLetters = preferences.getBoolean("uniqueLetters", uniqueLetters);
		alphabet = preferences.getString("alphabet", getString(R.string.alphabet_characters));
		// A stored empty alphabet would make random.nextInt(0) throw, so it falls back to the
		// default.
		if (alphabet.isEmpty()) alphabet = getString(R.string.alphabet_characters);
		showAds = preferences.getBoolean("showAds", showAds);
		seenTutorial = preferences.getBoolean("seenTutorial", seenTutorial);
		if (!seenTutorial) {
			// The flag is saved immediately, so the tutorial appears only on the first creation,
			// even if it is never completed.
			tutorialStep = 2; // Change the starting tutorial step if first time
			preferences.edit().putBoolean("seenTutorial", true).apply();
		}
		unlockedAdFree = preferences.getBoolean("unlockedAdFreeVersion", unlockedAdFree);
		updateAutomatically = preferences.getBoolean("updateLettersAutomatically", updateAutomatically);
		automaticUpdateDelay = preferences.getInt("automaticUpdateDelay", automaticUpdateDelay);
		textToSpeech = preferences.getBoolean("textToSpeech", textToSpeech);
		
		// Get the views
		mainView = findViewById(R.id.main_view);
		letterView = findViewById(R.id.letter_view);
		letterView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		logHolder = findViewById(R.id.log_holder);
		letterLog = findViewById(R.id.letter_log);
		progressBar = findViewById(R.id.progress_bar);
		tutorial = findViewById(R.id.tutorial);
		tutorialHand = findViewById(R.id.tutorial_hand);
		tutorialText = findViewById(R.id.tutorial_text);
		tutorialProgress = findViewById(R.id.tutorial_progress);
		
		// Initialize the text to speech object
		tts = new TextToSpeech(this, new TtsInitListener());
		
		// Configure global AdMob app settings
		p_2 currentConfiguration = F0_2.e().g;
		o_2 configurationBuilder = new o_2(0, false);
		configurationBuilder.b(currentConfiguration.a);
		configurationBuilder.a(currentConfiguration.b);
		ArrayList testDeviceIds = (ArrayList) configurationBuilder.d;
		testDeviceIds.clear();
		ArrayList currentTestDeviceIds = currentConfiguration.c;
		if (currentTestDeviceIds != null) {
			testDeviceIds.addAll(currentTestDeviceIds);
		}
		configurationBuilder.b(1);
		configurationBuilder.a("G");
		int childDirectedTreatment = configurationBuilder.a;
		p_2 requestConfiguration = new p_2(childDirectedTreatment, (String) configurationBuilder.c, (ArrayList) configurationBuilder.d, configurationBuilder.b);
		F0_2 adsClient = F0_2.e();
		// The stored configuration is swapped and the service notified while holding the client's
		// lock.
		synchronized (adsClient.e) {
			p_2 previousConfiguration = adsClient.g;
			adsClient.g = requestConfiguration;
			c0_2 adsService = adsClient.f;
			// The running service is notified only if it already exists and the first
			// configuration value changed. Otherwise the stored configuration just takes effect
			// for later use.
			if (adsService != null && previousConfiguration.a != childDirectedTreatment) {
				try {
					adsService.I0(new T0_2(requestConfiguration));
				} catch (RemoteException e) {
					j_2.g("Unable to set request configuration parcel.", e);
				}
			}
		}
		
		// Initialize the Ads SDK
		AdsInitTask initTask = new AdsInitTask(this, 0);
		// The SDK is initialized on a separate thread so onCreate does not wait on it.
		Thread thread = new Thread(initTask);
		thread.start();
		
		// Load an Interstitial
		if (showAds) {
			f_2 adRequest = new f_2(new O.g_2(5));
			ad.a(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialLoadListener(this));
		}
		
		// Apply the theme
		applyTheme();
		
		// Show the first letter
		pickNewLetter();

		letterView.setOnClickListener(new ActivityClickListener(this, 0));
		letterLog.setOnClickListener(new ActivityClickListener(this, 1));
		
		// Show settings on long click
		letterView.setOnLongClickListener(new SettingsLongClickListener(this));
		
		// Schedule to show the review request dialog window
		Context applicationContext = getApplicationContext();
		// Falls back to the activity itself when no application context is available.
		Context context = applicationContext == null ? this : applicationContext;
		k_2 reviewManager = new k_2(new M0.g_2(context));
		// The review request fires 240000 ms (4 minutes) after creation, on the Timer's own thread
		// rather than the UI thread.
		reviewTimer = new Timer("review_request_timer");
		reviewTimer.schedule(new ReviewRequestTask(this, reviewManager), 240000);
	}
	
	/**
	 * While paused, uiHandler does not handle messages directly.
	 */
	@Override
	public final void onPause() {
		super.onPause();
		
		// Pause handling the handlers on UI thread
		uiHandler.paused = true;
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		
		// Resume handling the handlers on UI thread
		synchronized (uiHandler.queuedMessages) {
			uiHandler.paused = false;
			for (Message message : uiHandler.queuedMessages) {
				uiHandler.sendMessage(message);
			}
			uiHandler.queuedMessages.clear();
		}
	}
	
	@Override
	public final void onDestroy() {
		reviewTimer.cancel();
		tts.shutdown();
		super.onDestroy();
	}

	public final void onLogClick(View view){
		pickNewLetter();
	}

	public final void onLetterClick(View view){
		pickNewLetter();
	}

	/**
	 * With Unique Letters on, clearing the log also restarts the cycle over the full alphabet.
	 */
	public void deleteLog(View view){
		log = "";
		updateLog();
	}
}
