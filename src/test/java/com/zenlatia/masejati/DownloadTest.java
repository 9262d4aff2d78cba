/*
 * Tests the database download. It covers the fallback from storage to the app server on the splash
 * screen, the error toast and retry, the version rules of FileDownload and ConfigDefaultValue, and
 * DownloadService.writeDatabaseFile. The masejati.storage.dir property points storage at an empty
 * temporary folder. restoreStorage clears the property after each test, and tests also call it
 * midway to bring the default bucket back. Downloads are compared byte for byte with
 * stubs/data/bucket/masejati.db, and its version is expected in the remote_database_version
 * preference.
 */
package com.zenlatia.masejati;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zenlatia.masejati.api.services.DownloadService;
import com.zenlatia.masejati.database.DataBaseHandler;
import com.zenlatia.masejati.firebase.remote.config.model.ConfigDefaultValue;
import com.zenlatia.masejati.firebase.storage.FileDownload;
import com.zenlatia.masejati.firebase.storage.callback.DownloadFileCallback;
import com.zenlatia.masejati.ui.activity.MainActivity;
import com.zenlatia.masejati.ui.activity.SplashActivity;
import com.zenlatia.masejati.utils.PrefManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Random;

import okhttp3.ResponseBody;
import okio.Okio;
import stubserver.AppServer;

/** The HTTP fallback download, and the rules of the database download. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends TestSupport {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The bucket's database file, relative to the working directory. The server fallback is
     * expected to serve the same bytes.
     */
    private final File remoteDb = new File("stubs/data/bucket/masejati.db");

    /** Points the storage stand-in at an empty bucket, until the end of the test. */
    private void emptyStorage() throws IOException {
        // Each call makes a new empty folder, so storage finds no database file there.
        System.setProperty("masejati.storage.dir", tmp.newFolder().getPath());
    }

    @After
    public void restoreStorage() {
        // Clearing the property brings back the default bucket.
        System.clearProperty("masejati.storage.dir");
    }

    private File databaseFile() {
        // The location of the handler's database file in the app's storage.
        return app.getDatabasePath(DataBaseHandler.DATABASE_NAME);
    }

    @Test
    public void storageFailureFallsBackToTheAppServer() throws Exception {
        firstRunSets();
        AppServer server = AppServer.start(AppServer.DEFAULT_PORT);
        try {
            // With storage empty, the splash's download must fail there and fall back to the
            // server.
            emptyStorage();
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent[] next = new Intent[1];
            // The one-element array carries the started Intent out of the lambda.
            await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
            assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
            assertArrayEquals(Files.readAllBytes(remoteDb.toPath()), Files.readAllBytes(databaseFile().toPath()));
            // the fetched version is stored, so a later start with the same version downloads nothing
            assertEquals(1, PrefManager.getInstance(app).getPreferences("remote_database_version", 0));
        } finally {
            server.stop();
        }
    }

    @Test
    public void failedFallbackLeavesTheSplashUsableAndTheRetryDownloads() throws Exception {
        // no server: error toast, the button can be pressed again, the splash stays
        emptyStorage();
        // With storage empty and no server running, both sources fail.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.json_response_msg_unknown_error), ShadowToast.getTextOfLatestToast());
        // The button is enabled again so the download can be retried.
        assertTrue(splash.btnSetupMsgs.isEnabled());
        assertNull(shadowOf(app).getNextStartedActivity());

        // With the default bucket back, the retry succeeds from storage alone, with no server
        // running.
        restoreStorage();
        splash.btnSetupMsgs.performClick();
        await(() -> shadowOf(app).getNextStartedActivity() != null);
        // the bucket's database, with its fifth category
        assertEquals(5, DataBaseHandler.getInstance(app).getCategories().getCount());
    }

    @Test
    public void fileDownloadFetchesOnFreshInstallOrNewerVersionOnly() throws Exception {
        firstRunSets();
        PrefManager prefs = PrefManager.getInstance(app);
        String[] result = new String[1];
        DownloadFileCallback callback = new DownloadFileCallback() {
            @Override
            public void onDownloadSuccess() {
                result[0] = "success";
            }

            @Override
            public void onDownloadFailure(Exception failure) {
                result[0] = "failure";
            }
        };
        // The remote version is set as a string, while the stored preference holds an int that
        // becomes 1 after this download.
        ConfigDefaultValue.getInstance().setDatabaseVersion("1");
        // fresh install: fetched from storage
        FileDownload.start(app, callback);
        await(() -> result[0] != null);
        assertEquals("success", result[0]);
        assertTrue(prefs.contains("fresh_install"));
        assertEquals(1, prefs.getPreferences("remote_database_version", 0));

        // same version: success without touching the (now empty) storage
        emptyStorage();
        result[0] = null;
        FileDownload.start(app, callback);
        // There is no wait here: with an unchanged version, the callback runs before start
        // returns.
        assertEquals("success", result[0]);
        // newer version: storage is asked, and fails
        ConfigDefaultValue.getInstance().setDatabaseVersion("2");
        result[0] = null;
        // Version 2 is newer than the stored 1, so storage is asked and, being empty, fails.
        FileDownload.start(app, callback);
        await(() -> result[0] != null);
        assertEquals("failure", result[0]);
        restoreStorage();
        // newer version, storage up: downloaded and the version stored
        result[0] = null;
        FileDownload.start(app, callback);
        await(() -> result[0] != null);
        assertEquals("success", result[0]);
        assertEquals(2, prefs.getPreferences("remote_database_version", 0));
    }

    @Test
    public void configVersionAndForceUpdateRules() {
        ConfigDefaultValue config = ConfigDefaultValue.getInstance();
        // nothing fetched: nothing newer; a fetched version is compared with the last downloaded one
        assertFalse(config.hasNewDatabaseVersion());
        config.setDatabaseVersion("2");
        PrefManager.getInstance(app).setPreferences("remote_database_version", 2);
        // Equal versions do not count as newer.
        assertFalse(config.hasNewDatabaseVersion());
        // only "1" forces the update
        assertFalse(config.forceUpdate());
        config.setForceUpdate("0");
        assertFalse(config.forceUpdate());
        config.setForceUpdate("1");
        assertTrue(config.forceUpdate());
    }

    @Test
    public void writeDatabaseFileReplacesTheFileOrReportsAFailedRead() throws Exception {
        firstRunSets();
        // The handler is closed before its file is overwritten.
        DataBaseHandler.getInstance(app).close();
        // The 20000 zero bytes are longer than the body, so a match afterwards shows the file was
        // replaced, not written over in place with a stale tail.
        Files.write(databaseFile().toPath(), new byte[20000]);
        // 10000 bytes come in reads of 4096, 4096 and 1808
        byte[] body = new byte[10000];
        // Seed 1 makes the body the same on every run.
        new Random(1).nextBytes(body);

        // true means the whole body was written to the database file.
        assertTrue(DownloadService.writeDatabaseFile(ResponseBody.create(null, body)));
        assertArrayEquals(body, Files.readAllBytes(databaseFile().toPath()));

        InputStream broken = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("connection reset");
            }
        };
        // Length -1 marks an unknown length. The first read throws, and writeDatabaseFile reports
        // false instead of propagating the exception.
        assertFalse(DownloadService.writeDatabaseFile(ResponseBody.create(null, -1, Okio.buffer(Okio.source(broken)))));
    }
}
