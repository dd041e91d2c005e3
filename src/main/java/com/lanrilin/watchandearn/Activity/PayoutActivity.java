/*
 * Reads the coin count only in onCreate, so a later change shows when the screen is next created.
 */
package com.lanrilin.watchandearn.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.lanrilin.watchandearn.R;
import com.lanrilin.watchandearn.Utils.SharedPref;

/**
 * Shows the user's stored coin count.
 */
public class PayoutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payout);
        // read needs the prefs that init sets; a count that was never stored shows as 0.
        SharedPref.init(this);
        ((TextView) findViewById(R.id.statusPoint)).setText(String.valueOf(SharedPref.read("coins", 0)));
    }
}
