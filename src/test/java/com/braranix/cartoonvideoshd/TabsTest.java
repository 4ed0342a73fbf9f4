/*
 * Robolectric tests that drive HomeActivity's bottom navigation through the trending,
 * subscriptions, library and menu tabs, checking the rows each list shows, where clicks navigate
 * and which intents they start. Each test gets a fresh activity from @Before; select switches tabs
 * and idles the main looper so views exist before lookups. Several tests refresh a tab's swipe
 * layout and then expect observedLists to keep the same count, so repeated refreshes or returning
 * to a tab must not change it.
 */
package com.braranix.cartoonvideoshd;

import static com.braranix.cartoonvideoshd.AppRunner.nav;
import static com.braranix.cartoonvideoshd.AppRunner.observedLists;
import static com.braranix.cartoonvideoshd.AppRunner.read;
import static com.braranix.cartoonvideoshd.AppRunner.startApp;
import static com.braranix.cartoonvideoshd.AppRunner.titles;
import static com.braranix.cartoonvideoshd.AppRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.braranix.cartoonvideoshd.fragment.FavoriteFragment;
import com.braranix.cartoonvideoshd.fragment.HistoryFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.stream.IntStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    private HomeActivity home;
    private BottomNavigationView tabs;

    @Before
    public void start() {
        home = startApp();
        tabs = home.findViewById(R.id.nav_view);
    }

    /**
     * Idling the main looper lets the navigation's fragment transaction run, so findViewById finds
     * the new tab's views.
     */
    private void select(int tab) {
        tabs.setSelectedItemId(tab);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void lightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void trendingListsVideosAboveFiftyThousandViewsAndRefreshListsAll() throws Exception {
        select(R.id.navigation_trending);
        RecyclerView list = home.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(Arrays.asList("Gears and Giggles", "Rainy Day Rescue", "The Big Picnic", "The Lantern Festival", "The Snack Machine"), titles(list));
        // The click navigates away and the pop returns, so the tab's views are rebuilt and the
        // list is looked up again below instead of reusing the old reference.
        list.getChildAt(0).findViewById(R.id.linearLayout).performClick();
        nav(home).popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, observedLists(home));
        RecyclerView again = home.findViewById(R.id.recyclerview);
        // Two refreshes in a row must still leave the list at nine titles and observedLists at
        // one.
        AppRunner.refresh(home.findViewById(R.id.homeSwipe));
        AppRunner.refresh(home.findViewById(R.id.homeSwipe));
        waitUntil(() -> titles(again).size() == 9);
        assertEquals(1, observedLists(home));
    }

    @Test
    public void subscriptionsShowSubscribedChannelsAndTheirVideos() throws Exception {
        // Subscribes to channel 3 and waits for it to read back, so the tab loads with exactly one
        // subscribed channel.
        home.myRepository.updateChannelSubscribe(true, 3);
        waitUntil(() -> AppRunner.first(home.myRepository.getChannel(3)).isSubscribe());
        select(R.id.navigation_dashboard);
        RecyclerView logos = home.findViewById(R.id.logoRecyclerView);
        RecyclerView videos = home.findViewById(R.id.channelVideos);
        waitUntil(() -> videos.getAdapter() != null && logos.getChildCount() == 1);
        // Compared as sets because the order of the channel's videos is not part of what is
        // checked.
        assertEquals(new HashSet<>(Arrays.asList("Gears and Giggles", "Robo Pals in Space", "The Snack Machine")), new HashSet<>(titles(videos)));
        assertEquals("Robo Pals", ((TextView) logos.getChildAt(0).findViewById(R.id.logoTitle)).getText());
        // The channelInfo text is filled after the rows appear, so this waits until every shown
        // row has non-empty text.
        waitUntil(() -> IntStream.range(0, videos.getChildCount()).allMatch(i -> ((TextView) videos.getChildAt(i).findViewById(R.id.channelInfo)).length() > 0));
        // The count of "Channel" collectors before the refresh; the wait below requires the
        // refresh to replace the logo adapter and bring the count back to this value.
        int channelFlows = AppRunner.collectors(home, "Channel");
        RecyclerView.Adapter<?> shownLogos = logos.getAdapter();
        AppRunner.refresh(home.findViewById(R.id.subSrl));
        waitUntil(() -> logos.getAdapter() != shownLogos && AppRunner.collectors(home, "Channel") == channelFlows);
        assertEquals(1, observedLists(home));
        // Clicking the logo opens the channel screen with the channel's id, 3, as its channelId
        // argument.
        logos.getChildAt(0).findViewById(R.id.logo).performClick();
        assertEquals(R.id.channelFragment, nav(home).getCurrentDestination().getId());
        assertEquals(3, nav(home).getCurrentBackStackEntry().getArguments().getInt("channelId"));
    }

    @Test
    public void libraryPagesShowFavouritesAndHistory() throws Exception {
        home.myRepository.updateFavorite(true, "mRbTStars06");
        home.myRepository.updateVideoView("rBpLSpace08");
        // Waits for the first view to be recorded before recording the second.
        waitUntil(() -> read(home.myRepository.getHistoryVideo()).size() == 1);
        // Keeps the two view updates apart in time, so their order in the history list asserted
        // below cannot hinge on a tie.
        Thread.sleep(5);
        home.myRepository.updateVideoView("sT0aKites03");
        select(R.id.navigation_recent);
        ViewPager2 pager = home.findViewById(R.id.myPager);
        TabLayout names = home.findViewById(R.id.tabs);
        assertEquals("Favorite", names.getTabAt(0).getText());
        assertEquals("History", names.getTabAt(1).getText());
        // Both library pages use the historyRecyclerView id, so page() finds each one by its
        // fragment class.
        RecyclerView favourites = page(FavoriteFragment.class);
        waitUntil(() -> favourites.getAdapter() != null && titles(favourites).size() == 1);
        assertEquals("[Counting Stars]", titles(favourites).toString());
        // false switches pages without smooth scrolling; the History page's fragment is then
        // awaited until it exists with a view.
        pager.setCurrentItem(1, false);
        waitUntil(() -> page(HistoryFragment.class) != null);
        RecyclerView history = page(HistoryFragment.class);
        waitUntil(() -> history.getAdapter() != null && titles(history).size() == 2);
        assertEquals("[Robo Pals in Space, Kites Over the Hill]", titles(history).toString());
        // Refreshes each page that holds a favSrl layout; afterwards observedLists is expected to
        // be two.
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page.getView() != null && page.getView().findViewById(R.id.favSrl) != null) {
                AppRunner.refresh(page.getView().findViewById(R.id.favSrl));
            }
        }
        assertEquals(2, observedLists(home));
    }

    /**
     * Returns null while no fragment of the given type has a view, which lets waitUntil poll it.
     */
    private RecyclerView page(Class<? extends Fragment> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.historyRecyclerView);
            }
        }
        return null;
    }

    @Test
    public void menuScreenShowsRecentVideosAndItsRows() throws Exception {
        // One recorded view gives the menu's recent list a single row.
        home.myRepository.updateVideoView("sT0aKites03");
        select(R.id.navigation_menu);
        RecyclerView recent = home.findViewById(R.id.recentRecyclerView);
        waitUntil(() -> recent.getChildCount() == 1);
        assertEquals("Kites Over the Hill", ((TextView) recent.getChildAt(0).findViewById(R.id.logoTitle)).getText());
        // The recent row's click carries the video id as the "id" argument of the destination.
        recent.getChildAt(0).findViewById(R.id.logo).performClick();
        assertEquals("sT0aKites03", nav(home).getCurrentBackStackEntry().getArguments().getString("id"));
        // After popping back, waits for the menu list to be recreated before counting its six
        // rows.
        nav(home).popBackStack();
        waitUntil(() -> home.findViewById(R.id.menuRecycler) != null);
        assertEquals(6, ((RecyclerView) home.findViewById(R.id.menuRecycler)).getAdapter().getItemCount());
        AppRunner.refresh(home.findViewById(R.id.menuSrl));
        assertEquals(1, observedLists(home));

        // Rows 0 to 5 in order start a share chooser, the app's store page, the publisher's store
        // search, a web page, a mail chooser and a dialog.
        menuRow(0).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
        menuRow(1).performClick();
        assertEquals(Uri.parse("market://details?id=com.braranix.cartoonvideoshd"), shadowOf(home).getNextStartedActivity().getData());
        menuRow(2).performClick();
        assertEquals("market://search?q=pub:Braranix", shadowOf(home).getNextStartedActivity().getDataString());
        menuRow(3).performClick();
        assertEquals("https://app-blog.example/page.html", shadowOf(home).getNextStartedActivity().getDataString());
        menuRow(4).performClick();
        // The mail intent is wrapped in a chooser, so it is taken from the chooser's EXTRA_INTENT
        // extra.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@mail.example", mail.getData().getSchemeSpecificPart());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        menuRow(5).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** The menu row at a position, bound as the menu list binds it. */
    private View menuRow(int position) {
        // A fresh holder of view type 0 is created and bound at the position, so any row can be
        // clicked whether or not it is on screen.
        RecyclerView rows = home.findViewById(R.id.menuRecycler);
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter()).bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStore() {
        select(R.id.navigation_menu);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.braranix.cartoonvideoshd"));
        // Only the web URL resolves to an activity; checkActivities(true) makes startActivity
        // throw for intents with no resolving activity, so the store intent fails and the rate row
        // must fall back to the web page.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        shadowOf(home.getApplication()).checkActivities(true);
        menuRow(1).performClick();
        assertEquals(web.getData(), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void darkModeSwitchStoresAndAppliesTheMode() {
        select(R.id.navigation_menu);
        SwitchCompat dark = home.findViewById(R.id.darkModeSwitch);
        // setChecked fires the switch listener at once, which stores MODE_NIGHT_YES under the same
        // "mode" preference that MyApp reads at start and applies it as the default mode.
        dark.setChecked(true);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, home.getSharedPreferences("mode", Context.MODE_PRIVATE).getInt("mode", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
