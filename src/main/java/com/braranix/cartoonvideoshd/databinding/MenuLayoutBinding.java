/*
 * Binds the menu_layout resource: a logo image and a text under a LinearLayout root, which is also
 * exposed as menuMain. inflate and bind both lead to the private constructor. There both children
 * are looked up once, and a missing one aborts construction with NullPointerException naming its
 * id.
 */
package com.braranix.cartoonvideoshd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.braranix.cartoonvideoshd.R;

public final class MenuLayoutBinding {
  private final LinearLayout rootView;
  public final LinearLayout menuMain;
  public final ImageView menuLogo;
  public final TextView textView3;

  private MenuLayoutBinding(View v) {
    // rootView and menuMain hold the same LinearLayout, as the root view itself carries the
    // menuMain id.
    rootView = menuMain = (LinearLayout) v;
    menuLogo = find(v, R.id.menuLogo);
    textView3 = find(v, R.id.textView3);
  }

  private static <T extends View> T find(View v, int id) {
    T view = v.findViewById(id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    return view;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MenuLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MenuLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.menu_layout, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static MenuLayoutBinding bind(View rootView) {
    return new MenuLayoutBinding(rootView);
  }
}
