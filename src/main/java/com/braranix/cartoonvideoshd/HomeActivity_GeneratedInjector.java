package com.braranix.cartoonvideoshd;

/**
 * ActivityC extends this, so it supplies injectHomeActivity for HomeActivity.
 */
public interface HomeActivity_GeneratedInjector {

    void injectHomeActivity(HomeActivity homeActivity);
}
