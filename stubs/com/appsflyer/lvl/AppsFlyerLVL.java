// Stand-in for AppsFlyer's licence-verification add-on (not served), which the served SDK calls:
// the licence server can't be reached here, so every check is refused.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        // Answers within this call and ignores the nonce; the real check replies later from the
        // licensing service.
        listener.onLvlFailure(new Exception("licence check refused"));
    }
}
