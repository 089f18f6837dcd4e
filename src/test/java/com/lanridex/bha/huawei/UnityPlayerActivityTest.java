/*
 * Tests UnityPlayerActivity the way the game would use it: JSON commands go in through
 * receiveUnityMessage, and a listener collects the answers into a list. Side effects are read back
 * from the logs, the content frame and shadowed system services. The start helper sets up the
 * activity, installs the listener and clears the logs, so assertions see only what the test itself
 * causes. JUnit makes a new instance per test, so each test gets a fresh controller and answer
 * list, and tearDown closes the activity.
 */
package com.lanridex.bha.huawei;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.gms.ads.MobileAds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * Built but not created; each test calls setup directly or through start.
     */
    private final ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class);
    /**
     * Every message the activity sends to Unity, in order.
     */
    private final List<String> answers = new ArrayList<>();

    private UnityPlayerActivity start() {
        UnityPlayerActivity activity = controller.setup().get();
        activity.setListener(answers::add);
        // Clearing after setup drops the logs written during launch, so later log assertions begin
        // empty.
        ShadowLog.clear();
        return activity;
    }

    private void send(String json) {
        controller.get().receiveUnityMessage(json);
        // idle runs only tasks already due. Work posted with a delay, such as the banner, needs
        // idleFor.
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private ViewGroup content() {
        return controller.get().findViewById(android.R.id.content);
    }

    @After
    public void tearDown() {
        // Skipped when the test has already destroyed the activity itself.
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // ProcessLifecycleOwner sends ON_STOP 700 ms after the last stop
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void appStartInitialisesAdsAppOpenAndAppsFlyer() {
        controller.setup();
        // Passes only if startup stored a request configuration holding exactly this one test
        // device id.
        assertEquals(Arrays.asList("YOUR_TEST_DEVICE_ID"), MobileAds.getRequestConfiguration().getTestDeviceIds());
        // Exactly one log line from the application, its ads-initialized message.
        assertEquals(Arrays.asList("广告初始化成功"), logs("MyApplication"));
        assertTrue(logs("OtherSDK").contains("initAppsFlyer"));
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBack() {
        UnityPlayerActivity activity = start();
        // Pause and stop reach the process lifecycle only after its delay, hence the one-second
        // idle. The next start raises ON_START, which shows the held ad. Its dismissal reloads, so
        // the log shows the show followed by the load.
        controller.pause().stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start();
        assertEquals(Arrays.asList("show app open YOUR_SPLASH_ID over " + activity, "loaded app open YOUR_SPLASH_ID"),
                logs("Ads"));
    }

    @Test
    public void gameScreenShowsTheUnityPlayer() {
        controller.setup();
        // The player must be the first child of the content frame; banners are added after it.
        assertEquals(controller.get().mUnityPlayer, content().getChildAt(0));
    }

    @Test
    public void unityPlayerGetsLifecycleMemoryFocusConfigurationAndEvents() {
        UnityPlayerActivity activity = start();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A);
        // The characters constructor makes an ACTION_MULTIPLE event, so the multiple-key path is
        // covered as well.
        KeyEvent multiple = new KeyEvent(0, "ab", 0, 0);
        MotionEvent touch = MotionEvent.obtain(0, 0, 0, 0, 0, 0);
        activity.onLowMemory();
        // Only one of the two trim levels forwards to the player: the three memory calls here
        // produce two lowMemory logs.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onWindowFocusChanged(false);
        activity.onConfigurationChanged(new Configuration());
        // All five must report handled; the stub player's injectEvent returns true.
        assertTrue(activity.dispatchKeyEvent(down) && activity.dispatchKeyEvent(up) && activity.dispatchKeyEvent(multiple)
                && activity.onTouchEvent(touch) && activity.onGenericMotionEvent(touch));
        controller.pause().stop().destroy();
        // No start or resume logs appear because start cleared the logs after setup.
        assertEquals(Arrays.asList("lowMemory", "lowMemory", "windowFocusChanged false", "configurationChanged",
                "injectEvent " + down, "injectEvent " + up, "injectEvent " + multiple, "injectEvent " + touch,
                "injectEvent " + touch, "pause", "stop", "destroy"), logs("Unity"));
    }

    @Test
    public void initIsAnsweredAsNative() {
        start();
        send("{\"cmd\":1}");
        // The init command is answered with the same cmd plus native set to 1.
        assertEquals(Arrays.asList("{\"cmd\":1,\"native\":1}"), answers);
    }

    @Test
    public void initAdShowsTheBannerAfterThreeSeconds() {
        start();
        send("{\"cmd\":2}");
        // The banner is posted with a 3000 ms delay. At 2900 ms only the player is in the content
        // frame; 100 ms later the banner is the second child.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(1, content().getChildCount());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, content().getChildCount());
    }

    @Test
    public void vibrateCommandVibrates() {
        start();
        send("{\"cmd\":4}");
        // The vibrate command asks for 100 ms.
        assertEquals(100, shadowOf((Vibrator) controller.get().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void rewardedVideoIsShownAndRewarded() {
        UnityPlayerActivity activity = start();
        send("{\"cmd\":6}");
        // Only the show and the reload appear because the first load happened before the logs were
        // cleared. The stub rewards and dismisses at once, so the answer carries flag 1.
        assertEquals(Arrays.asList("show rewarded YOUR_VIDEO_ID over " + activity, "loaded rewarded YOUR_VIDEO_ID"),
                logs("Ads"));
        assertEquals(Arrays.asList("{\"cmd\":8,\"flag\":\"1\"}"), answers);
    }

    @Test
    public void interstitialIsNativeOrAlternatesWithRewardedInterstitial() {
        UnityPlayerActivity activity = start();
        // A name of native shows a plain interstitial. The two level calls show the rewarded
        // interstitial and then the plain one. Both use the interstitial unit id, and each close
        // answers cmd 9.
        send("{\"cmd\":7,\"name\":\"native\"}");
        send("{\"cmd\":7,\"name\":\"level\"}");
        send("{\"cmd\":7,\"name\":\"level\"}");
        String over = " YOUR_INTERSTITIAL_ID over " + activity;
        assertEquals(Arrays.asList("show interstitial" + over, "loaded interstitial YOUR_INTERSTITIAL_ID",
                "show rewarded interstitial" + over, "loaded rewarded interstitial YOUR_INTERSTITIAL_ID",
                "show interstitial" + over, "loaded interstitial YOUR_INTERSTITIAL_ID"), logs("Ads"));
        assertEquals(Collections.nCopies(3, "{\"cmd\":9}"), answers);
    }

    @Test
    public void bannerCommandAddsOneBanner() {
        start();
        send("{\"cmd\":10}");
        send("{\"cmd\":10}");
        // The second command on the same activity is stopped by ShowBannerAD's context check,
        // which leaves the player plus one banner.
        assertEquals(2, content().getChildCount());
    }

    @Test
    public void badInputIsIgnored() {
        start();
        // Invalid JSON, a missing cmd and a cmd 7 without a name each produce no answer and no ad
        // log.
        send("not json");
        send("{\"name\":\"native\"}");
        send("{\"cmd\":7}");
        assertTrue(answers.isEmpty() && logs("Ads").isEmpty());
    }

    @Test
    public void newIntentReplacesTheIntent() {
        start();
        // The activity must store the new intent itself, because Activity does not replace it on
        // its own.
        controller.newIntent(new Intent().putExtra("unity", "-force-gles"));
        assertEquals("-force-gles", controller.get().getIntent().getStringExtra("unity"));
    }
}
