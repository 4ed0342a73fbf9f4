package com.braranix.cartoonvideoshd.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint SearchFragment: injects it when it attaches.
 */
public abstract class Hilt_SearchFragment extends HiltEntryFragment {
  @Override
  protected void injectMembers() {
    ((SearchFragment_GeneratedInjector) this.generatedComponent()).injectSearchFragment(UnsafeCasts.<SearchFragment>unsafeCast(this));
  }
}
