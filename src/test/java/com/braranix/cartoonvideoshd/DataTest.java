/*
 * Checks the repository's writes and queries against the database that the started app uses.
 * Writes run asynchronously, so every check either loops with waitUntil or reads a list through
 * AppRunner.read until the expected change shows. The first test covers inserts that leave stored
 * rows untouched and the trending and search lists. The second covers the oldest-first watch
 * history and removing one entry. The third checks that writes made through the view model and
 * through the repository are seen by the other.
 */
package com.braranix.cartoonvideoshd;

import static com.braranix.cartoonvideoshd.AppRunner.first;
import static com.braranix.cartoonvideoshd.AppRunner.read;
import static com.braranix.cartoonvideoshd.AppRunner.startApp;
import static com.braranix.cartoonvideoshd.AppRunner.titles;
import static com.braranix.cartoonvideoshd.AppRunner.waitUntil;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;

import com.braranix.cartoonvideoshd.entity.Channel;
import com.braranix.cartoonvideoshd.entity.Video;
import com.braranix.cartoonvideoshd.repo.DataRepository;
import com.braranix.cartoonvideoshd.viewModel.MainViewModel;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    private HomeActivity home;
    private DataRepository repository;

    @Before
    public void start() {
        home = startApp();
        repository = home.myRepository;
    }

    @Test
    public void insertKeepsStoredRowsAndListsFollowTheirRules() {
        // The id already exists with another title; the later check that it still reads "The Big
        // Picnic" shows that insert keeps the stored row.
        repository.insert(new Video("sT0aPicnic1", "Renamed", 1, 1, 0, false));
        repository.insert(new Video("newVideo001", "A New Toon", 50001, 4, 0, false));
        // The third values 50001 and 50000 sit on either side of the trending cutoff: in the
        // expected trending list, which is in title order, "A New Toon" appears and "Exactly
        // Fifty" does not.
        repository.insert(new Video("newVideo002", "Exactly Fifty", 50000, 4, 0, false));
        repository.insert(new Channel(4, "New Channel", "https://img.example/channels/new.jpg", 5, false));
        // Waiting until channel 4 lists both new videos makes sure the inserts have run before the
        // reads below.
        waitUntil(() -> read(repository.getAllVideo(4)).size() == 2);
        assertEquals("New Channel", first(repository.getChannel(4)).getName());
        assertEquals("The Big Picnic", first(repository.getVideo("sT0aPicnic1")).getTitle());
        assertEquals(Arrays.asList("A New Toon", "Gears and Giggles", "Rainy Day Rescue", "The Big Picnic", "The Lantern Festival", "The Snack Machine"),
                titles(read(repository.getTrendingVideo())));
        // Search matches a fragment anywhere inside a title, so "ite" finds only "Kites Over the
        // Hill".
        assertEquals(Arrays.asList("Kites Over the Hill"), titles(read(repository.getSearchVideo("ite"))));
    }

    @Test
    public void historyListsWatchesOldestFirstAndRemoveClearsOne() throws InterruptedException {
        repository.updateVideoView("rBpLGears07");
        waitUntil(() -> read(repository.getHistoryVideo()).size() == 1);
        // The pause separates the two watches in time, so the oldest-first order asserted below
        // cannot rest on a tie.
        Thread.sleep(5);
        repository.updateVideoView("mRbTCarrt05");
        waitUntil(() -> read(repository.getHistoryVideo()).size() == 2);
        assertEquals(Arrays.asList("Gears and Giggles", "Carrot Moon"), titles(read(repository.getHistoryVideo())));
        // The view model is scoped to the fragment now shown; removing through it must clear the
        // entry that the repository's history lists.
        MainViewModel viewModel = new ViewModelProvider(AppRunner.shown(home)).get(MainViewModel.class);
        viewModel.removeVideoView("rBpLGears07");
        waitUntil(() -> titles(read(repository.getHistoryVideo())).equals(Arrays.asList("Carrot Moon")));
    }

    @Test
    public void viewModelAndRepositoryWriteTheSameDatabase() {
        MainViewModel viewModel = new ViewModelProvider(AppRunner.shown(home)).get(MainViewModel.class);
        viewModel.updateFavorite(true, "mRbTLantn04");
        waitUntil(() -> titles(read(repository.getFavoriteVideo())).equals(Arrays.asList("The Lantern Festival")));
        repository.updateChannelSubscribe(true, 1);
        // Subscribing through the repository must reach the view model's channel flow, whose first
        // emission is read again on each loop until it holds one channel.
        waitUntil(() -> first(viewModel.channelListLiveData()).size() == 1);
        assertEquals("Sunny Toons", first(viewModel.channelListLiveData()).get(0).getName());
        assertEquals(3, read(viewModel.videoListLiveData(1)).size());
    }
}
