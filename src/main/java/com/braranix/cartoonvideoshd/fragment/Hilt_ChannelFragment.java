package com.braranix.cartoonvideoshd.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint ChannelFragment: injects it when it attaches.
 */
public abstract class Hilt_ChannelFragment extends HiltEntryFragment {
  @Override
  protected void injectMembers() {
    ((ChannelFragment_GeneratedInjector) this.generatedComponent()).injectChannelFragment(UnsafeCasts.<ChannelFragment>unsafeCast(this));
  }
}
