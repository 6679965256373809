package com.callenia.wallpaper.fishdulalwallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

/**
 * The lead-in screen before an ad: shows the "murali" text and, after "trailers" milliseconds,
 * finishes with RESULT_OK. Leaving it sooner keeps RESULT_CANCELED, so no ad is shown.
 */
public class growers extends Activity {
    private final Handler timer = new Handler();
    private final Runnable done = new Runnable() {
        @Override
        public void run() {
            setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trailer);
        ((TextView) findViewById(R.id.murali)).setText(getIntent().getStringExtra("murali"));
        timer.postDelayed(done, getIntent().getLongExtra("trailers", 0));
    }

    @Override
    protected void onDestroy() {
        timer.removeCallbacks(done);
        super.onDestroy();
    }
}
