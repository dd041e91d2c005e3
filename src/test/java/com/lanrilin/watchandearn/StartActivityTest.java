/*
 * Robolectric tests that drive the home screen through its views. Each test gets a resumed
 * StartActivity, clicks a view and reads the intent Robolectric recorded instead of launching it,
 * building any target screen itself from that intent. Stored coins go straight into the file
 * SharedPref reads.
 */
package com.lanrilin.watchandearn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.*;

import com.lanrilin.watchandearn.Activity.*;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** The home screen and the screens it opens besides the video lists. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * This is what started() gives for the rate link: an implicit intent's action and data joined
     * by a space.
     */
    static final String RATE = "android.intent.action.VIEW market://details?id=com.lanrilin.watchandearn";
    /**
     * JUnit makes a new instance per test, so each test gets its own home screen, already resumed.
     */
    ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
    StartActivity activity = controller.get();

    static String coins(Activity screen) {
        return ((TextView) screen.findViewById(R.id.statusPoint)).getText().toString();
    }

    String started() {
        // Pops the oldest unread start, so each call consumes one; with none it gives null and the
        // next line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    String clicked(int id) {
        activity.findViewById(id).performClick();
        return started();
    }

    @Test
    public void homeAndPayoutShowStoredCoins() {
        assertTrue(activity.getApplication() instanceof RewardApp);
        assertEquals("0", coins(activity));
        assertEquals("0", coins(Robolectric.setupActivity(PayoutActivity.class)));
        // commit writes synchronously, so the value is there before the screens read it.
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit().putInt("coins", 42).commit();
        // The home count must refresh on pause and resume, while a new PayoutActivity reads it
        // when created.
        controller.pause().resume();
        assertEquals("42", coins(activity));
        assertEquals("42", coins(Robolectric.setupActivity(PayoutActivity.class)));
    }

    @Test
    public void buttonsOpenTheirScreens() {
        assertEquals(PayoutActivity.class.getName(), clicked(R.id.payout));
        assertEquals(LatestActivity.class.getName(), clicked(R.id.latestVideo));
        assertEquals(PopularActivity.class.getName(), clicked(R.id.trendingVideo));
        assertEquals(DownloadActivity.class.getName(), clicked(R.id.downloadVideo));
        assertEquals(RATE, clicked(R.id.rateApp));
        activity.findViewById(R.id.shareApp).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.lanrilin.watchandearn"));
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Runs queued main-thread tasks, such as posted ad-load callbacks, before back is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // One child: the native ad view rendered into the container.
        assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.native_ad_container)).getChildCount());
        dialog.findViewById(R.id.btnYes).performClick();
        // Yes must close the dialog and start the rate intent without finishing the screen.
        assertFalse(dialog.isShowing() || activity.isFinishing());
        assertEquals(RATE, started());
        // The earlier dialog reference is clicked again, so the screen must reuse one dialog
        // across back presses.
        activity.onBackPressed();
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedVideosAreListedAndTapPlaysOne() throws Exception {
        DownloadActivity saved = Robolectric.setupActivity(DownloadActivity.class);
        assertEquals(0, ((RecyclerView) saved.findViewById(R.id.listSaved)).getAdapter().getItemCount());
        File folder = saved.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        new File(folder, "a.mp4").createNewFile();
        new File(folder, "b.mp4").createNewFile();
        // A new screen is needed, since DownloadActivity reads the folder only in onCreate.
        saved = Robolectric.setupActivity(DownloadActivity.class);
        RecyclerView list = saved.findViewById(R.id.listSaved);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(saved).getNextStartedActivity();
        VideoView view = Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get().findViewById(R.id.videoView);
        // Only the folder is checked, because listFiles order decides which file row 0 holds.
        assertTrue(shadowOf(view).getVideoPath().startsWith(folder.getPath()));
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
    }
}
