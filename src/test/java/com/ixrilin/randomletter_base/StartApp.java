/*
 * Runs as a JUnit method so that Robolectric can host the activity. For each of four text views it
 * prints the resource name and the quoted text, or "(hidden)" when the view is not shown, then
 * renders the decor view to PNG.
 */
package com.ixrilin.randomletter_base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.ixrilin.randomletter.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Not a test: the README's start command. Launches the app, prints its screen and saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test
  public void start() throws Exception {
    FullscreenActivity activity = FullscreenActivityTest.launch();
    for (int id : new int[] {R.id.letter_view, R.id.letter_log, R.id.tutorial_text, R.id.tutorial_progress}) {
      TextView view = activity.findViewById(id);
      System.out.println(activity.getResources().getResourceEntryName(id) + ": "
          + (view.isShown() ? "\"" + view.getText() + "\"" : "(hidden)"));
    }
    View window = activity.getWindow().getDecorView();
    // The bitmap matches the decor view's laid-out size, and native graphics mode makes drawing
    // produce real pixels.
    Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(bitmap));
    // The path is relative to the working directory, and its target folder must already exist or
    // the stream cannot be opened.
    try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot: target/screenshot.png");
  }
}
