package ui2;

import onboardingflow.OnBoardingListener;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.connectivity.BaseFragment;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * A fragment whose context or parent fragment must implement {@link OnBoardingListener}.
 */
public abstract class ListenerFragment extends BaseFragment {
    public OnBoardingListener listener;

    public ListenerFragment(int layout) {
        super(layout);
        new LinkedHashMap();
    }

    @Override
    public final void onAttach(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host context is checked first, so an Activity implementing OnBoardingListener wins over a
        // parent fragment.
        OnBoardingListener listener = context instanceof OnBoardingListener ? (OnBoardingListener) context : null;
        if (listener == null) {
            Fragment fragment = this.getParentFragment();
            listener = fragment instanceof OnBoardingListener ? (OnBoardingListener) fragment : null;
            // Neither candidate implements OnBoardingListener; the fragment refuses to attach instead of
            // running with a null listener.
            if (listener == null) {
                StringBuilder messageBuilder = (new StringBuilder())
                    .append("context(")
                    .append(context)
                    .append(") or parentFragment(")
                    .append(this.getParentFragment())
                    .append(") must implement ");
                String canonicalName = OnBoardingListener.class.getName();
                messageBuilder = messageBuilder.append(canonicalName);
                throw new IllegalStateException(messageBuilder.toString());
            }
        }

        this.listener = (OnBoardingListener) listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.initViews();
    }

    /**
     * Clearing the listener here means nothing keeps the host referenced after detaching; between
     * onDetach and the next onAttach it is null.
     */
    @Override
    public final void onDetach() {
        this.listener = null;
        super.onDetach();
    }
}
