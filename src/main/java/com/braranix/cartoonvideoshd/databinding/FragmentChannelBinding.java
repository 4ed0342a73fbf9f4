/*
 * Binds the channel screen layout: a background image and a thumbnail, a back button, the name,
 * subscriber and video texts, a subscribe button, and a swipe-to-refresh list. The private
 * constructor resolves all nine child views from the root at once, and every static factory
 * reaches it through bind.
 */
package com.braranix.cartoonvideoshd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.braranix.cartoonvideoshd.R;

public final class FragmentChannelBinding {
  private final LinearLayout rootView;
  public final ImageView backgroundLayer;
  public final ImageView btnBack;
  public final ImageView channelThumbnail;
  public final TextView name;
  public final TextView tvSubscriber;
  public final TextView tvVideo;
  public final Button btnSubscriber;
  /**
   * findViewById searches the whole tree, so channelRecycler is found whether or not it sits
   * inside this SwipeRefreshLayout.
   */
  public final SwipeRefreshLayout channelsrl;
  public final RecyclerView channelRecycler;

  private FragmentChannelBinding(View v) {
    rootView = (LinearLayout) v;
    backgroundLayer = find(v, R.id.backgroundLayer);
    btnBack = find(v, R.id.btnBack);
    channelThumbnail = find(v, R.id.channelThumbnail);
    name = find(v, R.id.name);
    tvSubscriber = find(v, R.id.tvSubscriber);
    tvVideo = find(v, R.id.tvVideo);
    btnSubscriber = find(v, R.id.btnSubscriber);
    channelsrl = find(v, R.id.channelsrl);
    channelRecycler = find(v, R.id.channelRecycler);
  }

  private static <T extends View> T find(View v, int id) {
    T view = v.findViewById(id);
    // getResourceName turns the numeric id into its resource name for the error message.
    if (view == null) throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    return view;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentChannelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChannelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root even when the root is not
    // attached.
    View root = inflater.inflate(R.layout.fragment_channel, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentChannelBinding bind(View rootView) {
    return new FragmentChannelBinding(rootView);
  }
}
