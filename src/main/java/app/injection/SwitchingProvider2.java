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

  // The null tag argument only selects the factory constructor overload.
  @Override
  public final Object get() {
    // Ids 0 to 6 map to the cases below; 7 and any other value fall through to the ProviderMarker
    // overload.
    switch (this.switchId) {
      case 0 : return new InjectorSwitchFactory(singletonComponent.self, (ActivityTag) null);
      case 1 : return new InjectorSwitchFactory(singletonComponent.self);
      case 2 : return new InjectorSwitchFactory(singletonComponent.self, (WorkerTag) null);
      case 3 : return new InjectorSwitchFactory(singletonComponent.self, (FragmentTag) null);
      case 4 : return new InjectorSwitchFactory(singletonComponent.self, (Object) null);
      case 5 : return new InjectorSwitchFactory(singletonComponent.self, (ReceiverTag) null);
      case 6 : return new InjectorSwitchFactory(singletonComponent.self, (ServiceTag) null);
  
      default:
      return new InjectorSwitchFactory(singletonComponent.self, (ProviderMarker) null);
    }
  }
}
