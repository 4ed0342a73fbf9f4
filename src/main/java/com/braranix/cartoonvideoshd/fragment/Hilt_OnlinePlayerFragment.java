package com.braranix.cartoonvideoshd.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint OnlinePlayerFragment: injects it when it attaches.
 */
public abstract class Hilt_OnlinePlayerFragment extends HiltEntryFragment {
  @Override
  protected void injectMembers() {
    ((OnlinePlayerFragment_GeneratedInjector) this.generatedComponent()).injectOnlinePlayerFragment(UnsafeCasts.<OnlinePlayerFragment>unsafeCast(this));
  }
}
