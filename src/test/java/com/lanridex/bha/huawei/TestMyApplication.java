/*
 * Instantiates each provider listed in the package info by reflection and attaches it to this
 * application before the app's own onCreate runs. Any lookup, instantiation or attach failure is
 * rethrown unchecked, so the test fails at startup.
 */
package com.lanridex.bha.huawei;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/**
 * Robolectric's application: creates the manifest's providers first, as Android does.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        try {
            for (ProviderInfo info : getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).newInstance();
                provider.attachInfo(this, info);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        super.onCreate();
    }
}
