/*
 * Checks LetterWidgetProvider with two widgets. Each widget shows its own letter, and an onUpdate
 * call leaves the shown letters as they are. A tap gives only the tapped widget a new letter,
 * drawn from the alphabet saved at that moment. A bare actionNewLetter broadcast that names no
 * widget changes nothing.
 */
package com.ixrilin.randomletter_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixrilin.randomletter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class LetterWidgetProviderTest {
  final Context context = RuntimeEnvironment.getApplication();
  final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));

  String shown(int id) {
    return ((TextView) widgets.getViewFor(id).findViewById(R.id.letter_view)).getText().toString();
  }

  @Test
  public void eachWidgetKeepsItsLetterAndATapGivesThatWidgetANewOne() {
    // An empty alphabet falls back to the default A to Z.
    FullscreenActivityTest.save("alphabet", "");
    int[] ids = widgets.createWidgets(LetterWidgetProvider.class, R.layout.widget_layout, 2);
    String first = shown(ids[0]);
    String second = shown(ids[1]);
    assertTrue("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(first));
    new LetterWidgetProvider().onUpdate(context, AppWidgetManager.getInstance(context), ids);
    assertEquals(first, shown(ids[0]));

    // Saving digits just before the tap shows that the tap reads the alphabet again.
    FullscreenActivityTest.save("alphabet", "0123456789");
    widgets.getViewFor(ids[0]).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    String tapped = shown(ids[0]);
    assertTrue("0123456789".contains(tapped));
    assertEquals(second, shown(ids[1]));

    context.sendBroadcast(new Intent("actionNewLetter").setClass(context, LetterWidgetProvider.class));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(tapped, shown(ids[0]));
    assertEquals(second, shown(ids[1]));
  }
}
