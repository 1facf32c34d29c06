/*
 * Tests the app's launcher activity and its Result screen under Robolectric by filling the four
 * input fields, pressing buttons found by their Telugu labels, and checking the intents the
 * activities start. The launch helper resolves the launcher from the manifest, and calculate
 * returns whatever intent the press started, or null. showResult builds Result from that intent,
 * and assertFigures compares its six string extras. Every check starts from a freshly launched
 * activity, so no state carries over between cases.
 */
package com.torsatro.villagecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    /** Years, weeks, days, principal, interest and total for 10000 at 2 from 01/01 to 03/31/2024. */
    private static final String[] FIRST_QUARTER = {"0", "12", "6", "10000.0", "600.0", "10600.0"};

    /** Starts the activity that the manifest names as the launcher's. */
    private MainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The cast at the end of this helper fails if the manifest's launcher is anything other
        // than MainActivity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launched =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so its views exist before
        // any field is filled.
        return (MainActivity) Robolectric.buildActivity(launched, intent).setup().get();
    }

    private static void press(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        // Views match when their text contains the word, so the first match in view-tree order is
        // the one clicked, and no match makes get(0) throw IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static Intent calculate(MainActivity main, String asalu, String vaddi, String start, String end) {
        ((EditText) main.findViewById(R.id.asalu)).setText(asalu);
        ((EditText) main.findViewById(R.id.vaddi)).setText(vaddi);
        ((EditText) main.findViewById(R.id.start_date)).setText(start);
        ((EditText) main.findViewById(R.id.end_date)).setText(end);
        press(main, "లెక్కించండి");
        // This is null when nothing was started, and reading it consumes the recorded intent.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Result showResult(Intent intent) {
        return Robolectric.buildActivity(Result.class, intent).setup().get();
    }

    private static void assertFigures(Intent intent, String... figures) {
        // The keys follow the same order as FIRST_QUARTER, so figures[i] pairs with keys[i].
        String[] keys = {"years", "weeks", "days", "asalu", "vaddi", "result"};
        for (int i = 0; i < keys.length; i++) {
            // The key is passed as the message so a failure names the figure that differs.
            assertEquals(keys[i], figures[i], intent.getStringExtra(keys[i]));
        }
    }

    @Test
    public void calculateOpensResultWithTheFigures() throws Exception {
        Intent intent = calculate(launch(), "10000", "2", "01/01/2024", "03/31/2024");
        assertEquals(Result.class.getName(), intent.getComponent().getClassName());
        assertFigures(intent, FIRST_QUARTER);

        Result result = showResult(intent);
        // These Result views are listed in the same order as the figures they should show.
        int[] views = {R.id.ryears, R.id.rweeks, R.id.rdays, R.id.raslu, R.id.rvaddi, R.id.rvaddiaslu};
        for (int i = 0; i < views.length; i++) {
            assertEquals(FIRST_QUARTER[i], text(result, views[i]));
        }
    }

    @Test
    public void onlyTheFirstEmptyFieldIsMarkedAndNothingStarts() throws Exception {
        int[] order = {R.id.asalu, R.id.vaddi, R.id.start_date, R.id.end_date};
        String[] values = {"10000", "2", "01/01/2024"};
        // Fields before index empty are filled and the rest stay blank, so at empty 0 all four are
        // blank but only asalu should carry an error.
        for (int empty = 0; empty < order.length; empty++) {
            MainActivity main = launch();
            for (int i = 0; i < empty; i++) {
                ((EditText) main.findViewById(order[i])).setText(values[i]);
            }
            press(main, "లెక్కించండి");
            for (int i = 0; i < order.length; i++) {
                CharSequence error = ((EditText) main.findViewById(order[i])).getError();
                if (i == empty) {
                    assertNotNull(error);
                } else {
                    assertNull(error);
                }
            }
            // A failed validation must not start Result or any other activity.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void shareSendsTheFiguresAsText() throws Exception {
        Result result = showResult(calculate(launch(), "10000", "2", "01/01/2024", "03/31/2024"));
        press(result, "షేర్ చేయండి");
        // Share goes through a chooser, and its EXTRA_INTENT holds the actual send intent.
        Intent send = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String message = send.getStringExtra(Intent.EXTRA_TEXT);
        // Each fragment pairs a figure with its Telugu unit or an equals sign, and the interest
        // figure's "= 600.0" carries a space the others lack.
        for (String figure : new String[]{"0 సంవత్సరాల", "12 వరాల", "6 రోజులు", "=10000.0", "= 600.0", "=10600.0"}) {
            assertTrue(figure, message.contains(figure));
        }
    }

    @Test
    public void shareAppSendsThePackageName() throws Exception {
        Result result = showResult(calculate(launch(), "10000", "2", "01/01/2024", "03/31/2024"));
        press(result, "యాప్ షేర్ చేయండి");
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.torsatro.villagecalculator", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void calculationRules() throws Exception {
        // A date not in MM/dd/yyyy starts nothing.
        assertNull(calculate(launch(), "10000", "2", "2024-01-01", "03/31/2024"));
        // The order of the two dates does not matter.
        assertFigures(calculate(launch(), "10000", "2", "03/31/2024", "01/01/2024"), FIRST_QUARTER);
        // More than a year splits into years, weeks and the days left over.
        assertFigures(calculate(launch(), "25000", "1.5", "01/10/2023", "06/15/2026"),
                "3", "22", "3", "25000.0", "15650.0", "40650.0");
    }
}
