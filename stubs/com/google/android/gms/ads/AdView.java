// Stand-in for Google's Mobile Ads SDK banner: a plain block (its layout background) that stays
// invisible until a load, posted to the main looper as there is no ad server, has finished.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(INVISIBLE);
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> setVisibility(VISIBLE));
    }
}
