package app.ui.listeners;

/**
 * A dialog shown by a host that closes it through cancel(): its close button (ClickListener kind
 * 0) and the platform's cancel callback (DialogCancelListener) both end there.
 */
public interface HostedDialog {
    void cancel();
}
