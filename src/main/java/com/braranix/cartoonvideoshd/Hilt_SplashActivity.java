package com.braranix.cartoonvideoshd;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @AndroidEntryPoint SplashActivity: injects it once its context is available.
 */
public abstract class Hilt_SplashActivity extends HiltEntryActivity {
  @Override
  protected void injectMembers() {
    ((SplashActivity_GeneratedInjector) this.generatedComponent()).injectSplashActivity(UnsafeCasts.<SplashActivity>unsafeCast(this));
  }
}
