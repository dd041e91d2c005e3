/*
 * Robolectric tests of the list screens against VideoServer, on the port Api.baseurl names. Each
 * test opens a screen, then pumps the main looper while the request runs off it, until the loading
 * dialog closes. AppUtils.category is static and shared by every screen, so tests that set it rely
 * on stopServer clearing it.
 */
package com.lanrilin.watchandearn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.*;

import com.lanrilin.watchandearn.Activity.*;
import com.lanrilin.watchandearn.Utils.AppUtils;
import com.sun.net.httpserver.*;

import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import server.VideoServer;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    /**
     * A new server per test, so a handler swapped in by one test never reaches the next.
     */
    HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Binding throws if the port is already taken, failing the test before it runs.
        server = VideoServer.start();
    }

    @After
    public void stopServer() {
        // Delay 0 stops at once, without waiting for open exchanges.
        server.stop(0);
        AppUtils.category = "";
    }

    /** Runs the main thread until done, for five seconds at most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // On timeout it returns quietly; callers assert the condition themselves afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // The sleep lets the background request progress; idle then runs what it posted back
            // to the main looper.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the screen, waits for its loading dialog to close and returns its list. */
    static RecyclerView loaded(Class<? extends PopularActivity> screen) throws InterruptedException {
        RecyclerView list = Robolectric.setupActivity(screen).findViewById(R.id.listPopular);
        // Taken right after setup, so it is the dialog the screen opened while loading.
        Dialog dialog = ShadowDialog.getLatestDialog();
        await(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        return list;
    }

    static TextView title(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.lblTitle);
    }

    @Test
    public void popularListsEveryVideoAndUpLeaves() throws Exception {
        RecyclerView list = loaded(PopularActivity.class);
        assertEquals(4, list.getAdapter().getItemCount());
        // The server shuffles this list, so the test can only check that some title is set.
        assertFalse(title(list, 0).getText().toString().isEmpty());
        ImageView image = list.getChildAt(0).findViewById(R.id.image);
        // The thumbnail arrives later from the server's PNG route, so the test waits for a
        // drawable.
        await(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        PopularActivity activity = (PopularActivity) list.getContext();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutConnectionNothingIsFetched() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes AppUtils.hasConnection return false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PopularActivity activity = Robolectric.setupActivity(PopularActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(((RecyclerView) activity.findViewById(R.id.listPopular)).getAdapter());
    }

    @Test
    public void failedOrEmptyReplyClosesDialogWithNoList() throws Exception {
        // A 500 with no body, and a 200 whose JSON has no data array.
        HttpHandler[] replies = {e -> VideoServer.send(e, 500, new byte[0]), e -> VideoServer.send(e, 200, "{}".getBytes())};
        AppUtils.category = "None";
        assertNull(loaded(PopularActivity.class).getAdapter());
        for (HttpHandler reply : replies) {
            // Swaps the handler for every path on the running server without restarting it.
            server.removeContext("/");
            server.createContext("/", reply);
            assertNull(loaded(PopularActivity.class).getAdapter());
        }
    }

    @Test
    public void latestListsCategoryNewestFirstAndTapPlaysVideo() throws Exception {
        AppUtils.category = "Music";
        RecyclerView list = loaded(LatestActivity.class);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Evening concert", title(list, 0).getText());
        assertEquals("Morning song", title(list, 1).getText());
        list.getChildAt(0).performClick();
        // The tap's recorded intent builds the detail screen, since Robolectric does not launch
        // it.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                shadowOf((LatestActivity) list.getContext()).getNextStartedActivity()).setup().get();
        assertEquals("Evening concert", detail.getTitle());
        ShadowVideoView video = shadowOf((VideoView) detail.findViewById(R.id.videoView));
        // The link passes through unchanged from the reply's video_name field.
        assertEquals("http://localhost:8321/evening-concert.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
