/*
 * Robolectric tests for the fraction reducing screen, opened from the menu like a user would. Each
 * check types a numerator and a denominator, clicks simplifier and reads the reduced fraction from
 * text3 and text4, along with the step line and the error text. The tests cover the step line
 * appearing only after success, how signs are kept, input errors and the interstitial ad.
 */
package prisavan.math.fractions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static prisavan.math.fractions.CalculeTest.text;
import static prisavan.math.fractions.CalculeTest.texts;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimplifierTest {
    /**
     * Numerator first, then denominator.
     */
    static final int[] FIELDS = {R.id.edit1, R.id.edit2};

    static Simplifier open() {
        return MainActivityTest.openFromMenu(R.id.Simplifier, Simplifier.class);
    }

    /**
     * Returns "numerator denominator" of the result; after an error it returns whatever those
     * views still hold.
     */
    static String reduce(Simplifier simplifier, String numerator, String denominator) {
        CalculeTest.enter(simplifier, R.id.simplifier, FIELDS, numerator, denominator);
        return texts(simplifier, R.id.text3, R.id.text4);
    }

    @Test
    public void menuOpensSimplifierThatReduces() {
        Simplifier simplifier = open();
        // The step line stays hidden until a reduction succeeds.
        assertEquals(View.GONE, simplifier.findViewById(R.id.linearView).getVisibility());
        assertEquals("2 3", reduce(simplifier, "12", "18"));
        assertEquals(View.VISIBLE, simplifier.findViewById(R.id.linearView).getVisibility());
        // 12 and 18 share 6, so the step shows both divided by 6.
        assertEquals("12 ÷6 18 ÷6 =", texts(simplifier, R.id.text1, R.id.div1, R.id.text2, R.id.div2, R.id.egalview));
    }

    @Test
    public void keepsSigns() {
        Simplifier simplifier = open();
        // Signs stay where they were typed. 4/-6 keeps the minus on the denominator, and -9/-6
        // stays -3/-2 rather than becoming positive.
        assertEquals("-2 3", reduce(simplifier, "-4", "6"));
        assertEquals("2 -3", reduce(simplifier, "4", "-6"));
        assertEquals("-3 -2", reduce(simplifier, "-9", "-6"));
        assertEquals("3 2", reduce(simplifier, "18", "12"));
        // A zero numerator shares its whole denominator as the divisor, so 0/5 becomes 0/1 and
        // 0/-5 becomes 0/-1.
        assertEquals("0 1", reduce(simplifier, "0", "5"));
        assertEquals("0 -1", reduce(simplifier, "0", "-5"));
    }

    @Test
    public void emptyFieldShowsErrorUntilAGoodInput() {
        Simplifier simplifier = open();
        reduce(simplifier, "", "6");
        assertEquals("error input - خطا في الادخال", text(simplifier, R.id.eroor));
        // A failed input does not reveal the step line.
        assertEquals(View.GONE, simplifier.findViewById(R.id.linearView).getVisibility());
        // A good input clears the error text.
        assertEquals("1 3", reduce(simplifier, "2", "6"));
        assertEquals("", text(simplifier, R.id.eroor));
        // A zero denominator is also an error.
        reduce(simplifier, "7", "0");
        assertEquals("error input - خطا في الادخال", text(simplifier, R.id.eroor));
    }

    @Test
    public void loadedInterstitialIsShownAndTheWorkGoesOn() {
        Simplifier simplifier = open();
        // This relies on the posted load having run during setup().
        assertTrue(simplifier.interads.isLoaded());
        assertEquals("2 3", reduce(simplifier, "12", "18"));
        assertFalse(simplifier.interads.isLoaded());
        // With no reload after show(), reducing still works: 3/6 becomes 1/2.
        assertEquals("1 2", reduce(simplifier, "3", "6"));
    }
}
