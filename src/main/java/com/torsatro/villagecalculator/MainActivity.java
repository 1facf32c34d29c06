/*
 * Reads a principal, a monthly interest rate and two dates from the form, and works out simple
 * interest per day over the days between the dates. onCreate binds the four input fields and adds
 * a banner ad. The lekkinchandi click handler then reads those fields, splits the day count into
 * years, weeks and leftover days, and computes the interest and the total. It passes all of these
 * as string extras to Result.
 */
package com.torsatro.villagecalculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class MainActivity extends Activity {
    /**
     * Bound in onCreate and read in lekkinchandi, so the handler relies on onCreate having already
     * run.
     */
    EditText startDate, endDate, vaddi, asalu;
    /**
     * These hold the figures from the most recent calculation; only lekkinchandi writes them.
     */
    Double vaddiTotal, monthlyVaddi, asaluVaddikalipi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        startDate = findViewById(R.id.start_date);
        endDate = findViewById(R.id.end_date);
        asalu = findViewById(R.id.asalu);
        vaddi = findViewById(R.id.vaddi);


            // The banner is built in code and appended to main_layout, so it shows after the views
            // that the layout already holds.
            AdView ad = new AdView(this);
            ad.setAdSize(AdSize.BANNER);
            ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            ((LinearLayout) findViewById(R.id.main_layout)).addView(ad);
            ad.loadAd(new AdRequest.Builder().build());




    }


    /**
     * Only the first empty field in the order principal, rate, start date, end date gets an error
     * mark.
     */
    public void lekkinchandi(View view) {
        if (asalu.getText().toString().isEmpty()) {
            asalu.setError("అసలును నమోదు చేయండి");
        } else if (vaddi.getText().toString().isEmpty()) {
            vaddi.setError("వడ్డీ ని నమోదు చేయండి");

        } else if (startDate.getText().toString().isEmpty()) {
            startDate.setError("నెల/తేదీ/సంవత్సరం  ఈవిధంగా నమోదు చేయండి");
        } else if (endDate.getText().toString().isEmpty()) {
            endDate.setError("నెల/తేదీ/సంవత్సరం  ఈవిధంగా నమోదు చేయండి");
        }

        // The checks above don't return, so an empty field makes a parse below throw, and control
        // jumps to the catch block before Result is started.
        try {
            long days, weeks, years, months;
            //EditText functionality for dates
            String start_date = startDate.getText().toString().trim();
            String end_date = endDate.getText().toString().trim();
            // EditText functionality for Aslu and Vaddi
            double aslu = Double.parseDouble(asalu.getText().toString().trim());
            double iVaddi = Double.parseDouble(vaddi.getText().toString().trim());

            // Both dates must be typed as month/day/year.
            SimpleDateFormat myFormat = new SimpleDateFormat("MM/dd/yyyy");
            // In UTC every day is 24 hours long, so a daylight-saving change can't cut a day short.
            myFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Find the diffdays
            Date date1 = myFormat.parse(start_date);
            Date date2 = myFormat.parse(end_date);
            // The absolute value lets the dates come in either order, and the integer division
            // drops any part of a day. For example, 01/01/2020 to 02/05/2021 gives 401 days.
            days = Math.abs(date1.getTime() - date2.getTime()) / (24 * 60 * 60 * 1000);
            Log.e("HERE", "HERE: " + Long.toString(days));
            // Finding the No. of Years
            years = days / 365;
            months = years / 30;
            long daysAfterYears = days - years * 365;
            // Finding the No. of Weeks
            weeks = daysAfterYears / 7;

            // This is what is left after whole 365-day years and whole weeks: 401 days gives 1
            // year, 36 days after it, 5 weeks and 1 remaining day.
            long remainingDays = days - (years * 365 + weeks * 7);

            // The rate is a percent per month, so a rate of 2 on 1000 gives 20 per month and 20/30
            // per day.
            monthlyVaddi = iVaddi * aslu / 100;
            double dailyVaddi = monthlyVaddi / 30;

            // Interest is charged on the total number of days
            vaddiTotal = dailyVaddi * days;
            asaluVaddikalipi = vaddiTotal + aslu;

            Intent i = new Intent(getApplicationContext(), Result.class);

            // Sending data to another Activity
            i.putExtra("years", years + "");
            i.putExtra("weeks", weeks + "");
            i.putExtra("days", remainingDays + "");
            i.putExtra("asalu", aslu + "");
            i.putExtra("vaddi", vaddiTotal + "");
            i.putExtra("result", asaluVaddikalipi + "");
            startActivity(i);

        } catch (Exception e) {
            // This also catches a ParseException from a date that doesn't match the pattern.
            Log.e("DIDN'T WORK", "exception " + e);
            // An empty field already has its error mark; a filled one that can't be read gets this.
            if (!asalu.getText().toString().isEmpty() && !vaddi.getText().toString().isEmpty()
                    && !startDate.getText().toString().isEmpty() && !endDate.getText().toString().isEmpty()) {
                Toast.makeText(this, "అసలు, వడ్డీ అంకెలలో, తేదీలు నెల/తేదీ/సంవత్సరం ఈవిధంగా నమోదు చేయండి", Toast.LENGTH_LONG).show();
            }
        }


    }


}
