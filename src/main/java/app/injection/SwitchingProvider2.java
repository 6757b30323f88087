package app.injection;

import app.dependency.DependencyProvider;
import app.marker.ProviderMarker;

/**
 * Each get() returns a new InjectorSwitchFactory, and switchId picks which constructor overload is
 * used.
 */
public final class SwitchingProvider2 implements DependencyProvider {
  public final int switchId;

  public final AppComponent singletonComponent;

  public SwitchingProvider2(final AppComponent singletonComponent, final int switchId) {
    this.switchId = switchId;
    this.singletonComponent = singletonComponent;
  }

  // Each id gives the injector factory of the class AppComponent binds to it.
  @Override
  public final Object get() {
    // Ids 0 to 6 map to the cases below; 7 and any other value give DeviceRebootReceiver.
    switch (this.switchId) {
      case 0 : return new InjectorSwitchFactory(singletonComponent.self, 7);
      case 1 : return new InjectorSwitchFactory(singletonComponent.self);
      case 2 : return new InjectorSwitchFactory(singletonComponent.self, 3);
      case 3 : return new InjectorSwitchFactory(singletonComponent.self, 6);
      case 4 : return new InjectorSwitchFactory(singletonComponent.self, (Object) null);
      case 5 : return new InjectorSwitchFactory(singletonComponent.self, 5);
      case 6 : return new InjectorSwitchFactory(singletonComponent.self, 4);
  
      default:
      return new InjectorSwitchFactory(singletonComponent.self, 2);
    }
  }
}
