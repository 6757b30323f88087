/*
 * ClickableSpan that runs a stored Kotlin action when its text is clicked, using the clicked view
 * only for a null check.
 */
package app.ui.support;

import android.text.style.ClickableSpan;
import android.view.View;

import app.display.Checks;
import app.onboarding.AgreementLinkAction;

import kotlin.jvm.functions.Function0;

public final class LinkClickableSpan extends ClickableSpan {
    public final Function0 action;

    /**
     * The agreement action is kept only as a Function0.
     */
    public LinkClickableSpan(AgreementLinkAction agreementLinkAction) {
        super();
        this.action = agreementLinkAction;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Checks.checkNotNullParameter(view, "view");
        this.action.invoke();
    }
}
