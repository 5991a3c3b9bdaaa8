/*
 * Runs the app under Robolectric against a local HTTP server, so Picasso's real network loads
 * succeed without internet. JUnit builds a new instance for each test, and each constructor call
 * starts a server that answers any path with an 80×40 all-black PNG. It also points the first 30
 * entries of the static MainActivity.link at that server. The first test checks the launcher
 * entry, the permission request, the banner, the grid size and the info screen. The second waits
 * for cell 1's picture, taps it, and follows index 1 through ThemeActivity to the wallpaper.
 */
package com.projeto.wallpapersproject;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.net.InetSocketAddress;
import java.time.Duration;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // A loopback server serves the links' pictures.
    public MainActivityTest() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress(). A
        // backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // A length of 0 selects chunked encoding, so the PNG's size needn't be known before it
            // is written.
            exchange.sendResponseHeaders(200, 0);
            ImageIO.write(new BufferedImage(80, 40, BufferedImage.TYPE_INT_RGB), "png", exchange.getResponseBody());
            exchange.close();
        });
        server.start();
        for (int i = 0; i < 30; i++) {
            MainActivity.link[i] = "http://localhost:" + server.getAddress().getPort() + "/" + i;
        }
    }

    @Test
    public void startShowsBannerGridAndInfo() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The launch intent that the package manager gives for the package must name this
        // activity.
        assertEquals(activity.getComponentName(), activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent());
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The stub AdView's loadAd only paints a gray background, so a background here shows that
        // an ad was requested.
        assertNotNull(activity.findViewById(R.id.adView).getBackground());
        assertEquals(30, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Robolectric only records the intent from the menu click and doesn't create the activity,
        // so InfoActivity is built separately below.
        shadowOf(activity).clickMenuItem(R.id.info);
        assertEquals(InfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        assertEquals("Wallpapers 1.7", ((TextView) shadowOf(info).getContentView()).getText().toString());
    }

    @Test
    public void tapOnSecondCellOpensItsPictureWhichBecomesTheWallpaper() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        ImageView cell = null;
        // Polls up to 200 times until the view at position 1 exists and has a drawable. Picasso
        // decodes on background threads, which get the real 20 ms sleep. idleFor advances the fake
        // clock and runs the main-looper messages that deliver the bitmap. If nothing loads, cell
        // stays null and the touch below fails.
        for (int i = 0; i < 200 && (cell == null || cell.getDrawable() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // Picasso loads the pictures.
            Thread.sleep(20);
            cell = (ImageView) grid.getLayoutManager().findViewByPosition(1);
        }

        // A down and an up 9 ms apart at the cell's top-left corner form a single tap for the
        // GestureDetector. getX and getY are relative to the grid, which is the coordinate space
        // dispatchTouchEvent on the grid uses.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell.getX(), cell.getY(), 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, cell.getX(), cell.getY(), 0));
        Intent picture = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", picture.getStringExtra("PATH_PICTURE"));

        // Picasso's into() serves the URL from its memory cache synchronously, so the picture is
        // already set after setup and the same Bitmap object reaches the wallpaper, which
        // assertSame requires.
        ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class, picture).setup().get();
        theme.findViewById(R.id.setWallpaper).performClick();
        assertSame(((BitmapDrawable) cell.getDrawable()).getBitmap(),
                shadowOf(WallpaperManager.getInstance(theme)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
