package dagger.hilt.android.internal.lifecycle;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import java.util.Map;

/**
 * For tests, until the graph comes (issue 12): the two entry points of an activity component that Hilt's view-model
 * factories ask for (hiltViewModel() asks through the package-private ActivityCreatorEntryPoint, hence this package):
 * the keys of the {@code @HiltViewModel} view models and the builder of their view-model level.
 */
public abstract class TestViewModelEntryPoints
    implements HiltViewModelFactory.ActivityCreatorEntryPoint, DefaultViewModelFactories.ActivityEntryPoint {
  private final Map<Class<?>, Boolean> keys;
  private final ViewModelComponentBuilder builder;

  protected TestViewModelEntryPoints(Map<Class<?>, Boolean> keys, ViewModelComponentBuilder builder) {
    this.keys = keys;
    this.builder = builder;
  }

  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    return keys;
  }

  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return builder;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return new DefaultViewModelFactories.InternalFactoryFactory(keys, builder);
  }
}
