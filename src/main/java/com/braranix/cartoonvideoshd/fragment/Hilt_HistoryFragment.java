package com.braranix.cartoonvideoshd.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint HistoryFragment: injects it when it attaches.
 */
public abstract class Hilt_HistoryFragment extends HiltEntryFragment {
  @Override
  protected void injectMembers() {
    ((HistoryFragment_GeneratedInjector) this.generatedComponent()).injectHistoryFragment(UnsafeCasts.<HistoryFragment>unsafeCast(this));
  }
}
