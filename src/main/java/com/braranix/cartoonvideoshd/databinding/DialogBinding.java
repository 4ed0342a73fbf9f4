/*
 * Binds the dialog layout, which has a seek bar, a time text, and cancel and start buttons. Every
 * inflate path ends in bind, which runs the constructor that resolves all four views, so a
 * returned binding never has a null view field.
 */
package com.braranix.cartoonvideoshd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.braranix.cartoonvideoshd.R;

public final class DialogBinding {
  private final LinearLayout rootView;
  public final SeekBar seekBar;
  public final TextView timeTv;
  public final Button cancelBtn;
  public final Button startBtn;

  private DialogBinding(View v) {
    // The root view itself is cast, not looked up by id.
    rootView = (LinearLayout) v;
    seekBar = find(v, R.id.seekBar);
    timeTv = find(v, R.id.timeTv);
    cancelBtn = find(v, R.id.cancelBtn);
    startBtn = find(v, R.id.startBtn);
  }

  private static <T extends View> T find(View v, int id) {
    T view = v.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    return view;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, since there is no container
    // to build params for.
    return inflate(inflater, null, false);
  }

  public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogBinding bind(View rootView) {
    return new DialogBinding(rootView);
  }
}
