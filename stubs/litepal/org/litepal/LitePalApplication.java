// Replacement for LitePal 2.0 (stubs/litepal): only the members this app calls; keeps the application context LitePal works with.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        // Null until set here; LitePal throws instead.
        return sContext;
    }
}
