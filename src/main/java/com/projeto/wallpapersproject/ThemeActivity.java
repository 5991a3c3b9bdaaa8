/*
 * Shows one picture and lets the user make it the system wallpaper. The "PATH_PICTURE" extra is a
 * decimal string that is parsed into an index into MainActivity.link, and Picasso loads that URL
 * into the picture view. setAsWallpaper, a click handler taking a View, then hands the loaded
 * bitmap to WallpaperManager.
 */
package com.projeto.wallpapersproject;

import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import java.io.IOException;

public class ThemeActivity extends AppCompatActivity {
    private ImageView picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        picture = findViewById(R.id.picture);
        // A missing or non-numeric extra makes Integer.parseInt throw NumberFormatException. An
        // index outside the link array throws ArrayIndexOutOfBoundsException.
        Picasso.with(this).load(MainActivity.link[Integer.parseInt(getIntent().getStringExtra("PATH_PICTURE"))]).into(picture);
    }

    public void setAsWallpaper(View view) {
        // Before Picasso has delivered the image the drawable is null, so a click at that point
        // does nothing.
        if (picture.getDrawable() instanceof BitmapDrawable) {
            try {
                WallpaperManager.getInstance(this).setBitmap(((BitmapDrawable) picture.getDrawable()).getBitmap());
                Toast.makeText(this, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // A failure is only logged, so the user gets no toast and no other sign.
                Log.e("TAG", "The wallpaper was not set.", e);
            }
        }
    }
}
