/*
 * Initializes process-wide services when the app starts. The Mobile Ads SDK is initialized
 * asynchronously, and its completion callback only logs. The request configuration with test
 * device IDs is set afterwards. Then an AppOpenManager is built from this Application and
 * AppsFlyer is initialized through OtherSDK.
 */
package com.lanridex.bha.huawei;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

public class MyApplication extends Application {

    /**
     * Static, so the AppOpenManager stays reachable for the life of the process.
     */
    private static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d("MyApplication", "广告初始化成功");
            }
        });
        // Arrays.asList gives a fixed-size list, so entries cannot be added to it later.
        List<String> testDeviceIds = Arrays.asList("YOUR_TEST_DEVICE_ID");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        appOpenManager = new AppOpenManager(this);

        //初始化appflyer
        OtherSDK.getInstance().initAppsFlyer(this);
    }

}
