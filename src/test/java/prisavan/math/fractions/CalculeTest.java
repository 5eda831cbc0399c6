/*
 * Robolectric tests for the fraction calculator screen, reached the way a user reaches it. Each
 * test clicks an operation button on the menu, builds the screen from the intent that click
 * started, types two fractions into the four fields and clicks calcule. It then reads back which
 * step rows are visible and what the step views say. The helpers run in that order: open builds
 * the screen, enter fills and clicks, and text, texts and rows turn views into strings so one
 * assertEquals checks many views.
 */
package prisavan.math.fractions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculeTest {
    /**
     * Order matters: rows() writes one digit per entry, so the first digit is linier1.
     */
    static final int[] ROWS = {R.id.linier1, R.id.linier2, R.id.linier3, R.id.linier4};
    /**
     * Field order is first numerator, first denominator, second numerator, second denominator;
     * "1", "2", "1", "3" means 1/2 and 1/3.
     */
    static final int[] FIELDS = {R.id.edit1, R.id.edit2, R.id.edit3, R.id.edit4};

    /**
     * Goes through the menu rather than building Calcule directly, so the screen gets whatever
     * extras the menu's intent carries.
     */
    static Calcule open(int operation) {
        return MainActivityTest.openFromMenu(operation, Calcule.class);
    }

    /**
     * Only the first values.length fields are set and the rest keep their old text, which lets a
     * test change one field by passing a one-entry fields array. fields needs at least
     * values.length entries.
     */
    static void enter(Activity screen, int button, int[] fields, String... values) {
        for (int i = 0; i < values.length; i++) {
            ((EditText) screen.findViewById(fields[i])).setText(values[i]);
        }
        // The click comes after every setText, so the handler reads the new values.
        screen.findViewById(button).performClick();
    }

    static Calcule calcule(int operation, String... fraction) {
        Calcule calcule = open(operation);
        enter(calcule, R.id.calcule, FIELDS, fraction);
        return calcule;
    }

    /**
     * The view must be a TextView or a subclass such as EditText, or the cast throws.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The views' texts in order, joined by spaces. */
    static String texts(Activity screen, int... ids) {
        StringBuilder joined = new StringBuilder();
        for (int id : ids) {
            // The separator test uses the builder's length, not the loop index, so a leading empty
            // text adds no space: "" then "5" gives "5". Any run of several spaces in an expected
            // string must come from a view's own text.
            joined.append(joined.length() == 0 ? "" : " ").append(text(screen, id));
        }
        return joined.toString();
    }

    /** Which of the four rows of worked steps show, e.g. "0011" for rows 3 and 4. */
    static String rows(Calcule calcule) {
        StringBuilder shown = new StringBuilder();
        for (int row : ROWS) {
            // INVISIBLE and GONE both count as 0.
            shown.append(calcule.findViewById(row).getVisibility() == View.VISIBLE ? 1 : 0);
        }
        return shown.toString();
    }

    @Test
    public void eachMenuOperationShowsItsSign() {
        // buttons and signs are parallel arrays, so index i pairs a button with the sign
        // opiration1 should show.
        int[] buttons = {R.id.addition, R.id.subtraction, R.id.Multiplication, R.id.Division};
        String[] signs = {"+", "-", "×", "÷"};
        for (int i = 0; i < buttons.length; i++) {
            Calcule calcule = open(buttons[i]);
            assertEquals(signs[i], text(calcule, R.id.opiration1));
            // Before any calculation, no step row is visible.
            assertEquals("0000", rows(calcule));
        }
    }

    @Test
    public void addsWithoutCommonMultiple() {
        // Neither 2 nor 3 divides the other, so each fraction is scaled by the other's
        // denominator: 1×3/2×3 + 1×2/3×2, then 3/6 + 2/6, then 5/6.
        Calcule sum = calcule(R.id.addition, "1", "2", "1", "3");
        assertEquals("1111", rows(sum));
        assertEquals("1×3 2×3 + 1×2 3×2", texts(sum, R.id.v1, R.id.v2, R.id.opiration2, R.id.v3, R.id.v4));
        assertEquals("3 6 + 2 6", texts(sum, R.id.v5, R.id.v6, R.id.opiration3, R.id.v7, R.id.v8));
        assertEquals("3 + 2 6 5 6", texts(sum, R.id.v9, R.id.opiration4, R.id.v10, R.id.v11, R.id.v12, R.id.v13));
        // 1/2 - 2/3 becomes 3/6 - 4/6 = -1/6, with the sign on the numerator.
        assertEquals("-1 6", texts(calcule(R.id.subtraction, "1", "2", "2", "3"), R.id.v12, R.id.v13));
    }

    @Test
    public void subtractsEqualDenominatorsInTwoRows() {
        // With equal denominators nothing is scaled, so only rows 3 and 4 show.
        Calcule difference = calcule(R.id.subtraction, "3", "4", "1", "4");
        assertEquals("0011", rows(difference));
        assertEquals("3 - 1 4 2 4", texts(difference, R.id.v9, R.id.opiration4, R.id.v10, R.id.v11, R.id.v12, R.id.v13));
        // 3/4 + 1/4 is expected as 4/4, so the result is not reduced.
        assertEquals("4 4", texts(calcule(R.id.addition, "3", "4", "1", "4"), R.id.v12, R.id.v13));
    }

    @Test
    public void scalesOnlyTheFractionWithTheSmallerDenominator() {
        // 4 is a multiple of 2, so only 1/2 is scaled, by 4/2 = 2, giving 2/4; the sum is 3/4.
        Calcule sum = calcule(R.id.addition, "1", "4", "1", "2");
        assertEquals("1111", rows(sum));
        assertEquals("1 4 + 1×2 2×2", texts(sum, R.id.v1, R.id.v2, R.id.opiration2, R.id.v3, R.id.v4));
        assertEquals("1 + 2 4 3 4", texts(sum, R.id.v9, R.id.opiration4, R.id.v10, R.id.v11, R.id.v12, R.id.v13));
        assertEquals("-1 4", texts(calcule(R.id.subtraction, "1", "4", "1", "2"), R.id.v12, R.id.v13));

        // With the order swapped, the first fraction is the one scaled: 2/4 - 1/4 = 1/4.
        Calcule difference = calcule(R.id.subtraction, "1", "2", "1", "4");
        assertEquals("1111", rows(difference));
        assertEquals("1×2 2×2 - 1 4", texts(difference, R.id.v1, R.id.v2, R.id.opiration2, R.id.v3, R.id.v4));
        assertEquals("2 - 1 4 1 4", texts(difference, R.id.v9, R.id.opiration4, R.id.v10, R.id.v11, R.id.v12, R.id.v13));
        assertEquals("3 4", texts(calcule(R.id.addition, "1", "2", "1", "4"), R.id.v12, R.id.v13));
    }

    @Test
    public void multipliesStraight() {
        // A product needs no common denominator, so only rows 3 and 4 show: 2×4 over 3×5 is 8/15.
        Calcule product = calcule(R.id.Multiplication, "2", "3", "4", "5");
        assertEquals("0011", rows(product));
        assertEquals("2 × 4 3   ×   5 8 15",
                texts(product, R.id.v9, R.id.opiration4, R.id.v10, R.id.v11, R.id.v12, R.id.v13));
    }

    @Test
    public void dividesByTheReciprocal() {
        // Row 2 turns 3/4 into its reciprocal, 4/3, and the rest is a product: 1×4 over 2×3 is
        // 4/6, left unreduced.
        Calcule quotient = calcule(R.id.Division, "1", "2", "3", "4");
        assertEquals("0111", rows(quotient));
        assertEquals("1 2 × 4 3", texts(quotient, R.id.v5, R.id.v6, R.id.opiration3, R.id.v7, R.id.v8));
        assertEquals("1 × 4 2   ×   3 4 6",
                texts(quotient, R.id.v9, R.id.opiration4, R.id.v10, R.id.v11, R.id.v12, R.id.v13));
    }

    @Test
    public void badInputShowsErrorUntilAGoodOne() {
        // An empty first denominator gives the error.
        Calcule calcule = calcule(R.id.addition, "1", "", "1", "3");
        assertEquals("input error", text(calcule, R.id.error));
        // Only edit2 is retyped; the other fields still hold 1, 1 and 3, so the next result is 1/2
        // + 1/3 = 5/6 and the error is cleared.
        enter(calcule, R.id.calcule, new int[] {R.id.edit2}, "2");
        assertEquals("", text(calcule, R.id.error));
        assertEquals("5 6", texts(calcule, R.id.v12, R.id.v13));
        // A zero second denominator is also an error.
        enter(calcule, R.id.calcule, new int[] {R.id.edit4}, "0");
        assertEquals("input error", text(calcule, R.id.error));
        assertEquals("input error", text(calcule(R.id.subtraction, "1", "0", "1", "2"), R.id.error));
    }

    @Test
    public void loadedInterstitialIsShownAndTheWorkGoesOn() {
        Calcule calcule = open(R.id.Multiplication);
        // This relies on the posted load having run by the time setup() returns.
        assertTrue(calcule.interads.isLoaded());
        enter(calcule, R.id.calcule, FIELDS, "2", "3", "4", "5");
        // show() clears loaded, so false here means the click showed the ad.
        assertFalse(calcule.interads.isLoaded());
        assertEquals("8 15", texts(calcule, R.id.v12, R.id.v13));
        // Only the first numerator changes, and the ad is not reloaded; the product is still
        // computed: 1/3 × 4/5 = 4/15.
        enter(calcule, R.id.calcule, new int[] {R.id.edit1}, "1");
        assertEquals("4 15", texts(calcule, R.id.v12, R.id.v13));
    }
}
