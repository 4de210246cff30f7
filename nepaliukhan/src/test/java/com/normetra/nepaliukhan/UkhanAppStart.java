/*
 * Runs the app as a JUnit test with native graphics, so drawing produces real pixels. It syncs
 * against the test server, waits for list rows, prints each visible non-empty text and saves the
 * whole window as a PNG.
 */
package com.normetra.nepaliukhan;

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
 * Not a test: the README's start of the proverbs app. It launches MainActivity against the stand-in
 * server, runs the sync, prints the texts on the screen and writes target/nepaliukhan.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UkhanAppStart {

    @Test
    public void start() throws Exception {
        UkhanAppRun.useStandInServer();
        MainActivity activity = UkhanAppRun.start();
        View screen = activity.getWindow().getDecorView();
        // Rows are laid out only when the looper runs, so printing or drawing earlier would show
        // an empty list.
        UkhanAppRun.idleUntil(() -> ((ViewGroup) activity.findViewById(R.id.ukhanList)).getChildCount() > 0);
        printTexts(screen);
        // The bitmap matches the decor view's laid-out size, and createBitmap throws if either
        // side is 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/nepaliukhan.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // getGlobalVisibleRect returns false for views that are hidden or off screen, so only text
        // a user would see is printed.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Recurses depth-first in child order, so texts print in the view tree's order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
