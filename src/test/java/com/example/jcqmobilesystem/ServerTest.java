/*
 * Base of the app's Robolectric tests. Before each test it writes users.txt and rows.txt into a
 * fresh temporary folder, starts JcqServer on a free port over that folder, and sets the Entity
 * application as if logged in. After each test it stops the server. Its helpers click views, find
 * the ListView that showList sets and read the next started activity.
 */
package com.example.jcqmobilesystem;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.jcqmobilesystem.utils.Entity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import server.JcqServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the server's stand-in on this test's own data, with the application set as after a login
 * of unit 320100 under 320000.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    JcqServer server;
    Entity app;

    @Before
    public void startServer() throws IOException {
        // One user, jcq with password pw, followed by the seven fields that login copies.
        Files.write(folder.getRoot().toPath().resolve("users.txt"),
                Arrays.asList("jcq,pw,320100,320000,检测人员,0,320102,3201,7"), StandardCharsets.UTF_8);
        Files.write(folder.getRoot().toPath().resolve("rows.txt"), Arrays.asList("L1,Z1,320100,1.5",
                "L1,Z2,320100,2.5", "L1,Z1,320100,3.5", "L2,Z3,999999,0", "A/1,B?2,320100,4.5"), StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back through getLocalPort().
        server = new JcqServer(0, folder.getRoot().toPath());
        server.start();
        app = (Entity) RuntimeEnvironment.getApplication();
        app.setStrIP_1("127.0.0.1");
        app.setStrDK_1("" + server.serverSocket.getLocalPort());
        app.setDwdm1("320100");
        app.setDwdm2("320100");
        app.setQuanXian("检测人员");
        app.setBak("0");
    }

    @After
    public void stopServer() throws IOException, InterruptedException {
        // Closing an already closed ServerSocket does nothing, so a test may call this early and
        // @After can repeat it.
        server.serverSocket.close();
        server.join();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static ListView listOf(Activity activity) {
        // showList sets a bare ListView as the content, so it is the content's first child.
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static String nextStarted(Activity activity) {
        // getNextStartedActivity() removes the intent it returns, so each started activity is seen
        // once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
