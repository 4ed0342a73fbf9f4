package com.braranix.cartoonvideoshd.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint FavoriteFragment: injects it when it attaches.
 */
public abstract class Hilt_FavoriteFragment extends HiltEntryFragment {
  @Override
  protected void injectMembers() {
    ((FavoriteFragment_GeneratedInjector) this.generatedComponent()).injectFavoriteFragment(UnsafeCasts.<FavoriteFragment>unsafeCast(this));
  }
}
