// Hands on to fragment-ktx's createViewModelLazy: a androidx.lifecycle.ViewModelLazy.
package support;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class ViewModelLazies {
    public static ViewModelLazy create(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
                                       Function0 extrasProducer, Function0 factoryProducer) {
        // Without a factoryProducer, the fragment's default factory is fetched only when
        // ViewModelLazy asks for it, not now.
        Function0 factory = factoryProducer != null ? factoryProducer : () -> fragment.getDefaultViewModelProviderFactory();
        // ViewModelLazy fetches or creates the model on first value access, so the store, factory
        // and extras producers run then.
        return new ViewModelLazy(viewModelClass, storeProducer, factory, extrasProducer);
    }
}
