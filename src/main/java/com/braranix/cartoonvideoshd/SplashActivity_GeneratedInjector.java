/*
 * Lets the activity component inject SplashActivity's fields.
 */
package com.braranix.cartoonvideoshd;

public interface SplashActivity_GeneratedInjector {

    void injectSplashActivity(SplashActivity splashActivity);
}
