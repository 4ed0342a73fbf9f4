package com.braranix.cartoonvideoshd;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braranix.cartoonvideoshd.adapter.ItemAdapter;
import com.braranix.cartoonvideoshd.entity.Video;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.robolectric.Robolectric;

/**
 * Starts the app the way Android does (MyApp, the launcher SplashActivity, then the HomeActivity it
 * opens) and waits for what the app's background threads write.
 */
public final class AppRunner {
    private AppRunner() {
    }

    /** Starts SplashActivity, follows it to HomeActivity and waits until the Home tab lists the catalogue. */
    public static HomeActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 9);
        return home;
    }

    /** Runs the main looper until the condition holds, letting the database threads work between checks. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // A few milliseconds of the main looper's clock let the frames that lay out views run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static NavController nav(HomeActivity home) {
        return Navigation.findNavController(home, R.id.nav_host_fragment);
    }

    /** The fragment that the navigation host shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(HomeActivity home) {
        return (T) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Navigates to a destination and lets it create its view. */
    public static <T extends Fragment> T open(HomeActivity home, int destination) {
        nav(home).navigate(destination);
        shadowOf(Looper.getMainLooper()).idle();
        return shown(home);
    }

    /** What a repository list holds now, once its first query has run. */
    public static <T> T read(LiveData<T> live) {
        List<T> values = new ArrayList<>();
        Observer<T> observer = values::add;
        live.observeForever(observer);
        waitUntil(() -> !values.isEmpty());
        live.removeObserver(observer);
        return values.get(0);
    }

    /** The first value a flow emits, such as a channel as the database holds it now. */
    public static <T> T first(Flow<T> flow) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(flow, continuation));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Does what a pull on the swipe-refresh layout does. */
    public static void refresh(SwipeRefreshLayout layout) {
        ((SwipeRefreshLayout.OnRefreshListener) field(layout, SwipeRefreshLayout.class, "mListener")).onRefresh();
    }

    /** How many database lists are observed now; a screen observes each list that it shows once. */
    public static int observedLists(HomeActivity home) {
        return ((Set<?>) field(field(tracker(home), "mInvalidationLiveDataContainer"), "mLiveDataSet")).size();
    }

    /** How many flows of a table are collected now, such as the channel line of each list row. */
    @SuppressWarnings("unchecked")
    public static int collectors(HomeActivity home, String table) {
        Iterable<Map.Entry<InvalidationTracker.Observer, ?>> observers = (Iterable<Map.Entry<InvalidationTracker.Observer, ?>>) field(tracker(home), "mObserverMap");
        int count = 0;
        synchronized (observers) {
            for (Map.Entry<InvalidationTracker.Observer, ?> observer : observers) {
                if (Arrays.asList((String[]) field(observer.getKey(), InvalidationTracker.Observer.class, "mTables")).contains(table)) {
                    count++;
                }
            }
        }
        return count;
    }

    private static InvalidationTracker tracker(HomeActivity home) {
        return ((RoomDatabase) field(field(home.myRepository, "videosDao"), "__db")).getInvalidationTracker();
    }

    private static Object field(Object owner, String name) {
        return field(owner, owner.getClass(), name);
    }

    private static Object field(Object owner, Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The titles an ItemAdapter list holds, in the order shown. */
    public static List<String> titles(RecyclerView list) {
        return titles(((ItemAdapter) list.getAdapter()).getItems());
    }

    public static List<String> titles(List<Video> videos) {
        List<String> titles = new ArrayList<>();
        for (Video video : videos) {
            titles.add(video.getTitle());
        }
        return titles;
    }
}
