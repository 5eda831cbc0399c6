/*
 * Main menu screen: the four operation buttons launch Calcule with an integer key (1 addition, 2
 * subtraction, 3 multiplication, 4 division), another button opens Simplifier, and a rate button
 * opens a dialog that can send the user to the app's store page. onCreate loads the banner ad,
 * sets the interstitial's unit and builds the Intent to Calcule that playCalcule later fills and
 * reuses.
 */
package prisavan.math.fractions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {
    /**
     * Reused for every launch; putInt replaces the previous "key", so each start of Calcule
     * carries only the code of the button just pressed.
     */
    Bundle bundle = new Bundle();
    Intent intent;
    InterstitialAd interads;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        interads = new InterstitialAd(this);
        interads.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        intent = new Intent(this, Calcule.class);
    }


    /**
     * Depends on the Intent built in onCreate. Requests a new interstitial, shows one only if it
     * is already loaded, then starts Calcule with the given key.
     */
    private void playCalcule(int i) {
        interads.loadAd(new AdRequest.Builder().build());
        if (interads.isLoaded()) {
            interads.show();
        }
        bundle.putInt("key",i);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    public void addition(View view) {
        playCalcule(1);
    }
    public void subtraction(View view) {
        playCalcule(2);

    }
    public void Multiplication(View view) {
        playCalcule(3);

    }
    public void Division(View view) {
        playCalcule(4);

    }

    public void go(View view){
        pane();
    }
    public void pane() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.ratetitle);

        // Not cancelable, so the dialog closes only through its two buttons: the positive one
        // opens the store page through onPane, the negative one just cancels.
        builder
                .setMessage(R.string.ratetext)
                .setCancelable(false)
                .setPositiveButton("Rate :)",new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,int id) {
                        onPane();
                    }
                })

                .setNegativeButton("Close :(", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void onPane() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=prisavan.math.fractions");
        startActivity(new Intent(Intent.ACTION_VIEW,uri));
    }

    public void Simplifier(View view) {
        startActivity(new Intent(this,Simplifier.class));
    }
}
