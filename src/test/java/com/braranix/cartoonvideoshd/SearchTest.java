/*
 * Walks through search from Home in a single test. A search intent received while Home shows does
 * not navigate, and the search icon opens the search page with the bottom tabs hidden. Typed text
 * matches titles in any case, and a later intent fills in the query. Changing the query must keep
 * one observed list and must not add collectors of Channel flows while rows rebind. Finally, the
 * test opens a result, comes back, and leaves search for Home.
 */
package com.braranix.cartoonvideoshd;

import static com.braranix.cartoonvideoshd.AppRunner.nav;
import static com.braranix.cartoonvideoshd.AppRunner.startApp;
import static com.braranix.cartoonvideoshd.AppRunner.titles;
import static com.braranix.cartoonvideoshd.AppRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Test
    public void typingAndSearchIntentsListMatchingTitles() {
        HomeActivity home = startApp();
        Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "lantern");
        // Delivered on Home, the intent leaves the destination unchanged; the same intent is sent
        // again below once the search page is open.
        home.onNewIntent(search);
        assertEquals(R.id.navigation_home, nav(home).getCurrentDestination().getId());
        home.findViewById(R.id.search_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.searchFragment, nav(home).getCurrentDestination().getId());
        assertEquals(View.GONE, home.findViewById(R.id.nav_view).getVisibility());
        RecyclerView results = home.findViewById(R.id.searchRecycler);
        ((SearchView) home.findViewById(R.id.searchview)).setQuery("THE", false);
        // "THE" matches "the" in any case and in any position, which is why "Kites Over the Hill"
        // is listed too.
        waitUntil(() -> new HashSet<>(titles(results)).equals(new HashSet<>(Arrays.asList("The Big Picnic", "The Lantern Festival", "The Snack Machine", "Kites Over the Hill"))));
        ((SearchView) home.findViewById(R.id.searchview)).setQuery("no such toon", true);
        waitUntil(() -> titles(results).isEmpty());

        home.onNewIntent(search);
        assertEquals("lantern", ((SearchView) home.findViewById(R.id.searchview)).getQuery().toString());
        waitUntil(() -> titles(results).equals(Collections.singletonList("The Lantern Festival")));
        assertEquals(1, AppRunner.observedLists(home));
        TextView channel = results.getChildAt(0).findViewById(R.id.channelInfo);
        waitUntil(() -> channel.getText().toString().startsWith("Moon Rabbit Tales"));
        // The number of collected Channel flows is recorded here, so that rebinding the row to
        // another channel can be shown to add none.
        int channelFlows = AppRunner.collectors(home, "Channel");
        ((SearchView) home.findViewById(R.id.searchview)).setQuery("space", false);
        waitUntil(() -> channel.getText().toString().startsWith("Robo Pals") && AppRunner.collectors(home, "Channel") == channelFlows);

        results.getChildAt(0).findViewById(R.id.linearLayout).performClick();
        // The first result for "space" opens the player with "rBpLSpace08" as its id.
        assertEquals("rBpLSpace08", nav(home).getCurrentBackStackEntry().getArguments().getString("id"));
        nav(home).popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        // After coming back from the player, the search page's back button returns to Home.
        home.findViewById(R.id.searchBack).performClick();
        assertEquals(R.id.navigation_home, nav(home).getCurrentDestination().getId());
    }
}
