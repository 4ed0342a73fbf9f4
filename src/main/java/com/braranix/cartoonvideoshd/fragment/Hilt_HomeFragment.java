package com.braranix.cartoonvideoshd.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint HomeFragment: injects it when it attaches.
 */
public abstract class Hilt_HomeFragment extends HiltEntryFragment {
  @Override
  protected void injectMembers() {
    ((HomeFragment_GeneratedInjector) this.generatedComponent()).injectHomeFragment(UnsafeCasts.<HomeFragment>unsafeCast(this));
  }
}
