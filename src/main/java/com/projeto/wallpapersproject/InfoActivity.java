/*
 * Shows a screen whose only view is a text line with the app name, a space and the build's version
 * name, which the test expects to read "Wallpapers 1.7".
 */
package com.projeto.wallpapersproject;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class InfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME);
        setContentView(text);
    }
}
