// fragment-ktx viewModels()' owner lambda: the ViewModelStoreOwner the owner producer gives.
package owner;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class StoreOwnerProvider implements Function0 {
    public final Function0 ownerProducer;
    public final int kind;

    public StoreOwnerProvider(Function0 ownerProducer, int kind) {
        this.ownerProducer = ownerProducer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The cast checks the producer's result: a value that is not a ViewModelStoreOwner fails
        // here with ClassCastException, while null passes through.
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }
}
