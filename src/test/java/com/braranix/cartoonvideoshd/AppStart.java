/*
 * Starts the app through AppRunner and prints three things: the action bar title, the bottom tabs
 * with the checked one in brackets, and one line per Home item with its title and channel line. It
 * then draws the whole window into target/home.png. Each row is built and bound by hand from the
 * adapter instead of being taken from the laid-out list, so every item prints, including those off
 * screen. The channel line is filled in after binding, so each row waits for it before printing.
 */
package com.braranix.cartoonvideoshd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric: prints what the Home tab shows and saves a picture of it as
 * target/home.png. Run it with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        HomeActivity home = AppRunner.startApp();
        System.out.println("Title: " + home.getSupportActionBar().getTitle());
        Menu tabs = ((BottomNavigationView) home.findViewById(R.id.nav_view)).getMenu();
        StringBuilder names = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.size(); i++) {
            // A checked tab is wrapped in brackets and the others get only a leading space, so the
            // printed line reads like "Tabs: [A] B C".
            names.append(tabs.getItem(i).isChecked() ? " [" : " ").append(tabs.getItem(i).getTitle()).append(tabs.getItem(i).isChecked() ? "]" : "");
        }
        System.out.println(names);
        RecyclerView list = home.findViewById(R.id.recyclerview);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The holder is created with view type 0 and bound straight to position i, which works
            // even for positions the RecyclerView never laid out.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            TextView channel = row.itemView.findViewById(R.id.channelInfo);
            // The channel line gets its text only after binding, so printing at once could show it
            // empty; waitUntil keeps running the main looper until text appears, or fails after 10
            // s.
            AppRunner.waitUntil(() -> channel.getText().length() > 0);
            System.out.println("  " + ((TextView) row.itemView.findViewById(R.id.textView)).getText() + " | " + channel.getText());
        }
        View root = home.getWindow().getDecorView();
        // The decor view has its size only after setup has laid it out, and createBitmap throws on
        // a zero width or height; native graphics mode makes draw put real pixels into the bitmap.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(new File("target/home.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/home.png");
    }
}
