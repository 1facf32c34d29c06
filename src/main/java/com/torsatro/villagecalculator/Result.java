/*
 * Shows the figures computed by MainActivity, which arrive as string extras, in text views. It
 * loads an interstitial ad and shows it from the load listener as soon as it is ready. It also
 * offers two share buttons that send plain text through a chooser.
 */
package com.torsatro.villagecalculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Result extends Activity {
    InterstitialAd mInterstitialAd;

    String asalu, days, weeks, years, vaddi, result;
    TextView tAslu, tDays, tWeeks, tYears, tVaddi, vaddiaslu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        Intent intent = getIntent();

        // These keys must match the ones used by putExtra in MainActivity.
        asalu = intent.getStringExtra("asalu");
        vaddi = intent.getStringExtra("vaddi");
        years = intent.getStringExtra("years");
        weeks = intent.getStringExtra("weeks");
        days = intent.getStringExtra("days");
        result = intent.getStringExtra("result");
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The listener is attached right after loadAd, and when the ad finishes loading it calls
        // showInterstitial at once.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });

        tYears = findViewById(R.id.ryears);
        tYears.setText(years);
        tWeeks = findViewById(R.id.rweeks);
        tWeeks.setText(weeks);
        tDays = findViewById(R.id.rdays);
        tDays.setText(days);
        tAslu = findViewById(R.id.raslu);
        tAslu.setText(asalu);
        tVaddi = findViewById(R.id.rvaddi);
        tVaddi.setText(vaddi);
        vaddiaslu = findViewById(R.id.rvaddiaslu);
        vaddiaslu.setText(result);
    }


    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * The message is built from the same strings shown on screen: years, weeks and days, then the
     * principal, the interest and the combined total in rupees.
     */
    public void share(View view) {
        String message = "ప్రొమిసోరీ నోట్ లెక్క" +
                "  \n\n" + "మొత్తం రోజులు " + years + " సంవత్సరాల " + weeks + " వరాల " + days + " రోజులు \n "+
                        "అసలు ="+asalu+"\n "+
                "వడ్డీ = "+vaddi+" \n "+
                "అన్ని రోజులకుగాను అసలు మరియు వడ్డీ కలిపి ="+result+ " రూపాయలు అయింది";
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(i, "వడ్డీ లెక్కలు"));
    }

    public void shareApp(View view) {
        // The text sent is the app's package name, shared as plain text.
        String shareAppLINK = "com.torsatro.villagecalculator";
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, shareAppLINK);
        startActivity(Intent.createChooser(i, "వడ్డీ లెక్కలు"));
    }
}
