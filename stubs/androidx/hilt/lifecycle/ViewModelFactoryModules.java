// Stand-in for androidx.hilt's ViewModelFactoryModules (hilt-lifecycle-viewmodel), which no registry
// here serves: MyApp_HiltComponents installs these two modules. They contribute nothing, since the
// app's ViewModel is made by Hilt's own HiltViewModelFactory.
package androidx.hilt.lifecycle;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;

public final class ViewModelFactoryModules {
  private ViewModelFactoryModules() {
  }

  @Module
  @InstallIn(ActivityComponent.class)
  public abstract static class ActivityModule {
  }

  @Module
  @InstallIn(FragmentComponent.class)
  public abstract static class FragmentModule {
  }
}
