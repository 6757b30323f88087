/*
 * Supplies objects to HelpCenterFragment through a zero-argument function chosen by kind. Kind 0
 * builds a TutorialAdapter whose click callback is a kind-0 HelpCenterCallback, so a clicked video
 * URL goes to the fragment's background loader. Any other kind returns the fragment's
 * ViewModelProvider.Factory.
 */
package app.help;

import androidx.lifecycle.ViewModelProvider;

import com.dradavia.presentation.main.fragments.settings.helpcenter.HelpCenterFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class HelpCenterFactoryCallback extends Lambda implements Function0 {

    public final int kind;

    public final HelpCenterFragment fragment;


    public HelpCenterFactoryCallback(HelpCenterFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                ViewModelProvider.Factory factory = this.fragment.viewModelFactory;
                // If the factory was never set, this throws the uninitialized-property error
                // naming "factory"; the throw null after it is never reached.
                if (factory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("factory");
                    throw null;
                }

                return factory;
            case 0:
                Object adapter = new TutorialAdapter(new HelpCenterCallback(this.fragment, 0));
                return adapter;
        }
    }

}
