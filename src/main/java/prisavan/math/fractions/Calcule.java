/*
 * Shows a step-by-step working of one fraction operation, chosen by the integer "key" that
 * MainActivity puts in the launching Intent (1 addition, 2 subtraction, 3 multiplication, 4
 * division). onCreate reads the key, binds the views, hides the four result rows and writes the
 * first operator sign. Each press of the calculate button goes through calcule, getABCD and
 * startTest, which picks one layout routine for the case. The routines share the four parsed int
 * fields and fill v1 to v13 with intermediate and final numerators and denominators, without ever
 * reducing the result.
 */
package prisavan.math.fractions;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Calcule extends AppCompatActivity {
    InterstitialAd interads;
    TextView opiration1;
    TextView opiration2;
    TextView opiration3;
    TextView opiration4;
    LinearLayout linier1;
    LinearLayout linier2;
    LinearLayout linier3;
    LinearLayout linier4;
    TextView error;
    TextView v1,v2,v3,v4,v5,v6,v7,v8,v9,v10,v11,v12,v13;
    EditText edit1,edit2,edit3,edit4;
    Bundle bundle;
    /**
     * Operation code read from the Intent extras in onCreate: 1 addition, 2 subtraction, 3
     * multiplication, 4 division; for any other value startTest runs no routine and the rows stay
     * hidden.
     */
    int key;
    /**
     * Set by getABCD from edit1 to edit4 in that order and read by every layout routine; all
     * products are plain int arithmetic, so very large inputs wrap around silently.
     */
    int numer1,denom1,numer2,denom2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calcule);
        bundle = getIntent().getExtras();
        this.key=bundle.getInt("key");
        getView();
        setAllGone();
        interads = new InterstitialAd(Calcule.this);
        interads.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interads.loadAd(new AdRequest.Builder().build());
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        if (key==1){
            opiration1.setText("+");
        }
        if (key==2) {
            opiration1.setText("-");
        } if (key==3){
            opiration1.setText("×");
        }
        if (key==4){
            // linier2 stays hidden until division() shows rows 2 to 4.
            linier2.setVisibility(View.GONE);
            opiration1.setText("÷");
        }
    }

    private void multiVisible() {

    }

    private void setAllGone() {
        linier1.setVisibility(View.GONE);
        linier2.setVisibility(View.GONE);
        linier3.setVisibility(View.GONE);
        linier4.setVisibility(View.GONE);
    }

    /**
     * Writes signs into the lower three operator views for addition and subtraction only;
     * division() overwrites opiration3 and opiration4 itself right after calling this.
     */
    private void setAllVisible() {
        linier1.setVisibility(View.VISIBLE);
        linier2.setVisibility(View.VISIBLE);
        linier3.setVisibility(View.VISIBLE);
        linier4.setVisibility(View.VISIBLE);
        if(key==1) {
            opiration2.setText("+");
            opiration3.setText("+");
            opiration4.setText("+");
        }
        if (key==2){
            opiration2.setText("-");
            opiration3.setText("-");
            opiration4.setText("-");
        }
    }


    private void getView() {
        edit1 = (EditText)findViewById(R.id.edit1);
        edit2 = (EditText)findViewById(R.id.edit2);
        edit3 = (EditText)findViewById(R.id.edit3);
        edit4 = (EditText)findViewById(R.id.edit4);

        opiration1 = (TextView)findViewById(R.id.opiration1);
        opiration2 = (TextView)findViewById(R.id.opiration2);
        opiration3 = (TextView)findViewById(R.id.opiration3);
        opiration4 = (TextView)findViewById(R.id.opiration4);

        error = (TextView)findViewById(R.id.error);

        v1 = (TextView)findViewById(R.id.v1);
        v2 = (TextView)findViewById(R.id.v2);
        v3 = (TextView)findViewById(R.id.v3);
        v4 = (TextView)findViewById(R.id.v4);
        linier1 = (LinearLayout)findViewById(R.id.linier1);
        v5 = (TextView)findViewById(R.id.v5);
        v6 = (TextView)findViewById(R.id.v6);
        v7 = (TextView)findViewById(R.id.v7);
        v8 = (TextView)findViewById(R.id.v8);
        linier2 = (LinearLayout)findViewById(R.id.linier2);
        linier3 = (LinearLayout)findViewById(R.id.linier3);
        linier4 = (LinearLayout)findViewById(R.id.linier4);
        v9 = (TextView)findViewById(R.id.v9);
        v10 = (TextView)findViewById(R.id.v10);
        v11 = (TextView)findViewById(R.id.v11);
        v12 = (TextView)findViewById(R.id.v12);
        v13 = (TextView)findViewById(R.id.v13);
    }

    /**
     * Shows the interstitial requested in onCreate when it has finished loading, then reads the
     * inputs and draws the working.
     */
    public void calcule(View view) {
        if (interads.isLoaded()) {
            interads.show();
        }
        getABCD();
    }

    private void startTest() {

        // For addition and subtraction the case depends on how the denominators divide each other:
        // equal, one a multiple of the other, or neither. Because & evaluates both sides, a zero
        // denominator always reaches a % by zero, which throws ArithmeticException and ends in
        // getABCD's "input error". When both remainders are zero but the values differ, as with 3
        // and -3, DdiviseB and then BdiviseD both run and the second one's text remains.
        if (key==1|key==2) {
            if (denom1 == denom2) {
                MemeDinimiratuer();
            }
            if (denom1 != denom2&denom1%denom2==0) {
                DdiviseB();
            }

            if (denom2 != denom1&denom2%denom1==0) {
                BdiviseD();
            }


            if (denom1 % denom2 != 0&denom2%denom1!=0) {
                pasDeMultiple();
            }
        }
        // Multiplication needs no common denominator, so only the last two rows are shown.
        if (key==3){
            setvisibleTwo();
            multiplication();
        }
        if (key==4){
            division();
        }
    }

    /**
     * Hides row 1 and shows the first fraction times the reciprocal of the second, then the cross
     * products: for 1/2 ÷ 3/4 it shows 1/2 × 4/3, then 1×4 over 2×3, giving 4/6.
     */
    private void division() {
        setAllVisible();
        linier1.setVisibility(View.GONE);

        v5.setText(numer1+"");
        v6.setText(denom1+"");
        opiration3.setText("×");
        v7.setText(denom2+"");
        v8.setText(numer2+"");

        v9.setText(numer1+"");
        opiration4.setText("×");
        v10.setText(denom2+"");
        v11.setText(denom1+"   "+"×"+"   "+numer2);
        v12.setText((numer1*denom2)+"");
        v13.setText((denom1*numer2)+"");
    }

    /**
     * Multiplies straight across: 2/3 × 4/5 shows 2 × 4 over 3 × 5 and the result 8/15.
     */
    private void multiplication() {
        v9.setText(numer1+"");
        opiration4.setText("×");
        v10.setText(numer2+"");
        v11.setText(denom1+"   "+"×"+"   "+denom2);
        v12.setText((numer1*numer2)+"");
        v13.setText((denom1*denom2)+"");
    }

    public void setvisibleTwo() {
        linier1.setVisibility(View.GONE);
        linier2.setVisibility(View.GONE);
        linier3.setVisibility(View.VISIBLE);
        linier4.setVisibility(View.VISIBLE);
    }

    /**
     * Used when neither denominator divides the other: both fractions are scaled to the product of
     * the denominators. For 1/2 + 1/3 the rows show 1×3/2×3 and 1×2/3×2, then 3/6 and 2/6, then
     * 5/6; subtraction gives 1/6.
     */
    private void pasDeMultiple() {
        setAllVisible();
        v1.setText(numer1+"×"+denom2);
        v2.setText(denom1+"×"+denom2);
        v3.setText(numer2+"×"+denom1);
        v4.setText(denom2+"×"+denom1);
        v5.setText((numer1*denom2)+"");
        v6.setText((denom1*denom2)+"");
        v7.setText((numer2*denom1)+"");
        v8.setText((denom1*denom2)+"");
        v9.setText((numer1*denom2)+"");
        v10.setText((numer2*denom1)+"");
        v11.setText((denom1*denom2)+"");
        if (key==1) {
            v12.setText((numer1 * denom2) + (numer2 * denom1) + "");
        }else {
            v12.setText((numer1 * denom2) - (numer2 * denom1) + "");
        }
        v13.setText((denom1*denom2)+"");
    }

    /**
     * Used when denom2 is a multiple of denom1: only the first fraction is scaled, by the integer
     * factor denom2/denom1, and denom2 becomes the common denominator. For 1/2 + 1/4 the factor is
     * 2, giving 2/4 + 1/4 = 3/4.
     */
    private void BdiviseD(){
        setAllVisible();
        v1.setText(numer1+"×"+(denom2/denom1));
        v2.setText(denom1+"×"+(denom2/denom1));
        v3.setText(numer2+"");
        v4.setText(denom2+"");
        v5.setText((numer1*(denom2/denom1))+"");
        v6.setText((denom1*(denom2/denom1))+"");
        v7.setText((numer2)+"");
        v8.setText((denom2)+"");

        v9.setText((numer1*(denom2/denom1))+"");
        v10.setText((numer2)+"");
        v11.setText((denom2)+"");
        if (key==1) {
            v12.setText((numer1 * (denom2 / denom1)) + (numer2) + "");
        }else {
            v12.setText((numer1 * (denom2 / denom1)) - (numer2) + "");
        }
        v13.setText((denom2)+"");
    }

    /**
     * Mirror of BdiviseD for when denom1 is a multiple of denom2: the second fraction is scaled by
     * denom1/denom2. For 1/4 - 1/2 the factor is 2, giving 1/4 - 2/4 = -1/4, since subtraction
     * keeps numer1 as the first term.
     */
    private void DdiviseB() {
        setAllVisible();
        v1.setText((numer1)+"");
        v2.setText((denom1)+"");
        v3.setText(numer2+"×"+(denom1/denom2));
        v4.setText(denom2+"×"+(denom1/denom2));
        v5.setText((numer1)+"");
        v6.setText((denom1)+"");
        v7.setText((numer2*(denom1/denom2))+"");
        v8.setText((denom2*(denom1/denom2))+"");
        v9.setText((numer1)+"");
        v10.setText((numer2*(denom1/denom2))+"");
        v11.setText((denom1)+"");
        if (key==1) {
            v12.setText((numer2 * (denom1 / denom2)) + (numer1) + "");
        }else {
            v12.setText((numer1) - (numer2 * (denom1 / denom2)) + "");
        }
        v13.setText((denom1)+"");
    }

    /**
     * Equal denominators: only the numerators are combined over the shared denominator, so 3/7 -
     * 1/7 shows 2/7, using just rows 3 and 4.
     */
    private void MemeDinimiratuer() {
        setvisibleTwo();
        v9.setText(numer1+"");
        v10.setText(numer2+"");
        v11.setText(denom1+"");
        if (key==1) {
            opiration4.setText("+");
            v12.setText((numer2 + numer1) + "");
        } else{
            opiration4.setText("-");
            v12.setText((numer1 - numer2) + "");
        }
        v13.setText(denom1+"");
    }

    /**
     * Clearing the error first removes the message left by an earlier failed attempt. An empty or
     * non-integer field throws NumberFormatException before startTest runs, so the rows keep
     * whatever they showed before and only the error text changes.
     */
    private void getABCD() {
        try {
            error.setText("");
            numer1 = Integer.parseInt(String.valueOf(edit1.getText()));
            denom1 = Integer.parseInt(String.valueOf(edit2.getText()));
            numer2 = Integer.parseInt(String.valueOf(edit3.getText()));
            denom2 = Integer.parseInt(String.valueOf(edit4.getText()));

            startTest();
        }
        catch (Exception ex){

            error.setText("input error");
        }
    }
}
