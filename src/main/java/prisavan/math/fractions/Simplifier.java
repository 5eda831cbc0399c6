/*
 * Reduces a fraction entered as two integers by their greatest common divisor and shows both
 * numbers, the divisor and the reduced pair. simplifier parses the two fields and chooses, from
 * the signs, the smaller absolute value as the search bound. searchDeviseur finds the divisor by
 * trial division and putResult fills and reveals the result row that onCreate hid. The parsed
 * numbers and the divisor are fields shared by these three methods, which run in that order.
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

public class Simplifier extends AppCompatActivity {

    InterstitialAd interads;
    EditText editText1,editText2;
    TextView textView1,textView2,textView3,textView4,divview1,divview2;
    TextView eroor;
    TextView egalview;

    int numbre1,numbre2,diviseur;
    LinearLayout linearLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simplifier);
        getView();
        linearLayout.setVisibility(View.GONE);

        interads = new InterstitialAd(Simplifier.this);
        interads.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interads.loadAd(new AdRequest.Builder().build());
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void getView() {
        linearLayout = (LinearLayout)findViewById(R.id.linearView);
        eroor = (TextView) findViewById(R.id.eroor);
        egalview = (TextView) findViewById(R.id.egalview);
        editText1 = (EditText)findViewById(R.id.edit1);
        editText2 = (EditText)findViewById(R.id.edit2);
        textView1 = (TextView)findViewById(R.id.text1);
        textView2 = (TextView)findViewById(R.id.text2);
        textView3 = (TextView)findViewById(R.id.text3);
        textView4 = (TextView)findViewById(R.id.text4);
        divview1 = (TextView)findViewById(R.id.div1);
        divview2 = (TextView)findViewById(R.id.div2);
    }

    /**
     * Shows the interstitial before parsing, so it can appear even when the input then fails; any
     * exception from parsing or from the calls below ends in the catch and its error text.
     */
    public void simplifier(View view) {
        if (interads.isLoaded()) {
            interads.show();
        }
        try {
            numbre1 = Integer.parseInt(String.valueOf(editText1.getText()));
            numbre2 = Integer.parseInt(String.valueOf(editText2.getText()));
            // Every branch passes the smaller absolute value as the bound, since no common divisor
            // can exceed it. The final else takes the remaining sign mixes and zeros: -6 and 4
            // pass 4, and 0 and 5 pass 0.
            if (numbre1 > 0&numbre2>0) {

                if (numbre2>numbre1) {
                    searchDeviseur(numbre1);
                }else {

                    searchDeviseur(numbre2);
                }
            } else if (numbre1 < 0&numbre2<0) {
                if ((numbre2*-1)>(numbre1*-1)) {
                    searchDeviseur(numbre1*-1);
                }else {
                    searchDeviseur(numbre2*-1);
                }
            }
            else if (numbre1 > 0&numbre2<0) {
                if ((numbre2*-1)>numbre1) {
                    searchDeviseur(numbre1);
                }else {
                    searchDeviseur(numbre2*-1);
                }
            }

            else {
                if (numbre2>(numbre1*-1)) {
                    searchDeviseur(numbre1*-1);
                }else {
                    searchDeviseur(numbre2);
                }
            }

        }
        catch (Exception ex){

            eroor.setText("error input - خطا في الادخال");
        }
    }

    public void searchDeviseur(int i) {
        eroor.setText("");
        // kept when the loop can't run (an input is 0): 0/n reduces by |n|, n/0 gives 0 and an input error
        diviseur=Math.abs(numbre2);
        // keeps the largest common divisor of both numbers up to i
        for (long t=1; t<=i;t++){
            // Java's % keeps the dividend's sign, so the zero test also works for negative
            // numbers; t rises, so the last match is the largest, e.g. 12 and 18 with bound 12 end
            // at 6.
            if (numbre1%t==0&&numbre2%t==0){
                diviseur=(int)t;
            }
        }

        putResult();
    }

    /**
     * Both numbers are divided by the same positive divisor, so their signs stay: -4 and -6 become
     * -2 and -3, not 2 and 3.
     */
    private void putResult() {
        linearLayout.setVisibility(View.VISIBLE);
        textView1.setText(""+numbre1);
        divview1.setText("÷"+diviseur);
        textView2.setText(""+numbre2);
        divview2.setText("÷"+diviseur);
        textView3.setText(""+(numbre1/diviseur));
        textView4.setText(""+(numbre2/diviseur));
    }
}
