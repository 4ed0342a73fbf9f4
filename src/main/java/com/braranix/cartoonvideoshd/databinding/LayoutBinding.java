/*
 * Binds the generic layout resource, whose LinearLayout root carries an image, a text, a channel
 * logo, channel info and a context menu button. The root is exposed twice, as getRoot and as the
 * linearLayout field. inflate and bind both end in the private constructor, which throws
 * NullPointerException naming any child id that is missing.
 */
package com.braranix.cartoonvideoshd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.braranix.cartoonvideoshd.R;

public final class LayoutBinding {
  private final LinearLayout rootView;
  public final LinearLayout linearLayout;
  public final ImageView imageView;
  public final TextView textView;
  public final ImageView channelLogo;
  public final TextView channelInfo;
  public final ImageView contextMenuButton;

  private LayoutBinding(View v) {
    // rootView and linearLayout are one and the same object, since the layout's root carries the
    // linearLayout id. Code holding either one sees the same view.
    rootView = linearLayout = (LinearLayout) v;
    imageView = find(v, R.id.imageView);
    textView = find(v, R.id.textView);
    channelLogo = find(v, R.id.channelLogo);
    channelInfo = find(v, R.id.channelInfo);
    // Lookups happen once here; the fields are final, so later changes to the tree do not update
    // them.
    contextMenuButton = find(v, R.id.contextMenuButton);
  }

  private static <T extends View> T find(View v, int id) {
    T view = v.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    return view;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent passed in only supplies layout params to the inflater; it is not attached unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static LayoutBinding bind(View rootView) {
    return new LayoutBinding(rootView);
  }
}
