package com.braranix.cartoonvideoshd.module

import android.content.Context
import androidx.room.Room
import com.braranix.cartoonvideoshd.AppDB
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * One AppDB for the whole app, so every repository sees the others' writes.
 */
@Module
@InstallIn(SingletonComponent::class)
object DBModule {

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext appContext: Context): AppDB =
        Room.databaseBuilder(appContext, AppDB::class.java, "app_database").build()
}
