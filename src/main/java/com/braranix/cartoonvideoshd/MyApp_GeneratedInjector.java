package com.braranix.cartoonvideoshd;

/**
 * SingletonC extends this, so it supplies injectMyApp for MyApp.
 */
public interface MyApp_GeneratedInjector {

    void injectMyApp(MyApp myApp);
}
