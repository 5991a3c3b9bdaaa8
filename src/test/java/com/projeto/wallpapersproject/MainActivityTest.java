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

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // Each link is a PNG file of its own, not on the links' host.
    public MainActivityTest() throws Exception {
        for (int i = 0; i < 30; i++) {
            File png = File.createTempFile("wallpaper", ".png");
            png.deleteOnExit();
            ImageIO.write(new BufferedImage(80, 40, BufferedImage.TYPE_INT_RGB), "png", png);
            MainActivity.link[i] = png.toURI().toString();
        }
    }

    @Test
    public void startShowsBannerGridAndInfo() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.adView).getBackground());
        assertEquals(30, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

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
        for (int i = 0; i < 200 && (cell == null || cell.getDrawable() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // Picasso loads the pictures.
            Thread.sleep(20);
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(1);
            cell = holder == null ? null : (ImageView) holder.itemView;
        }

        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell.getX() + 1, cell.getY() + 1, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, cell.getX() + 1, cell.getY() + 1, 0));
        Intent picture = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", picture.getStringExtra("PATH_PICTURE"));

        ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class, picture).setup().get();
        theme.findViewById(R.id.setWallpaper).performClick();
        assertSame(((BitmapDrawable) cell.getDrawable()).getBitmap(),
                shadowOf(WallpaperManager.getInstance(theme)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
