package factory;

import androidx.lifecycle.ViewModelProvider;

import com.dradavia.presentation.main.appupdate.UrgentUpdateFragment;
import com.dradavia.presentation.main.fragments.debug.DebugFragment;
import com.dradavia.presentation.main.fragments.feedback.FeedbackFragment;

import app.display.Checks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The injected view model factory of a screen: kind 1 the urgent update screen, 2 the debug
 * screen, any other kind the feedback screen.
 */
public final class ViewModelFactoryProducer extends Lambda implements Function0 {
    public final int kind;
    public final Object fragment;

    public ViewModelFactoryProducer(Object fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        switch (this.kind) {
            case 1:
                factory = ((UrgentUpdateFragment) this.fragment).viewModelFactory;
                break;
            case 2:
                factory = ((DebugFragment) this.fragment).viewModelFactory;
                break;
            default:
                factory = ((FeedbackFragment) this.fragment).viewModelFactory;
                break;
        }
        if (factory != null) {
            return factory;
        }
        // Reached when the factory was never injected.
        Checks.throwUninitializedProperty("viewModelFactory");
        throw null;
    }
}
