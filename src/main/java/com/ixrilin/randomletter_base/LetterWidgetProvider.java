/*
 * Shows a random letter in each home-screen widget and replaces it when the widget is tapped.
 * onUpdate draws every given widget from the letter stored in that widget's options bundle, and
 * only picks a new one when none is stored yet. A tap sends a broadcast back to this provider with
 * the widget id. onReceive then stores a fresh letter for that id and calls onUpdate again to
 * redraw.
 */
package com.ixrilin.randomletter_base;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.ixrilin.randomletter.R;

import java.util.Random;

public class LetterWidgetProvider extends AppWidgetProvider {
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// Update the app widget contents
		for (int appWidgetId : appWidgetIds) {
			RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
			
			Intent newLetterIntent = new Intent(context, LetterWidgetProvider.class);
			newLetterIntent.setAction("actionNewLetter");
			newLetterIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
			// Using the widget id as the request code keeps each widget's pending intent separate;
			// extras alone do not tell pending intents apart, so otherwise every widget could send
			// the same id.
			PendingIntent newLetterPendingIntent = PendingIntent.getBroadcast(
					context, appWidgetId, newLetterIntent, PendingIntent.FLAG_IMMUTABLE);
			views.setOnClickPendingIntent(R.id.widget_layout, newLetterPendingIntent);
			
			Bundle appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId);
			
			// Keeping the letter in the widget options means a redraw shows the same letter until
			// a tap replaces it.
			String currentLetter = appWidgetOptions.getString("letter", null);
			// Create a new letter if the chosen one does not exist
			if (currentLetter == null) {
				SharedPreferences preferences = context.getSharedPreferences("randomletter_settings", Context.MODE_PRIVATE);
				String alphabet = preferences.getString("alphabet", context.getString(R.string.alphabet_characters));
				// An empty alphabet would make nextInt(0) throw, so the resource alphabet is used
				// instead.
				if (alphabet.isEmpty()) alphabet = context.getString(R.string.alphabet_characters);
				
				Random random = new Random();
				// With the alphabet "ABC", nextInt(3) returns 0 to 2; a result of 2 gives
				// substring(2, 3), which is "C".
				int letterToSet = random.nextInt(alphabet.length());
				String chosenLetter = alphabet.substring(letterToSet, letterToSet + 1);
				
				// Choose the new letter
				appWidgetOptions.putString("letter", chosenLetter);
				currentLetter = chosenLetter;
			}
			
			appWidgetManager.updateAppWidgetOptions(appWidgetId, appWidgetOptions);
			
			// Set the displayed letter
			views.setTextViewText(R.id.letter_view, currentLetter);
			
			appWidgetManager.updateAppWidget(appWidgetId, views);
		}
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// The base class still dispatches the standard widget broadcasts, such as update requests,
		// to onUpdate.
		super.onReceive(context, intent);
		
		// Handle clicking the widget
		if ("actionNewLetter".equals(intent.getAction())) {
			int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
			
			// The id is -1 only when the extra is missing, and then the tap is ignored.
			if (appWidgetId != -1) {
				AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
				
				Bundle appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId);
				
				SharedPreferences preferences = context.getSharedPreferences("randomletter_settings", Context.MODE_PRIVATE);
				String alphabet = preferences.getString("alphabet", context.getString(R.string.alphabet_characters));
				if (alphabet.isEmpty()) alphabet = context.getString(R.string.alphabet_characters);
				
				Random random = new Random();
				int letterToSet = random.nextInt(alphabet.length());
				String chosenLetter = alphabet.substring(letterToSet, letterToSet + 1);
				
				// Choose the new letter
				appWidgetOptions.putString("letter", chosenLetter);
				
				appWidgetManager.updateAppWidgetOptions(appWidgetId, appWidgetOptions);
				
				// Notify the widget to update
				ComponentName widget = new ComponentName(context, LetterWidgetProvider.class.getName());
				// Every widget of this provider is redrawn, but the others keep their stored
				// letters, so only the tapped widget changes.
				int[] appWidgetIds = appWidgetManager.getAppWidgetIds(widget);
				onUpdate(context, appWidgetManager, appWidgetIds);
			}
		}
	}
}
