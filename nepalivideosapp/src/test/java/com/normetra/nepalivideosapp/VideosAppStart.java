/*
 * Launches the app through VideosAppRun, then draws the whole decor view into an ARGB_8888 bitmap
 * of the view's own laid-out size and saves it as a PNG. NATIVE graphics mode makes Robolectric
 * render real pixels. printTexts walks the view tree depth-first and prints the text of each
 * visible, non-empty TextView, each parent before its children, in child order.
 */
package com.normetra.nepalivideosapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: the README's start of the videos app. It launches MainActivity against the stand-in
 * server, waits for the Recent videos, prints the texts on the screen and writes target/nepalivideosapp.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideosAppStart {

    @Test
    public void start() throws Exception {
        VideosAppRun.useStandInServer();
        MainActivity activity = VideosAppRun.start();
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/nepalivideosapp.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // getGlobalVisibleRect returns false for views that are hidden or wholly outside the
        // window, so texts on tabs that aren't showing are skipped.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
