// The fragment's producer lambdas of fragment-ktx's viewModels()/navArgs(): the fragment itself as
// ViewModelStoreOwner, or (13) its arguments Bundle.
package androidx.fragment.app;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class s1_2 implements Function0 {
    public final Fragment fragment;
    public final int id;

    public s1_2(Fragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public Object invoke() {
        if (id == 13) {
            Bundle arguments = fragment.getArguments();
            if (arguments == null) {
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            }
            return arguments;
        }
        return fragment;
    }
}
