/*
 * Starts the app on the Home tab and checks its list and the activity around it. The rows must
 * match the database's videos and carry a channel line, and a refresh must keep one observed list.
 * Taps on a row and on its channel must navigate with the right argument, and the row menu must
 * mark a favourite or share the link. Back must show an exit dialog, and only the menu tab may
 * show the up arrow. setUp keeps the first laid-out row and the adapter's first video, and the
 * tests use them as the same item.
 */
package com.braranix.cartoonvideoshd;

import static com.braranix.cartoonvideoshd.AppRunner.nav;
import static com.braranix.cartoonvideoshd.AppRunner.observedLists;
import static com.braranix.cartoonvideoshd.AppRunner.read;
import static com.braranix.cartoonvideoshd.AppRunner.startApp;
import static com.braranix.cartoonvideoshd.AppRunner.titles;
import static com.braranix.cartoonvideoshd.AppRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.braranix.cartoonvideoshd.adapter.ItemAdapter;
import com.braranix.cartoonvideoshd.entity.Video;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private HomeActivity home;
    private RecyclerView list;
    private View row;
    private Video video;

    @Before
    public void start() {
        home = startApp();
        list = home.findViewById(R.id.recyclerview);
        // startApp only waits for the adapter to hold nine items; the first child is expected to
        // be laid out by then and to show adapter item 0.
        row = list.getChildAt(0);
        video = ((ItemAdapter) list.getAdapter()).getItems().get(0);
    }

    @Test
    public void listsEveryVideoWithItsChannelLine() throws Exception {
        List<String> shown = titles(list);
        // Compared as sets, so the test checks that both hold the same titles without requiring
        // the shown order to match getAllVideo's order.
        assertEquals(new HashSet<>(titles(read(home.myRepository.getAllVideo()))), new HashSet<>(shown));
        TextView channel = row.findViewById(R.id.channelInfo);
        waitUntil(() -> channel.getText().length() > 0);
        String name = AppRunner.first(home.myRepository.getChannel(video.getChannel())).getName();
        // The line must be the channel name, " - ", a count of digits, dots or commas with an
        // optional k or M, then " views", for example "Sunny Toons - 1.2M views".
        assertTrue(channel.getText().toString(), channel.getText().toString().matches(name + " - [0-9.,]+[kM]? views"));
        AppRunner.refresh(home.findViewById(R.id.homeSwipe));
        // The refresh reloads the list, so the test waits for nine titles again before counting; a
        // result of 1 means refreshing left no second list observed.
        waitUntil(() -> titles(list).size() == 9);
        assertEquals(1, observedLists(home));
    }

    @Test
    public void rowTapOpensTheVideoAndChannelTapOpensTheChannel() {
        View channel = row.findViewById(R.id.channelInfo);
        // The channel line's click listener is set only after binding, so an earlier tap would do
        // nothing.
        waitUntil(channel::hasOnClickListeners);
        channel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.channelFragment, nav(home).getCurrentDestination().getId());
        assertEquals(video.getChannel(), nav(home).getCurrentBackStackEntry().getArguments().getInt("channelId"));
        nav(home).popBackStack();
        // Home's view may be rebuilt when it comes back, so the list is looked up again instead of
        // using the field, which may point at the old view.
        waitUntil(() -> home.findViewById(R.id.recyclerview) != null && ((RecyclerView) home.findViewById(R.id.recyclerview)).getChildCount() > 0);
        RecyclerView again = home.findViewById(R.id.recyclerview);
        Video first = ((ItemAdapter) again.getAdapter()).getItems().get(0);
        // Returning to Home must not add a second observer of its list.
        assertEquals(1, observedLists(home));
        // Tapping the row body opens the player and passes the video id as the "id" argument.
        again.getChildAt(0).findViewById(R.id.linearLayout).performClick();
        assertEquals(R.id.playFragment, nav(home).getCurrentDestination().getId());
        assertEquals(first.getId(), nav(home).getCurrentBackStackEntry().getArguments().getString("id"));
    }

    @Test
    public void rowMenuMarksFavouriteOrSharesTheLink() {
        row.findViewById(R.id.contextMenuButton).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's listener is called directly with the item, as a tap on it would call it.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.favorite));
        assertEquals("Video added to Favorite", ShadowToast.getTextOfLatestToast());
        // The toast shows at once, but the favourite write is asynchronous, so the favourite list
        // is polled.
        waitUntil(() -> titles(read(home.myRepository.getFavoriteVideo())).contains(video.getTitle()));

        row.findViewById(R.id.contextMenuButton).performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.share));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps a share intent whose text is the watch URL built from the video id.
        assertEquals("https://www.youtube.com/watch?v=" + video.getId(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backOnHomeAsksBeforeClosing() {
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.dialog.isShowing());
        // No ad has loaded, so the dialog's ad container has no children.
        assertEquals(0, ((ViewGroup) home.dialog.findViewById(R.id.nativeAdLayout)).getChildCount());
        home.dialog.findViewById(R.id.no).performClick();
        assertFalse(home.dialog.isShowing());
        // "No" keeps the activity open; a second back opens the dialog again, and "Yes" finishes
        // the activity.
        assertFalse(home.isFinishing());
        home.getOnBackPressedDispatcher().onBackPressed();
        home.dialog.findViewById(R.id.yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void topLevelTabsShowNoUpArrowAndUpLeavesInnerScreens() {
        BottomNavigationView tabs = home.findViewById(R.id.nav_view);
        for (int tab : new int[]{R.id.navigation_dashboard, R.id.navigation_trending, R.id.navigation_recent, R.id.navigation_home}) {
            tabs.setSelectedItemId(tab);
            assertEquals(tab, nav(home).getCurrentDestination().getId());
            // None of these four tabs may show the up arrow, so the DISPLAY_HOME_AS_UP bit must be
            // clear after each switch.
            assertEquals(0, home.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        }
        // The menu tab is the one that shows the up arrow, and going up from it must land on Home.
        tabs.setSelectedItemId(R.id.navigation_menu);
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, home.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertTrue(home.onSupportNavigateUp());
        assertEquals(R.id.navigation_home, nav(home).getCurrentDestination().getId());
    }
}
