/*
 * Supplies the app's AppDB: get() fetches a Context from its provider and passes it to
 * provideDatabase, which delegates to the INSTANCE of DBModule.
 */
package com.braranix.cartoonvideoshd.module;

import android.content.Context;

import com.braranix.cartoonvideoshd.AppDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DBModule_ProvideDatabaseFactory implements Factory<AppDB> {
  private final Provider<Context> appContextProvider;

  public DBModule_ProvideDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDB get() {
    return provideDatabase(appContextProvider.get());
  }

  public static DBModule_ProvideDatabaseFactory create(Provider<Context> appContextProvider) {
    return new DBModule_ProvideDatabaseFactory(appContextProvider);
  }

  public static AppDB provideDatabase(Context appContext) {
    // checkNotNullFromProvides throws if the module returns null, so a null database never reaches
    // dependents.
    return Preconditions.checkNotNullFromProvides(DBModule.INSTANCE.provideDatabase(appContext));
  }
}
