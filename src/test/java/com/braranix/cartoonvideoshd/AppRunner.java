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

import com.braranix.cartoonvideoshd.repo.DataRepository;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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

    /** The titles of the videos a repository list holds now, once its first query has run. */
    public static <T> T read(LiveData<T> live) {
        List<T> values = new ArrayList<>();
        Observer<T> observer = values::add;
        live.observeForever(observer);
        waitUntil(() -> !values.isEmpty());
        live.removeObserver(observer);
        return values.get(0);
    }

    public static DataRepository repository(HomeActivity home) {
        return home.myRepository;
    }
}
