/*
 * Exercises the awesome apps screen against a local AppServer. It covers the one-time showcase
 * from Main's menu, the loaded list with its download and share buttons, and the empty,
 * missing-list, 404 and offline states. The server reads its JSON from the directory named by the
 * masejati.server.data system property. The before and after hooks save and restore that property
 * and stop any started server, so a test can point the server at its own files without affecting
 * the next test. openAwesomeApps builds the screen and waits for its progress layout to hide
 * before any view is checked.
 */
package com.zenlatia.masejati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlatia.masejati.ui.activity.AwesomeAppsActivity;
import com.zenlatia.masejati.ui.activity.MainActivity;
import com.zenlatia.masejati.utils.PrefManager;
import com.zenlatia.masejati.utils.UIUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.file.Files;
import java.util.Collection;

import stubserver.AppServer;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/** Our awesome apps: the showcase, the list from the app's server, and its empty and error states. */
@RunWith(RobolectricTestRunner.class)
public class AwesomeAppsTest extends TestSupport {

    /**
     * Set when a test starts a server, and set back to null when the test stops it itself, so
     * stopServer does not stop it twice.
     */
    AppServer server;
    String serverData;

    @Before
    public void keepServerData() {
        // May be null when nothing was set beforehand.
        serverData = System.getProperty("masejati.server.data");
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
        // A null saved value means clearing the property, since System.setProperty rejects a null
        // value.
        if (serverData == null) System.clearProperty("masejati.server.data");
        else System.setProperty("masejati.server.data", serverData);
    }

    static Intent nextStarted() {
        // Pops the next recorded activity start. Each call consumes one, so a call with nothing
        // left returns null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static AwesomeAppsActivity openAwesomeApps() {
        AwesomeAppsActivity activity = Robolectric.buildActivity(AwesomeAppsActivity.class).setup().get();
        // The progress layout hides when the load ends, whatever its outcome. idle then lets the
        // list lay out its rows.
        await(() -> activity.layoutProgressWait.getVisibility() == View.GONE);
        idle();
        return activity;
    }

    @Test
    public void showcaseThenListWithDownloadAndShare() throws Exception {
        MainActivity main = DrawerTest.openMain();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.item_awesome_apps));
        Collection<MaterialShowcaseView> showcases = UIUtils.findChildrenByClass(
                (ViewGroup) main.getWindow().getDecorView(), MaterialShowcaseView.class);
        // The first tap shows exactly one showcase and starts nothing until its button is pressed.
        assertEquals(1, showcases.size());
        assertNull(nextStarted());
        // Clicking the showcase's first Button both opens the screen and records the showcase as
        // learned.
        UIUtils.findChildrenByClass(showcases.iterator().next(), Button.class).iterator().next().performClick();
        assertEquals(AwesomeAppsActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(PrefManager.getInstance(main).getPreferences("showcase_awesome_apps_learned", false));

        // learned: the next tap opens the screen at once
        main.onOptionsItemSelected(new RoboMenuItem(R.id.item_awesome_apps));
        assertEquals(AwesomeAppsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Serves the default data, since the property was left as found.
        server = AppServer.start(AppServer.DEFAULT_PORT);
        AwesomeAppsActivity activity = openAwesomeApps();
        assertEquals(View.VISIBLE, activity.listView.getVisibility());
        assertEquals(View.GONE, activity.layoutEmpty.getVisibility());
        // The default data has three entries. Row 0 is checked field by field.
        assertEquals(3, activity.listView.getAdapter().getCount());
        View row = activity.listView.getChildAt(0);
        assertEquals("حكم وأمثال", ((TextView) row.findViewById(R.id.card_awesome_apps_title)).getText().toString());
        assertEquals("حكم وأمثال عربية قصيرة",
                ((TextView) row.findViewById(R.id.card_awesome_apps_desc)).getText().toString());
        ImageView image = row.findViewById(R.id.card_awesome_apps_image);
        // The image arrives asynchronously from the server.
        await(() -> image.getDrawable() != null);

        row.findViewById(R.id.card_awesome_apps_action_download).performClick();
        // Download opens the store by market URI. Share instead ends its text with the web URL of
        // the same package.
        assertEquals("market://details?id=com.example.hikam", nextStarted().getDataString());
        row.findViewById(R.id.card_awesome_apps_action_share).performClick();
        String text = nextStarted().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("حكم وأمثال")
                && text.endsWith("https://play.google.com/store/apps/details?id=com.example.hikam"));
    }

    @Test
    public void emptyListServerErrorAndOfflineShowTheEmptyState() throws Exception {
        // A fresh directory with one awesome_apps.json, rewritten between steps, lets each
        // response change without restarting the server.
        File data = Files.createTempDirectory("awesome").toFile();
        data.deleteOnExit();
        File json = new File(data, "awesome_apps.json");
        Files.write(json.toPath(), "{\"info\":[]}".getBytes("UTF-8"));
        System.setProperty("masejati.server.data", data.getPath());
        server = AppServer.start(AppServer.DEFAULT_PORT);

        // an empty list: empty state, no error
        AwesomeAppsActivity empty = openAwesomeApps();
        assertEquals(View.VISIBLE, empty.layoutEmpty.getVisibility());
        assertEquals(View.GONE, empty.listView.getVisibility());
        assertNull(snackbar(empty));

        // no list at all: the same
        Files.write(json.toPath(), "{}".getBytes("UTF-8"));
        // The same server now answers with an object that has no list, and the screen treats it
        // like an empty list.
        AwesomeAppsActivity none = openAwesomeApps();
        assertEquals(View.VISIBLE, none.layoutEmpty.getVisibility());
        assertNull(snackbar(none));

        // the server answers 404: error snackbar and empty state
        assertTrue(json.delete());
        AwesomeAppsActivity failed = openAwesomeApps();
        assertEquals(View.VISIBLE, failed.layoutEmpty.getVisibility());
        assertEquals(failed.getString(R.string.json_response_msg_unknown_error), snackbar(failed));

        // offline: empty state without asking the server
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see itself as offline. The server is also stopped,
        // so any request would fail and show the snackbar that the last assertion rules out.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        server.stop();
        // Set to null so stopServer does not stop it again.
        server = null;
        AwesomeAppsActivity offline = openAwesomeApps();
        assertEquals(View.VISIBLE, offline.layoutEmpty.getVisibility());
        assertNull(snackbar(offline));
    }
}
