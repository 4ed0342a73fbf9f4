/*
 * Robolectric tests of app startup: MyApp.onCreate applying a stored night mode, a first start
 * reaching the home tab with nine videos in the repository, and a second start keeping the
 * favourite, viewed video and channel subscription set during the first. The @After method resets
 * the static default night mode so that no test inherits another's theme.
 */
package com.braranix.cartoonvideoshd;

import static com.braranix.cartoonvideoshd.AppRunner.read;
import static com.braranix.cartoonvideoshd.AppRunner.startApp;
import static com.braranix.cartoonvideoshd.AppRunner.titles;
import static com.braranix.cartoonvideoshd.AppRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.braranix.cartoonvideoshd.repo.DataRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void lightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void myAppAppliesTheStoredNightMode() {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        // commit() writes before returning, so onCreate on the next line already reads the stored
        // mode.
        app.getSharedPreferences("mode", Context.MODE_PRIVATE).edit().putInt("mode", AppCompatDelegate.MODE_NIGHT_YES).commit();
        // onCreate is called again by hand because the application was created before the
        // preference existed.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void splashFillsTheDatabaseAndOpensTheHomeTab() {
        HomeActivity home = startApp();
        assertEquals(R.id.navigation_home, AppRunner.nav(home).getCurrentDestination().getId());
        assertEquals(9, read(home.myRepository.getAllVideo()).size());
    }

    @Test
    public void secondStartKeepsFavouritesHistoryAndSubscriptions() {
        DataRepository repository = startApp().myRepository;
        repository.updateFavorite(true, "sT0aPicnic1");
        repository.updateVideoView("mRbTCarrt05");
        repository.updateChannelSubscribe(true, 2);
        // Blocks until channel 2 reads back as subscribed, so the second start sees the stored
        // change instead of racing the write.
        waitUntil(() -> AppRunner.first(repository.getChannel(2)).isSubscribe());

        HomeActivity again = startApp();
        assertEquals(titles(read(again.myRepository.getFavoriteVideo())).toString(), "[The Big Picnic]");
        assertEquals(titles(read(again.myRepository.getHistoryVideo())).toString(), "[Carrot Moon]");
        AppRunner.open(again, R.id.navigation_dashboard);
        RecyclerView logos = again.findViewById(R.id.logoRecyclerView);
        // The adapter is set only once the subscribed channels have loaded, so the item count is
        // read after that.
        waitUntil(() -> logos.getAdapter() != null);
        assertEquals(1, logos.getAdapter().getItemCount());
        assertTrue(AppRunner.first(again.myRepository.getChannel(2)).isSubscribe());
    }
}
