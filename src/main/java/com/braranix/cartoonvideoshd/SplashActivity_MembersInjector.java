/*
 * Assigns SplashActivity's DataRepository field from a provider when the activity is injected.
 */
package com.braranix.cartoonvideoshd;

import com.braranix.cartoonvideoshd.repo.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<DataRepository> myRepositoryProvider;

    public SplashActivity_MembersInjector(Provider<DataRepository> myRepositoryProvider) {
        this.myRepositoryProvider = myRepositoryProvider;
    }

    public static MembersInjector<SplashActivity> create(Provider<DataRepository> myRepositoryProvider) {
        return new SplashActivity_MembersInjector(myRepositoryProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // Asks the provider for a value at every injection, so whether instances are shared is
        // decided by the provider's scope, not here.
        injectMyRepository(instance, myRepositoryProvider.get());
    }

    /**
     * Writes the field directly, so myRepository must stay non-private and visible from this
     * package.
     */
    public static void injectMyRepository(SplashActivity instance, DataRepository myRepository) {
        instance.myRepository = myRepository;
    }
}
