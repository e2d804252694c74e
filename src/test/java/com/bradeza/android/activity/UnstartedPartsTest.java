package com.bradeza.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bradeza.android.Backend;
import com.bradeza.android.fragment.SecondaryMenuFragment;
import com.bradeza.android.fragment.ThreeSixtyVideosPageFragment;
import com.fennelin.bradeza.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Parts nothing in the app starts, each started as Android (or the app's own show call) would. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedPartsTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private static HomePageActivity home() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertTrue(Backend.waitFor(() -> Backend.findText(home.getWindow().getDecorView(), "Live: election day as it happens") != null, 20000));
        return home;
    }

    @Test
    public void theThreeSixtyPageListsTheStandInsVideosAndATapOpensTheOrionPlayer() {
        HomePageActivity home = home();
        ThreeSixtyVideosPageFragment page = new ThreeSixtyVideosPageFragment();
        home.showFragment(page, R.id.fragment_container, "", "threeSixty");
        assertTrue(Backend.waitFor(() -> page.getView() != null && Backend.findText(page.getView(), "Video: inside the solar desalination plant") != null, 20000));
        ListView list = page.getView().findViewById(R.id.list_view);

        list.performItemClick(list.getChildAt(1), 1, 1);

        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals(OrionVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getStringExtra("videoUrl").matches(".*/media/video/200[35]\\.mp4"));
        assertTrue(player.getStringExtra("videoSelfUrl").matches(".*/rest/v1/video/200[35]\\.json"));
    }

    @Test
    public void theSecondaryMenuLoadsSecondaryMenuJsonOnRefresh() throws Exception {
        HomePageActivity home = home();
        SecondaryMenuFragment page = new SecondaryMenuFragment();
        home.showFragment(page, R.id.fragment_container, "", "secondaryMenu");
        assertTrue(Backend.waitFor(() -> page.getView() != null, 20000));
        SwipeRefreshLayout swipe = page.getView().findViewById(R.id.swipe_refresh_view);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();

        RecyclerView items = page.getView().findViewById(R.id.recycler_view);
        // the stand-in's secondary menu: its sections (every section but home)
        assertTrue(Backend.waitFor(() -> items.getAdapter().getItemCount() == 6 && Backend.findText(items, "رياضة") != null, 20000));
    }

    @Test
    public void theConnectionReceiverToastsTheActiveNetworkOnAConnectivityChange() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null, 5000);
        assertTrue(ShadowToast.showedToast("Active Network Type : " + ((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().getTypeName()));
    }
}
