/*
 * Gives each Hilt activity base its component and a one-time injection. The constructor registers
 * a listener that calls inject once the activity's context is available.
 * ComponentActivity.onCreate fires that listener, so injected fields are set before any code that
 * follows super.onCreate. inject hands off to injectMembers, which each subclass implements with
 * its own injector call.
 */
package com.braranix.cartoonvideoshd;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * What both Hilt_ activity bases share: the activity's component, its injection once the context
 * is available, and the view model factory. Each Hilt_ class adds only the call to its own injector.
 */
public abstract class HiltEntryActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Created lazily under componentManagerLock; volatile makes the built manager visible to threads
   * that skip the lock.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Guards inject so that members are injected at most once, even if inject is called again.
   */
  private boolean injected = false;

  HiltEntryActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      injectMembers();
    }
  }

  protected abstract void injectMembers();

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models the component knows are built through Hilt,
    // and others through the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
