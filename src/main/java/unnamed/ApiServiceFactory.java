/*
 * Builds a ComicApi by asking the stored ApiModule's provideApiService to make one from a
 * RetrofitClient. The static create makes a factory, and the static provideApiService does the
 * work, so a caller can skip the factory instance.
 */
package unnamed;

@QualifierInfo
@GeneratedCode
@ScopeInfo("javax.inject.Singleton")
public final class ApiServiceFactory implements ValueSupplier<ComicApi> {
  public final ApiModule module;

  public final ActivityProvider<RetrofitClient> retrofitProvider;

  private ApiServiceFactory(ApiModule module, ActivityProvider<RetrofitClient> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ComicApi get() {
    // A fresh RetrofitClient is taken from the provider and the module is asked again on every
    // call, so nothing is cached here.
    return provideApiService(module, retrofitProvider.get());
  }

  public static ApiServiceFactory create(ApiModule module,
      ActivityProvider<RetrofitClient> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  public static ComicApi provideApiService(ApiModule instance, RetrofitClient retrofit) {
    return ProvisionChecks.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
