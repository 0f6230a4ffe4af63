// Stand-in for the Google Mobile Ads SDK's AdView (used in layout XML). No ad ever loads: no
// network, no ad service. It stays empty and takes no room when sized wrap_content.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the ad listener (never called back, as no ad loads). */
    public void setAdListener(AdListener adListener) {
    }

    /** Loads an ad: nothing ever loads. */
    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an ad the content size is 0x0; exact sizes from the layout are kept.
        setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
    }
}
