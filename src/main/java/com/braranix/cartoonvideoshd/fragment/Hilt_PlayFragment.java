package com.braranix.cartoonvideoshd.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint PlayFragment: injects it when it attaches.
 */
public abstract class Hilt_PlayFragment extends HiltEntryFragment {
  @Override
  protected void injectMembers() {
    ((PlayFragment_GeneratedInjector) this.generatedComponent()).injectPlayFragment(UnsafeCasts.<PlayFragment>unsafeCast(this));
  }
}
