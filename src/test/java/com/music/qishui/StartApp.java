package com.music.qishui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would, with Robolectric as its host: the backend stand-in, then
 * MyApplication and the launcher activity, through consent to the main screen. Prints the texts
 * on that screen and saves a picture of it to target/main-screen.png.
 * Run: mvn -B test -Dtest=StartApp (add -Dgame to open the mini game's first page instead)
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    /**
     * Walks the view tree depth first. A view that is not visible is skipped along with everything
     * under it, and empty texts are not printed.
     */
    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + AppHost.server().url());
        android.app.Activity shown;
        // Any value, even the empty one from a plain -Dgame, opens the game.
        if (System.getProperty("game") != null) {
            shown = GameTest.openGame().get();
        } else {
            MainActivity main = AppHost.startApp().get();
            // Waiting for the home lists keeps the picture from showing an empty screen.
            AppHost.waitFor("the home lists", () -> !main.ringFragment.musicList.isEmpty());
            shown = main;
        }
        AppHost.settle();
        View screen = shown.getWindow().getDecorView();
        System.out.println("Screen texts:");
        printTexts(screen);
        // Bitmap.createBitmap throws if the decor view has zero width or height, so the screen
        // must be laid out by now.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist; Maven creates it.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }
}
