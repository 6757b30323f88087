/*
 * An animator update listener that sets a TextView's text to the list item indexed by the
 * animator's current integer value. Values that are not Integers, or that equal the value given at
 * construction, leave the text untouched. The item is looked up through ListUtils.getOrNull.
 */
package app.loading;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.display.Checks;

import com.dradavia.presentation.main.fragments.loading.LoadingFragment;

import java.util.ArrayList;
import java.util.List;

import app.collections.ListUtils;

public final class TextCyclingListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The starting animated value, which is never displayed. With an animator running 0 to 3 and a
     * previousValue of 0, items 1 to 3 are shown.
     */
    public final int previousValue;
    public final List items;
    public final TextView textView;

    public TextCyclingListener(int i, TextView textView, ArrayList arrayList) {
        this.previousValue = i;
        this.textView = textView;
        this.items = arrayList;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int state = LoadingFragment.DEFAULT_STATE;
        TextView textView = this.textView;
        Checks.checkParameter(textView, "$textView");
        List items = this.items;
        Checks.checkParameter(items, "$list");
        Checks.checkParameter(valueAnimator, "it");
        Object animatedValue = valueAnimator.getAnimatedValue();
        // An animator built with ofFloat yields Float values, which fail this check and never
        // change the text.
        Integer index = animatedValue instanceof Integer ? (Integer) animatedValue : null;
        // Shows the item for the current animated index once it leaves the starting value.
        if (index != null && index.intValue() != this.previousValue) {
            textView.setText((CharSequence) ListUtils.getOrNull(index.intValue(), items));
        }
    }
}
