/*
 * Robolectric tests for the menu screen: the launcher entry, the rate dialog, the interstitial
 * shown when a menu button is clicked, and the banner on every screen. menu and openFromMenu are
 * also used by the calculator and simplifier tests, so every screen under test is built from a
 * real menu click. Posted work such as ad loads and dialog button effects runs only when the main
 * looper is idled, so tests idle it before checking.
 */
package prisavan.math.fractions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static MainActivity menu() {
        // setup() takes the activity through create, start and resume so its views exist and
        // respond to clicks.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks a menu button and builds the screen that the intent it started opens. */
    static <T extends Activity> T openFromMenu(int button, Class<T> screen) {
        MainActivity main = menu();
        main.findViewById(button).performClick();
        // getNextStartedActivity takes the intent off the queue, so a later call sees the next
        // start. The intent is passed to buildActivity so its extras reach the new screen.
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void launcherIntentOpensMenu() throws Exception {
        // The activity is looked up through the launcher intent rather than named, so the test
        // checks which activity is the launcher entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("prisavan.math.fractions");
        Class<? extends Activity> activity = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast throws if the launcher activity is not MainActivity.
        MainActivity main = (MainActivity) Robolectric.buildActivity(activity, launch).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.addition).getVisibility());
        // isShown also needs every ancestor visible and the view attached.
        assertTrue(main.findViewById(R.id.go).isShown());
    }

    @Test
    public void rateDialogOpensStorePage() {
        MainActivity main = menu();
        main.findViewById(R.id.go).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.ratetitle), shadowOf(dialog).getTitle());
        assertEquals(main.getString(R.string.ratetext), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The store link carries the package name as its id query parameter.
        assertEquals("prisavan.math.fractions", view.getData().getQueryParameter("id"));
    }

    @Test
    public void rateDialogCloses() {
        menu().findViewById(R.id.go).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void interstitialShowsOnlyOnceLoaded() {
        MainActivity main = menu();
        main.findViewById(R.id.addition).performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.interads.isLoaded());
        // Idling runs the posted load, so the interstitial becomes loaded.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.interads.isLoaded());
        main.findViewById(R.id.subtraction).performClick();
        // show() clears loaded, so false means the second click showed the ad.
        assertFalse(main.interads.isLoaded());
        assertEquals(2, shadowOf(main).getNextStartedActivity().getExtras().getInt("key"));
    }

    @Test
    public void everyScreenLoadsItsBanner() {
        // A banner is INVISIBLE until its posted load runs, so VISIBLE proves loadAd was called
        // and setup let the looper run.
        assertEquals(View.VISIBLE, menu().findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, CalculeTest.open(R.id.addition).findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, SimplifierTest.open().findViewById(R.id.adView).getVisibility());
    }
}
