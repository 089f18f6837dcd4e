/*
 * Drives the real activity from a text file holding one game message per line, and prints each
 * answer instead of passing it to Unity. After each line the main looper is run to the end of its
 * tasks, including delayed ones, so every answer to a line prints before the next line is sent.
 */
package com.lanridex.bha.huawei;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, playing the game's part: mvn -B test -Dtest=Launcher -Dmessages=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @BeforeClass
    public static void logToStdout() {
        // Routes Android log output to standard output so the ad and player logs appear between
        // the printed answers.
        ShadowLog.stream = System.out;
    }

    @Test
    public void run() throws Exception {
        // setup runs create, start, postCreate, resume and visible, so the activity is fully
        // running before the first message.
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        activity.setListener(new ExActivityListener() {
            @Override
            public void sendToUnity(String msg) {
                System.out.println("to Unity: " + msg);
            }
        });
        // The file path comes from the messages system property; if it is absent, Paths.get
        // receives null and the run fails at once.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("messages")))) {
            activity.receiveUnityMessage(line);
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        }
        // Teardown adds the player's pause, stop and destroy logs at the end of the output.
        controller.pause().stop().destroy();
    }
}
