/*
 * Starts a small HTTP host that serves the app's raw resource files, with marked texts, and checks
 * how the app downloads, saves and shows that content. The host's state is static and shared by
 * every test: the served bodies, the log of requested paths, a flag that answers every path with
 * 404, and a set of paths whose body breaks off halfway. Each test starts only once the app has
 * swapped in the remote database. The @After hook restores the host, so one test's outage cannot
 * leak into the next.
 */
package com.renmeria.thediscipleshipapp;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renmeria.thediscipleshipapp.activities.IntroVideosActivity;
import com.renmeria.thediscipleshipapp.activities.SettingsActivity;
import com.renmeria.thediscipleshipapp.services.DatabaseProvider;
import com.renmeria.thediscipleshipapp.services.LocalDatabaseProvider;
import com.renmeria.thediscipleshipapp.services.LocalSettingsProvider;
import com.renmeria.thediscipleshipapp.services.RemoteDatabaseProvider;
import com.renmeria.thediscipleshipapp.services.RemoteSettingsProvider;
import com.renmeria.thediscipleshipapp.util.InternalStorage;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import static com.renmeria.thediscipleshipapp.AppStartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against a content host on the loopback port that the remote-config defaults name.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteContentTest {

    /**
     * Maps a request path to its response body. It is filled before the host starts, and it is a
     * ConcurrentHashMap because the host's handler threads read it while the tests run.
     */
    private static final Map<String, byte[]> served = new ConcurrentHashMap<>();
    /**
     * Holds every requested path in arrival order, appended from handler threads. Nothing here
     * clears it, so counts add up over all the tests of the class.
     */
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Volatile because the test thread sets it and handler threads read it. While it is true,
     * every path gets a 404 with no body.
     */
    private static volatile boolean hostDown;
    /** Paths whose download breaks off halfway, as when the network drops. */
    private static final Set<String> cutOff = ConcurrentHashMap.newKeySet();
    private static HttpServer host;

    private TheDiscipleshipApp app;

    /** The shipped files with changed texts; the Spanish "ó" of "creación" straddles two 1024-byte chunks. */
    @BeforeClass
    public static void startHost() throws Exception {
        // The path is relative, so the tests must run from the module directory. If the folder is
        // absent, listFiles returns null and this loop throws.
        for (File file : new File("src/main/res/raw").listFiles()) {
            served.put("/" + file.getName(), Files.readAllBytes(file.toPath()));
        }
        // Only the served English copy says "Remote settings", so seeing that text proves the
        // screen read the downloaded file and not the shipped resource.
        String english = new String(served.get("/database_en.json"), StandardCharsets.UTF_8);
        served.put("/database_en.json", english.replace("\"Settings\"", "\"Remote settings\"").getBytes(StandardCharsets.UTF_8));
        // The Spanish copy is marked the same way, with "Ajustes remotos".
        String spanish = new String(served.get("/database_es.json"), StandardCharsets.UTF_8)
                .replace("\"Ajustes\"", "\"Ajustes remotos\"");
        // Pads with spaces so the ó lands at character index 1023. For example, if it sat at index
        // 40, 983 spaces are added. If only one-byte characters come before it, its two UTF-8
        // bytes become bytes 1023 and 1024, splitting across the first and second 1024-byte
        // chunks.
        String padding = new String(new char[1023 - spanish.indexOf("ó")]).replace('\0', ' ');
        served.put("/database_es.json", (padding + spanish).getBytes(StandardCharsets.UTF_8));

        // A backlog of 0 lets the system pick the length of the connection queue.
        host = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8642), 0);
        host.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            // While hostDown is set, the body is null, so the path falls through to the 404 branch
            // even when a file exists for it.
            byte[] body = hostDown ? null : served.get(exchange.getRequestURI().getPath());
            // A cut-off path answers 200 with length 0, which HttpServer sends as a chunked body.
            // The handler writes half the bytes, flushes them to the client and then throws, so
            // the exchange ends before the body is complete.
            if (body != null && cutOff.contains(exchange.getRequestURI().getPath())) {
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().write(body, 0, body.length / 2);
                exchange.getResponseBody().flush();
                throw new IOException("connection dropped");
            }
            // A length of -1 sends the 404 with no body. Try-with-resources closes the body
            // stream, which completes the exchange.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        host.start();
    }

    @AfterClass
    public static void stopHost() {
        // A delay of 0 stops the host at once, without waiting for open exchanges to finish.
        host.stop(0);
    }

    /**
     * Restores the host after each test, so a test that simulates an outage or a broken download
     * does not affect the next one.
     */
    @After
    public void bringTheHostBack() {
        hostDown = false;
        cutOff.clear();
    }

    @Before
    public void waitForTheRemoteDatabase() throws Exception {
        app = (TheDiscipleshipApp) RuntimeEnvironment.getApplication();
        // The app starts downloading at startup. Waiting for a RemoteDatabaseProvider means every
        // test begins after that first download has been applied.
        waitFor(() -> app.databaseProvider instanceof RemoteDatabaseProvider);
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times with 50 ms sleeps, about 5 seconds in all. Each round idles the
        // main looper, so callbacks posted from background threads get to run. The final assertion
        // fails the test if the condition never came true.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(app.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static int requestsFor(String path) {
        // Copies the list first: the ArrayList constructor takes a snapshot under the list's lock.
        // Collections.frequency iterates, and iterating a synchronized list while handler threads
        // append to it is not covered by that lock.
        return Collections.frequency(new ArrayList<>(requests), path);
    }

    /** True once the remote database download has finished with nothing to show. */
    private static boolean databaseDownloadCameBackEmpty() {
        // Any empty message logged under the provider's class name counts as the signal. ShadowLog
        // keeps the log calls made during the test.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(RemoteDatabaseProvider.class.getName())) {
            if (item.msg.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startDownloadsSavesAndShowsTheRemoteContent() {
        assertTrue(app.settingsProvider instanceof RemoteSettingsProvider);
        // The saved files must equal the served bytes decoded as UTF-8, the encoding
        // InternalStorage reads and writes with.
        assertEquals(new String(served.get("/settings.json"), StandardCharsets.UTF_8), InternalStorage.readFromFile(app, "settings.json"));
        assertEquals(new String(served.get("/database_en.json"), StandardCharsets.UTF_8), InternalStorage.readFromFile(app, "database_en.json"));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // A freshly built screen must show the downloaded English text, not the shipped
        // "Settings".
        assertEquals("Remote settings", text(settings, R.id.tv_settings));
    }

    @Test
    public void nextStartReadsTheSavedCopiesWhenTheHostIsDown() throws Exception {
        // Kept so the wait below can tell the provider built by the second onCreate from the one
        // the first start left behind.
        DatabaseProvider firstRun = app.databaseProvider;
        hostDown = true;
        // Calling onCreate by hand simulates a later start of the app, now with the host answering
        // 404 to everything.
        app.onCreate();
        waitFor(() -> app.databaseProvider instanceof RemoteDatabaseProvider && app.databaseProvider != firstRun);

        assertTrue(app.settingsProvider instanceof RemoteSettingsProvider);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The marked text can only come from the copy saved during this test's first start,
        // because the host served nothing this time.
        assertEquals("Remote settings", text(settings, R.id.tv_settings));
    }

    @Test
    public void withTheHostDownAndNothingSavedTheShippedContentStays() throws Exception {
        // Removes the copies the first start saved, so nothing is left to fall back on.
        app.deleteFile("settings.json");
        app.deleteFile("database_en.json");
        hostDown = true;
        app.onCreate();
        // The provider does not change in this case, so the wait keys on the provider's empty log
        // message instead.
        waitFor(RemoteContentTest::databaseDownloadCameBackEmpty);

        // With no download and no saved copy, both providers must be the local ones that read the
        // shipped resources.
        assertTrue(app.settingsProvider instanceof LocalSettingsProvider);
        assertTrue(app.databaseProvider instanceof LocalDatabaseProvider);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Settings", text(settings, R.id.tv_settings));
    }

    @Test
    public void downloadsCutOffPartwayKeepTheSavedContent() throws Exception {
        // Captures the copies saved by this test's first start. The broken downloads must leave
        // them exactly the same.
        String savedSettings = InternalStorage.readFromFile(app, "settings.json");
        String savedDatabase = InternalStorage.readFromFile(app, "database_en.json");
        cutOff.add("/settings.json");
        cutOff.add("/database_en.json");
        // Both files now arrive only half written, so a broken transfer must not overwrite the
        // saved copies.
        app.onCreate();
        waitFor(RemoteContentTest::databaseDownloadCameBackEmpty);

        assertEquals(savedSettings, InternalStorage.readFromFile(app, "settings.json"));
        assertEquals(savedDatabase, InternalStorage.readFromFile(app, "database_en.json"));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Remote settings", text(settings, R.id.tv_settings));
    }

    @Test
    public void languageSwitchDownloadsEachLanguageOnceAndThenUsesTheSavedCopy() throws Exception {
        // A copy saved by an earlier run is not trusted until this run has downloaded the language.
        InternalStorage.writeToFile(app, "database_es.json", "{\"static_texts\": {\"settings_text\": \"Stale\"}}");
        // The activity is built after the stale Spanish file is written, so the language switch
        // below meets that file on disk.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Counted after the startup download, so the final check sees only requests caused by the
        // language switches.
        int english = requestsFor("/database_en.json");

        settings.findViewById(R.id.tv_button_lang_es).performClick();
        // The stale copy reads "Stale", so this wait passes only once the freshly downloaded
        // Spanish file is in use.
        waitFor(() -> "Ajustes remotos".equals(text(settings, R.id.tv_settings)));
        assertEquals(1, requestsFor("/database_es.json"));
        // This story name holds the ó placed across the 1024-byte boundary, so the check shows the
        // multi-byte character survived the download and decoding intact.
        assertEquals("La creación – Génesis 1",
                app.databaseProvider.getDatabase().getLearnAboutGod().getStories().get(0).getStoryName());

        settings.findViewById(R.id.tv_button_lang_en).performClick();
        // There is no wait here: both switches must apply at once. The unchanged request counts
        // below show that the saved copies of both languages were reused.
        assertEquals("Remote settings", text(settings, R.id.tv_settings));
        settings.findViewById(R.id.tv_button_lang_es).performClick();
        assertEquals("Ajustes remotos", text(settings, R.id.tv_settings));
        assertEquals(english, requestsFor("/database_en.json"));
        assertEquals(1, requestsFor("/database_es.json"));
    }

    @Test
    public void introVideosShowTheirThumbnailsAndOpenTheVideo() throws Exception {
        IntroVideosActivity videos = Robolectric.buildActivity(IntroVideosActivity.class).setup().get();
        RecyclerView list = videos.findViewById(R.id.rv_videos);
        assertEquals("Intro videos", videos.getTitle().toString());
        // Two rows for the two videos; child 1 is the second video.
        assertEquals(2, list.getChildCount());
        View thumb = list.getChildAt(1).findViewById(R.id.iv_video_thumb);
        // The thumbnail loads on a background pool and is posted to the main thread. The looper
        // idling inside waitFor is what lets that post run.
        waitFor(() -> ((android.widget.ImageView) thumb).getDrawable() instanceof BitmapDrawable);
        assertEquals(64, ((BitmapDrawable) ((android.widget.ImageView) thumb).getDrawable()).getBitmap().getWidth());
        // Exactly one request shows the picture came from the host and was fetched once.
        assertEquals(1, requestsFor("/intro_thumb_2.png"));

        // Tapping the thumbnail must start an ACTION_VIEW intent carrying the video's address.
        thumb.performClick();
        Intent video = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://videos.example/how-to", video.getDataString());
    }
}
