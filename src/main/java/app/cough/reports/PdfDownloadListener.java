/*
 * Handles downloads started in a report WebView. A URL containing "blob" becomes a javascript:
 * script that fetches the blob, reads it as a base64 data URL and passes it to
 * Android.getBase64FromBlobData. Any other URL only logs a console message. The fragment's
 * jsBridge must be set before a download fires; otherwise the handler throws.
 */
package app.cough.reports;

import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.dradavia.presentation.main.fragments.userportal.reports.ReportsFragment;

import text.StringPadding;

import app.display.Checks;

public final class PdfDownloadListener implements DownloadListener {
    public final WebView webView;
    public final ReportsFragment fragment;

    public PdfDownloadListener(WebView webView, ReportsFragment reportsFragment) {
        this.webView = webView;
        this.fragment = reportsFragment;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
                                      String mimeType, long contentLength) {
        Checks.checkNotNullParameter(this.webView, "$this_apply");
        Checks.checkNotNullParameter(this.fragment, "this$0");
        if (this.fragment.jsBridge == null) {
            Checks.throwUninitialized("javaScriptInterface");
            throw null;
        }

        Checks.checkNotNullExpressionValue(url, "url");
        String webViewUrl;
        // The URL is placed twice inside single-quoted script strings, so it is escaped before it
        // is embedded.
        if (StringPadding.contains(url, "blob", false)) {
            String scriptUrl = escapeForScript(url);
            webViewUrl = "javascript: var xhr = new XMLHttpRequest();" +
                    "xhr.open('GET', '" + scriptUrl + "', true);" +
                    "xhr.setRequestHeader('Content-type','application/pdf');xhr.responseType = " +
                    "'blob';xhr.onload = function(e) {    if (this.status == 200) {        " +
                    "var blobPdf = this.response;        var reader = new FileReader();        " +
                    "reader.readAsDataURL(blobPdf);        console.log('Downloaded' + ' ' + '" +
                    scriptUrl + "' + ' ' + 'successfully!');        reader.onloadend = function() {        " +
                    "    base64data = reader.result;            Android.getBase64FromBlobData" +
                    "(base64data);        }    }};xhr.send();";
        } else {
            webViewUrl = "javascript: console.log('It is not a Blob URL');";
        }

        this.webView.loadUrl(webViewUrl);
    }

    private static String escapeForScript(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == ':' || c == '/' || c == '.' || c == '-' || c == '_') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
