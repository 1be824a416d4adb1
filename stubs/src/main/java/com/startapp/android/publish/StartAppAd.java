// Stand-in for the StartApp ad SDK: no slider or ad is shown.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public static void showSlider(Activity activity) {
    }

    public void onBackPressed() {
    }
}
