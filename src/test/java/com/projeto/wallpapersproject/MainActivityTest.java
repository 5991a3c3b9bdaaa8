package com.projeto.wallpapersproject;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // Link N is a PNG file 80 pixels wide and 5 + N high, so that no test reaches the links' host.
    public MainActivityTest() throws Exception {
        for (int i = 0; i < 30; i++) {
            File png = File.createTempFile("wallpaper", ".png");
            png.deleteOnExit();
            ImageIO.write(new BufferedImage(80, 5 + i, BufferedImage.TYPE_INT_RGB), "png", png);
            MainActivity.link[i] = png.toURI().toString();
        }
    }

    @Test
    public void startAsksStoragePermissionShowsBannerGridAndInfo() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.projeto.wallpapersproject");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE",
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNotNull(activity.findViewById(R.id.adView).getBackground());
        assertEquals(30, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        shadowOf(activity).clickMenuItem(R.id.info);
        Intent info = shadowOf(activity).getNextStartedActivity();
        TextView text = (TextView) shadowOf(Robolectric.buildActivity(InfoActivity.class, info).setup().get()).getContentView();
        assertEquals("Wallpapers 1.7", text.getText().toString());
    }

    @Test
    public void tapOnSecondCellOpensItsPictureWhichBecomesTheWallpaper() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(6, pictureHeight(() -> grid.findViewHolderForAdapterPosition(1).itemView));

        View cell = grid.findViewHolderForAdapterPosition(1).itemView;
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell.getX() + 1, cell.getY() + 1, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, cell.getX() + 1, cell.getY() + 1, 0));
        Intent picture = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("1", picture.getStringExtra("PATH_PICTURE"));

        ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class, picture).setup().get();
        assertEquals(6, pictureHeight(() -> theme.findViewById(R.id.picture)));
        theme.findViewById(R.id.setWallpaper).performClick();
        assertEquals(6, shadowOf(WallpaperManager.getInstance(theme)).getBitmap(WallpaperManager.FLAG_SYSTEM).getHeight());
    }

    // Runs the main looper, as the device would, until the picture has loaded.
    private static int pictureHeight(Supplier<View> view) throws Exception {
        for (int i = 0; i < 200 && !(((ImageView) view.get()).getDrawable() instanceof BitmapDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return ((BitmapDrawable) ((ImageView) view.get()).getDrawable()).getBitmap().getHeight();
    }
}
