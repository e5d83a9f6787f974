/*
 * Declares the entry point the Hilt singleton component uses to inject a MyApp application object,
 * through a single method taking the app.
 */
package com.selrinia.comic.overseas;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyApp.class
)
@InstallIn({
    SingletonComponent.class
})
@GeneratedEntryPoint
public interface MyApp_GeneratedInjector {
  void injectMyApp(MyApp myApp);
}
