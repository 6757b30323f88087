package app.ui.support;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.display.Checks;
import app.home.HomeProvider;

import kotlin.jvm.functions.Function0;

/**
 * Runs an action when the right-hand compound drawable of an EditText is tapped.
 */
public final class DrawableClickListener implements View.OnTouchListener {
    public final EditText editText;
    public final Function0 drawableClickAction;

    public DrawableClickListener(EditText editText, HomeProvider homeProvider) {
        this.editText = editText;
        this.drawableClickAction = homeProvider;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Slot 2 of the compound drawables is the right one. A right drawable must be set for
        // this check to run.
        Checks.checkNotNullParameter(motionEvent, "event");
        // a release on the right-hand compound drawable counts as a click on it
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && motionEvent.getX() >= this.editText.getWidth() - this.editText.getCompoundDrawables()[2].getBounds().width()) {
            this.drawableClickAction.invoke();
            // Returning true consumes the release; any other touch is left to the EditText.
            return true;
        }
        return false;
    }
}
