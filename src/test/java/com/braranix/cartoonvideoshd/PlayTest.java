/*
 * Before each test, opens the player page for "The Big Picnic" on top of Home and waits until its
 * title is filled. The tests check the favourite toggle from either control, shortened view
 * counts, and sharing. They also cover the dark-mode switch that restarts through SplashActivity,
 * the sleep timer, and back both with and without a ready interstitial. The last test plays the
 * video, checks the watch history, and enters and leaves the full-screen player. The timer flag
 * lives in HomeActivity's companion and night mode is set for the whole process, so reset turns
 * both back after each test and later tests do not inherit them.
 */
package com.braranix.cartoonvideoshd;

import static com.braranix.cartoonvideoshd.AppRunner.nav;
import static com.braranix.cartoonvideoshd.AppRunner.read;
import static com.braranix.cartoonvideoshd.AppRunner.startApp;
import static com.braranix.cartoonvideoshd.AppRunner.titles;
import static com.braranix.cartoonvideoshd.AppRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.braranix.cartoonvideoshd.fragment.OnlinePlayerFragment;
import com.braranix.cartoonvideoshd.fragment.PlayFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private HomeActivity home;

    @Before
    public void openTheBigPicnic() {
        home = startApp();
        Bundle args = new Bundle();
        args.putString("id", "sT0aPicnic1");
        nav(home).navigate(R.id.playFragment, args);
        // The title comes from a database read on another thread, so the test waits until it has
        // text rather than until the view exists.
        waitUntil(() -> home.findViewById(R.id.tvTitle) != null && ((TextView) home.findViewById(R.id.tvTitle)).getText().length() > 0);
    }

    @After
    public void reset() {
        HomeActivity.Companion.setTimerOn(false);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    private int icon(int id) {
        // Returns the resource id that the icon's drawable was created from, which tells the
        // active and inactive images apart.
        return shadowOf(((ImageView) home.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheVideoAndTogglesFavourite() {
        assertEquals("The Big Picnic", ((TextView) home.findViewById(R.id.tvTitle)).getText());
        assertEquals("1.2M views", ((TextView) home.findViewById(R.id.tvViews)).getText());
        assertEquals(R.drawable.ic_baseline_favorite_border_24, icon(R.id.fabIcon));
        home.findViewById(R.id.fabIcon).performClick();
        // The icon swaps at once, while the favourite is written asynchronously, so the list is
        // polled for the title.
        assertEquals(R.drawable.ic_baseline_favorite_border_24_active, icon(R.id.fabIcon));
        waitUntil(() -> titles(read(home.myRepository.getFavoriteVideo())).contains("The Big Picnic"));
        // The text control toggles the same flag, so a single tap on it clears the favourite that
        // the icon set.
        home.findViewById(R.id.favoriteTv).performClick();
        assertEquals(R.drawable.ic_baseline_favorite_border_24, icon(R.id.fabIcon));
        waitUntil(() -> read(home.myRepository.getFavoriteVideo()).isEmpty());
    }

    @Test
    public void viewCountsAreShortenedFromAThousandUp() {
        PlayFragment page = AppRunner.shown(home);
        // Counts below 1000 are kept as they are; from 1000 up they get one decimal and a suffix,
        // so 1000 shows as 1.0k and Integer.MAX_VALUE, 2147483647, rounds to 2.1B.
        assertEquals("0", page.prettyCount(0));
        assertEquals("999", page.prettyCount(999));
        assertEquals("1.0k", page.prettyCount(1000));
        assertEquals("2.1B", page.prettyCount(Integer.MAX_VALUE));
    }

    @Test
    public void sharesTheLinkAndDarkModeRestartsThroughSplash() {
        home.findViewById(R.id.shareTv).performClick();
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.youtube.com/watch?v=sT0aPicnic1", share.getStringExtra(Intent.EXTRA_TEXT));
        // This icon turns night mode on: it stores MODE_NIGHT_YES under "mode" in the "mode"
        // preferences, sets it as the default night mode, and restarts the app through
        // SplashActivity.
        home.findViewById(R.id.adIcon2).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, home.getSharedPreferences("mode", Context.MODE_PRIVATE).getInt("mode", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(SplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sleepTimerStartsFromTheDialogAndClosesTheApp() {
        home.findViewById(R.id.timerIcon).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(2);
        // The dialog echoes the seek bar, so progress 2 shows as "2".
        assertEquals("2", ((TextView) dialog.findViewById(R.id.timeTv)).getText());
        dialog.findViewById(R.id.startBtn).performClick();
        assertTrue(HomeActivity.Companion.isTimerOn());
        assertEquals(R.drawable.ic_baseline_timer_24_active, icon(R.id.timerIcon));
        // After one minute of the two-minute timer the activity is still open; the second minute
        // makes the timer finish it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(home.isFinishing());
    }

    @Test
    public void timerTapWhileOnCancelsIt() {
        // startTimer(1) turns the timer on without the dialog; a tap on the icon while it is on
        // cancels it, and two minutes of idling confirm that nothing finishes the activity.
        home.startTimer(1);
        home.findViewById(R.id.timerIcon).performClick();
        assertFalse(HomeActivity.Companion.isTimerOn());
        assertEquals(R.drawable.ic_baseline_timer_24, icon(R.id.timerIcon));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertFalse(home.isFinishing());
    }

    @Test
    public void backWithNoAdLoadedGoesUp() {
        // An empty ad container means no native ad has loaded, and back then goes straight up to
        // Home.
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.nativeAdLayout)).getChildCount());
        home.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(R.id.navigation_home, nav(home).getCurrentDestination().getId());
    }

    @Test
    public void backShowsAReadyInterstitialAndGoesUpWhenItCloses() throws Exception {
        PlayFragment page = AppRunner.shown(home);
        boolean[] shown = {false};
        // The page's interstitial field is replaced by reflection with one whose isReady returns
        // true and whose showAd only records the call.
        Field ad = PlayFragment.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        ad.set(page, new MaxInterstitialAd("ready", home) {
            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void showAd() {
                shown[0] = true;
            }
        });
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shown[0]);
        // While the ad shows, the page stays; going up happens only when onAdHidden is called.
        assertEquals(R.id.playFragment, nav(home).getCurrentDestination().getId());
        // A proxy whose handler returns null for every call supplies the MaxAd argument; after it,
        // the page goes up to Home.
        page.onAdHidden((MaxAd) Proxy.newProxyInstance(MaxAd.class.getClassLoader(), new Class<?>[]{MaxAd.class}, (proxy, method, values) -> null));
        assertEquals(R.id.navigation_home, nav(home).getCurrentDestination().getId());
    }

    @Test
    public void playRecordsTheWatchAndTheFullScreenPlayerRestoresOnBack() {
        // Play opens the online player with the id as "videoId" and records a watch, which then
        // shows in the history list.
        home.findViewById(R.id.playIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("sT0aPicnic1", nav(home).getCurrentBackStackEntry().getArguments().getString("videoId"));
        waitUntil(() -> titles(read(home.myRepository.getHistoryVideo())).contains("The Big Picnic"));

        OnlinePlayerFragment player = AppRunner.shown(home);
        // Entering full screen must turn the activity to landscape and set the fullscreen system
        // UI flag.
        player.getBinding().youtubePlayerView.enterFullScreen();
        assertTrue(home.isInFullScreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.getRequestedOrientation());
        assertTrue((home.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        // The first back only leaves full screen and clears the flag; the second back returns to
        // PlayFragment and asks for portrait.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(player.getBinding().youtubePlayerView.isFullScreen());
        assertEquals(0, home.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.getRequestedOrientation());
        assertTrue(AppRunner.shown(home) instanceof PlayFragment);
    }
}
