package com.braranix.cartoonvideoshd.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint LibraryFragment: injects it when it attaches.
 */
public abstract class Hilt_LibraryFragment extends HiltEntryFragment {
  @Override
  protected void injectMembers() {
    ((LibraryFragment_GeneratedInjector) this.generatedComponent()).injectLibraryFragment(UnsafeCasts.<LibraryFragment>unsafeCast(this));
  }
}
