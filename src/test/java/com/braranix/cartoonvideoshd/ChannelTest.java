/*
 * Before each test, opens channel 1 on top of the Home tab and waits until its header and video
 * list are filled, since both arrive from background reads. The tests then check the header texts
 * and list, that a refresh still leaves one observed list, and the subscribe button. That button
 * subscribes at once but unsubscribes only after a confirming dialog, and the stored flag follows
 * it. They also cover going from channel page to channel page and back, and that the banner blur
 * mixes neighbouring pixels.
 */
package com.braranix.cartoonvideoshd;

import static com.braranix.cartoonvideoshd.AppRunner.first;
import static com.braranix.cartoonvideoshd.AppRunner.nav;
import static com.braranix.cartoonvideoshd.AppRunner.startApp;
import static com.braranix.cartoonvideoshd.AppRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    private HomeActivity home;

    @Before
    public void openSunnyToons() {
        home = startApp();
        Bundle args = new Bundle();
        args.putInt("channelId", 1);
        nav(home).navigate(R.id.channelFragment, args);
        // Checking only that the recycler exists would race the header, so the wait also requires
        // text in both the video count and the name.
        waitUntil(() -> home.findViewById(R.id.channelRecycler) != null && text(R.id.tvVideo).length() > 0 && text(R.id.name).length() > 0);
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheChannelAndItsVideos() throws Exception {
        assertEquals("Sunny Toons", text(R.id.name));
        assertEquals("120500 subscriber", text(R.id.tvSubscriber));
        assertEquals("3 videos", text(R.id.tvVideo));
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.channelRecycler)).getAdapter().getItemCount());
        AppRunner.refresh(home.findViewById(R.id.channelsrl));
        // A screen observes each list it shows once, so the count must still be 1 after a refresh;
        // a refresh that left its old observer registered would make it 2.
        assertEquals(1, AppRunner.observedLists(home));
    }

    @Test
    public void subscribeAtOnceAndUnsubscribeAfterAsking() {
        Button subscribe = home.findViewById(R.id.btnSubscriber);
        assertEquals("Subscribe", subscribe.getText());
        subscribe.performClick();
        assertEquals("Subscribed", subscribe.getText());
        // The button text changes at once, but the stored flag is written on another thread, so
        // each loop reads the channel flow afresh until it reports subscribed.
        waitUntil(() -> first(home.myRepository.getChannel(1)).isSubscribe());

        subscribe.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unsubscribe from Sunny Toons", Shadows.shadowOf(ask).getMessage().toString());
        // The negative button keeps the subscription, so the text must stay Subscribed; idling the
        // main looper lets the dialog's click handling finish before the check.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Subscribed", subscribe.getText());
        subscribe.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Subscribe", subscribe.getText());
        waitUntil(() -> !first(home.myRepository.getChannel(1)).isSubscribe());
    }

    @Test
    public void channelTapOnTheChannelPageAndBackButton() {
        RecyclerView videos = home.findViewById(R.id.channelRecycler);
        // Row logos get their click listener only after the list binds them, so tapping before a
        // listener exists would do nothing.
        waitUntil(() -> videos.getChildCount() > 0 && videos.getChildAt(0).findViewById(R.id.channelLogo).hasOnClickListeners());
        videos.getChildAt(0).findViewById(R.id.channelLogo).performClick();
        // Tapping a logo on the channel page pushes another channel page, so the back stack holds
        // two channel entries; the two back taps below then end on Home.
        assertEquals(2, nav(home).getBackStack().stream().filter(entry -> entry.getDestination().getId() == R.id.channelFragment).count());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.btnBack).performClick();
        home.findViewById(R.id.btnBack).performClick();
        assertEquals(R.id.navigation_home, nav(home).getCurrentDestination().getId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bannerBlurMixesNeighbouringPixels() {
        // The left half is black and the right half white, so the centre pixel at x = 32 starts
        // pure white (red 255). A red value strictly between 30 and 225 shows that black from the
        // left has spread across the edge.
        Bitmap banner = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                banner.setPixel(x, y, x < 32 ? Color.BLACK : Color.WHITE);
            }
        }
        Bitmap blurred = new BlurTransformation(home).transform(com.bumptech.glide.Glide.get(home).getBitmapPool(), banner, 64, 64);
        int middle = Color.red(blurred.getPixel(blurred.getWidth() / 2, blurred.getHeight() / 2));
        assertTrue(String.valueOf(middle), middle > 30 && middle < 225);
    }
}
