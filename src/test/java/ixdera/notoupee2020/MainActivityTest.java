/*
 * Robolectric tests of MainActivity's countdown fields, random quote and ad request. They read the
 * views by id through text(), and drive time by idling the main looper.
 */
package ixdera.notoupee2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void countsDownWholeRemainingTimeInEachUnit() {
        Calendar clock = Calendar.getInstance();
        clock.clear();
        clock.set(2020, Calendar.NOVEMBER, 3);
        // This starts 90,062.5 s (1 d 1 h 1 min 2.5 s) before midnight of November 3, 2020. In
        // whole units that is 1 day, 25 hours and 1501 minutes. After the one-second idle,
        // 90,061.5 s remain, which shows as 90061 seconds.
        clock.add(Calendar.MILLISECOND, -90_062_500);
        ActivityController<MainActivity> controller;
        // Calendar.getInstance is redirected to the fixed clock only while the activity is built,
        // so only setup sees that time.
        try (MockedStatic<Calendar> calendar = mockStatic(Calendar.class, CALLS_REAL_METHODS)) {
            calendar.when(Calendar::getInstance).thenReturn(clock);
            controller = Robolectric.buildActivity(MainActivity.class).setup();
        }
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("1", text(activity, R.id.dDays));
        assertEquals("25", text(activity, R.id.dHours));
        assertEquals("1501", text(activity, R.id.dMinutes));
        assertEquals("90061", text(activity, R.id.dSeconds));

        controller.pause().stop().destroy();
        // After the activity is destroyed, another second of idling must leave the seconds
        // unchanged, so ticking has to stop on teardown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("90061", text(activity, R.id.dSeconds));
    }

    @Test
    public void leavesFieldsAsLaidOutOnceTheDateHasPassed() {
        // This runs on the real clock, which is past the target date, so the days field is
        // expected to stay empty.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("", text(activity, R.id.dDays));
    }

    @Test
    public void showsEachOfTheTwentyQuotesAtRandom() throws Exception {
        String source = new String(Files.readAllBytes(Paths.get("src/main/java/ixdera/notoupee2020/MainActivity.java")), "UTF-8");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 1000; i++) {
            String quote = text(activity, R.id.quote);
            // Each shown quote must appear literally in a setText call in the source, with its
            // double quotes escaped as in Java.
            assertTrue(quote, source.contains("quotes.setText(\"" + quote.replace("\"", "\\\"") + "\");"));
            seen.add(quote);
            activity.setQuote();
        }
        // A thousand draws must reach twenty distinct quotes.
        assertEquals(20, seen.size());
    }

    @Test
    public void handsTheAdRequestToTheLayoutsAdView() {
        Robolectric.buildActivity(MainActivity.class).setup();

        // AdView.loadAd logs the request agent under the tag "AdView", so this log line shows that
        // a request reached the view.
        assertTrue(ShadowLog.getLogsForTag("AdView").stream()
                .anyMatch(log -> log.msg.equals("loadAd: android_studio:ad_template")));
    }
}
