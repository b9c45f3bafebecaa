/*
 * Shows a live countdown to a fixed target date under a banner ad, along with a randomly chosen
 * quote. onCreate binds the views, loads the ad and parses the target date. It then starts a
 * one-second CountDownTimer whose ticks rewrite four labels, and finally calls setQuote once. The
 * timer is held in a field so that onDestroy can cancel it.
 */
package ixdera.notoupee2020;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

    /**
     * Countdown labels, each showing the whole remaining time in its own unit. They are bound in
     * onCreate before the timer starts, because onTick writes to them.
     */
    private TextView dDays;
    private TextView dHours;
    private TextView dMinutes;
    private TextView dSeconds;
    private TextView quotes;
    /**
     * Kept only so that onDestroy can stop the ticks.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Requesting the ad
        AdView mAdView = findViewById(R.id.adView);
        // Builds the banner request and loads it into the layout's ad view. This runs separately
        // from the countdown.
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        dDays = findViewById(R.id.dDays);
        dHours = findViewById(R.id.dHours);
        dMinutes = findViewById(R.id.dMinutes);
        dSeconds = findViewById(R.id.dSeconds);
        quotes = findViewById(R.id.quote);

        // The pattern puts the day first, then the month, then the year. Parsing also accepts the
        // single-digit day in the string below.
        SimpleDateFormat dformat = new SimpleDateFormat("dd-MM-yyyy");
        Date targetDay = null;
        // Captured once, so the countdown's length is fixed when the activity is created.
        final Date currentDate = Calendar.getInstance().getTime();
        try {
            targetDay = dformat.parse("3-11-2020");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The length is the target minus now, in milliseconds, ticking every 1000 ms. The format
        // has no time fields, so the target is the start of that day in the default time zone.
        timer = new CountDownTimer(targetDay.getTime() - currentDate.getTime(), 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Each label divides the same remaining total rather than a remainder. With
                // 90061000 ms left, the labels read 1 day, 25 hours, 1501 minutes and 90061
                // seconds.
                dDays.setText("" + (millisUntilFinished / 86400000));
                dHours.setText("" + (millisUntilFinished / 3600000));
                dMinutes.setText("" + (millisUntilFinished / 60000));
                dSeconds.setText("" + (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {

            }
        }.start();

        // Shows a randomly chosen quote
        setQuote();

    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from writing to the views of a destroyed activity.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Writes one of twenty fixed quotes to the quote view. The view must already be bound, which
     * is why onCreate calls this after findViewById.
     */
    public void setQuote() {

        Random random = new Random();
        // nextInt(20) returns 0 to 19, so r runs from 1 to 20 and each value matches exactly one
        // branch below. Every call therefore replaces the quote text.
        int r = random.nextInt(20) + 1;

        if (r == 1) {
            quotes.setText("\"An ‘extremely credible source’ has called my office and told me that Barack Obama’s birth certificate is a fraud\"");
        } else if (r == 2) {
            quotes.setText("\"Robert Pattinson should not take back Kristen Stewart. She cheated on him like a dog & will do it again – just watch. He can do much better!\"");
        } else if (r == 3) {
            quotes.setText("\"Ariana Huffington is unattractive, both inside and out. I fully understand why her former husband left her for a man – he made a good decision.\"");
        } else if (r == 4) {
            quotes.setText("\"You know, it really doesn’t matter what the media write as long as you’ve got a young, and beautiful, piece of ass.\"");
        } else if (r == 5) {
            quotes.setText("\"I will build a great wall – and nobody builds walls better than me, believe me – and I’ll build them very inexpensively. I will build a great, great wall on our southern border, and I will make Mexico pay for that wall. Mark my words.\"");
        } else if (r == 6) {
            quotes.setText("\"When Mexico sends its people, they’re not sending the best. They’re not sending you, they’re sending people that have lots of problems and they’re bringing those problems with us. They’re bringing drugs. They’re bring crime. They’re rapists… And some, I assume, are good people.\"");
        } else if (r == 7) {
            quotes.setText("\"Our great African-American President hasn’t exactly had a positive impact on the thugs who are so happily and openly destroying Baltimore.\"");
        } else if (r == 8) {
            quotes.setText("\"If I were running ‘The View’, I’d fire Rosie O’Donnell. I mean, I’d look at her right in that fat, ugly face of hers, I’d say ‘Rosie, you’re fired.\"");
        } else if (r == 9) {
            quotes.setText("\"All of the women on The Apprentice flirted with me – consciously or unconsciously. That’s to be expected.\"");
        } else if (r == 10) {
            quotes.setText("\"One of they key problems today is that politics is such a disgrace. Good people don’t go into government.\"");
        } else if (r == 11) {
            quotes.setText("\"The beauty of me is that I’m very rich.\"");
        } else if (r == 12) {
            quotes.setText("\"I’ve said if Ivanka weren’t my daughter, perhaps I’d be dating her.\"");
        } else if (r == 13) {
            quotes.setText("\"My fingers are long and beautiful, as, it has been well documented, are various other parts of my body.\"");
        } else if (r == 14) {
            quotes.setText("\"I have never seen a thin person drinking Diet Coke.\"");
        } else if (r == 15) {
            quotes.setText("\"My Twitter has become so powerful that I can actually make my enemies tell the truth.\"");
        } else if (r == 16) {
            quotes.setText("\"My IQ is one of the highest — and you all know it! Please don’t feel so stupid or insecure; it’s not your fault.\"");
        } else if (r == 17) {
            quotes.setText("\"I was down there, and I watched our police and our firemen, down on 7-Eleven, down at the World Trade Center, right after it came down.\"");
        } else if (r == 18) {
            quotes.setText("\"Number one, I have great respect for women. I was the one that really broke the glass ceiling on behalf of women, more than anybody in the construction industry.\"");
        } else if (r == 19) {
            quotes.setText("\"People love me. And you know what, I have been very successful. Everybody loves me.\"");
        } else if (r == 20) {
            quotes.setText("\"Just kiss. I don’t even wait. And when you’re a star, they let you do it. Grab them by the pussy. You can do anything.\"");
        }
    }
}
