/*
 * Static helpers for screens. Lazy values and time labels forward to util.Paths and errors to
 * alerts.Paths, while the other helpers start URL or mail activities or turn part of a text view
 * into a link.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.onboarding.AgreementLinkAction;
import app.ui.support.LinkClickableSpan;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** Small helpers: lazy values, links, e-mail, error messages and time labels. */
public final class Paths {
    private Paths() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return util.Paths.lazy(initializer);
    }

    public static <T> Lazy<T> lazy(int mode, Function0<? extends T> initializer) {
        return util.Paths.lazy(mode, initializer);
    }

    /** A length in dp. */
    public static float dp(float value) {
        return value;
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openUrl(int urlRes, Context context) {
        openUrl(context, context.getString(urlRes));
    }

    /** Opens the mail app with a message to email. */
    public static void sendEmail(Activity activity, String email, String subject, String body) {
        // ACTION_SENDTO with a bare mailto: URI limits the choice to mail apps. The address,
        // subject and body travel as extras, and the chooser is titled with the subject.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(Intent.createChooser(intent, subject));
    }

    public static void showError(Context context, String message) {
        alerts.Paths.showError(context, message);
    }

    public static void bindTimeText(TextView textView, boolean is24HourFormat, int hour, int minute) {
        util.Paths.setTimeText(textView, is24HourFormat, hour, minute);
    }

    /** Makes the first occurrence of phrase in the text view's text a link that runs onClick. */
    public static void makeClickable(TextView textView, String phrase, AgreementLinkAction onClick) {
        SpannableString text = new SpannableString(textView.getText());
        // Only the first match is linked, and a missing phrase leaves both the text and the
        // movement method unchanged.
        int start = text.toString().indexOf(phrase);
        if (start < 0) {
            return;
        }
        text.setSpan(new LinkClickableSpan(onClick), start, start + phrase.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        // Without LinkMovementMethod the view does not pass touches to the span, so the link would
        // not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
