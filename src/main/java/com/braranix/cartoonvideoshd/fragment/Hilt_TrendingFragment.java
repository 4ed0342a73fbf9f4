package com.braranix.cartoonvideoshd.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint TrendingFragment: injects it when it attaches.
 */
public abstract class Hilt_TrendingFragment extends HiltEntryFragment {
  @Override
  protected void injectMembers() {
    ((TrendingFragment_GeneratedInjector) this.generatedComponent()).injectTrendingFragment(UnsafeCasts.<TrendingFragment>unsafeCast(this));
  }
}
