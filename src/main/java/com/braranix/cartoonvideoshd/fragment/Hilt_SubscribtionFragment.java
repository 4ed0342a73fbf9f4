package com.braranix.cartoonvideoshd.fragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint SubscribtionFragment: injects it when it attaches.
 */
public abstract class Hilt_SubscribtionFragment extends HiltEntryFragment {
  @Override
  protected void injectMembers() {
    ((SubscribtionFragment_GeneratedInjector) this.generatedComponent()).injectSubscribtionFragment(UnsafeCasts.<SubscribtionFragment>unsafeCast(this));
  }
}
