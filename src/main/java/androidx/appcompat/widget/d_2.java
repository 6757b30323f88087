// The screens' animator listeners (android.animation.AnimatorListenerAdapter), chosen by id:
// 9 navigates on from the loading screen once its animation ends.
package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dradavia.presentation.main.fragments.loading.LoadingFragment;

public final class d_2 extends AnimatorListenerAdapter {
    public final Object owner;
    public final int id;

    public d_2(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (id == 9) {
            ((LoadingFragment) owner).navigateWhenResumed();
        }
    }
}
