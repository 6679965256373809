/*
 * Fills the screen with a WebView and loads one address made by joining the "bloom" and
 * "offensive" strings from the app's "surveyors" preferences; PromptTest reaches this screen
 * through the prompt's primary button.
 */
package com.callenia.wallpaper.fishdulalwallpaper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the promotion address bloom + "offensive" inside the app.
 */
public class keith extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("surveyors", MODE_PRIVATE);
        WebView view = new WebView(this);
        setContentView(view);
        view.loadUrl(prefs.getString("bloom", "") + prefs.getString("offensive", ""));
    }
}
