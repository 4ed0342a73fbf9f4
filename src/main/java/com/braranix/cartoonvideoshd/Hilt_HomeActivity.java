package com.braranix.cartoonvideoshd;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint HomeActivity: injects it once its context is available.
 */
public abstract class Hilt_HomeActivity extends HiltEntryActivity {
  @Override
  protected void injectMembers() {
    ((HomeActivity_GeneratedInjector) this.generatedComponent()).injectHomeActivity(UnsafeCasts.<HomeActivity>unsafeCast(this));
  }
}
