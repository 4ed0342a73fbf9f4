package com.braranix.cartoonvideoshd.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint MenuFragment: injects it when it attaches.
 */
public abstract class Hilt_MenuFragment extends HiltEntryFragment {
  @Override
  protected void injectMembers() {
    ((MenuFragment_GeneratedInjector) this.generatedComponent()).injectMenuFragment(UnsafeCasts.<MenuFragment>unsafeCast(this));
  }
}
