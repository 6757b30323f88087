/*
 * Dispatches a click to one of three handlers, chosen by an action code fixed at construction; the
 * three untyped fields hold that handler's inputs. Actions 0 and 1 expect the screen listener, the
 * adapter and the row holder. Action 0 launches SyncTrackJob for the tapped item, calls the
 * fragment's n and records a download event; action 1 launches a selection toggle. Any other
 * action expects an auth picker activity, a provider handler and a provider config, and starts the
 * provider only when a network is reported.
 */
package app.playback;

import android.net.ConnectivityManager;
import android.view.View;

import com.coughtracker.R;
import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;

import analytics2.AnalyticsTracker;
import analytics2.ListViewCoughDownloadEvent;

import app.cough.ui.CoughSoundsFragment;
import app.cough.ui.ProcessNowClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

public final class PlaybackClickListener implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;
    public final Object third;

    public PlaybackClickListener(Object obj, Object obj2, Object obj3, int action) {
        this.action = action;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Launches ToggleSelectionContinuation for the tapped item on the panel view model's
     * viewModelScope, so the work is cancelled with that model. Nothing happens when the screen
     * listener is null.
     */
    private void onSelectClick(View view) {
        ProcessNowClickListener processNowClickListener = (ProcessNowClickListener) this.first;
        PlaybackAdapter playbackAdapter = (PlaybackAdapter) this.second;
        PlaybackViewHolder playbackViewHolder = (PlaybackViewHolder) this.third;
        int i = PlaybackViewHolder.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(playbackAdapter, "this$0");
        Intrinsics.checkNotNullParameter(playbackViewHolder, "this$1");
        if (processNowClickListener != null) {
            // The item is looked up at click time, from the adapter's current list at the holder's
            // adapter position, so it reflects the row as shown now rather than when it was bound.
            PlaybackItem playbackItem = (PlaybackItem) playbackAdapter.c.f.get(playbackViewHolder.c());
            Intrinsics.checkNotNullExpressionValue(playbackItem, "currentList[adapterPosition]");
            int i2 = CoughSoundsFragment.DEFAULT_INDEX;
            PlaybackViewModel panelViewModel = processNowClickListener.owner.getPanelViewModel();
            k6.j_2.L(ViewModelKt.getViewModelScope(panelViewModel), null, 0, new ToggleSelectionContinuation(panelViewModel, playbackItem, null), 3);
        }
    }

    private void onProviderClick(View view) {
        AuthMethodPickerActivity authMethodPickerActivity = (AuthMethodPickerActivity) this.first;
        b8.c_2 providerHandler = (b8.c_2) this.second;
        q7.d_2 providerConfig = (q7.d_2) this.third;
        int i = AuthMethodPickerActivity.x;
        ConnectivityManager connectivityManager = (ConnectivityManager) authMethodPickerActivity.getApplicationContext().getSystemService("connectivity");
        // The expression yields 1 when there is no connectivity service, no active network, or an
        // active network that is neither connected nor connecting. In that case a snackbar shows
        // the no-internet text for Snackbar.LENGTH_SHORT (-1); otherwise the handler receives the
        // activity and the config's first value.
        if (((connectivityManager == null || connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) ? 1 : 0) != 0) {
            com.google.android.material.snackbar.Snackbar.make(authMethodPickerActivity.findViewById(android.R.id.content), authMethodPickerActivity.getString(R.string.fui_no_internet), -1).show();
        } else {
            providerHandler.k(authMethodPickerActivity.q().b, authMethodPickerActivity, providerConfig.a);
        }
    }

    /**
     * Starts SyncTrackJob for the tapped item on the panel view model's scope, then calls the
     * fragment's n and dispatches the list-view download event. The event is dispatched without
     * waiting for the job's outcome.
     */
    private void onDownloadClick(View view) {
        ProcessNowClickListener processNowClickListener = (ProcessNowClickListener) this.first;
        PlaybackAdapter playbackAdapter = (PlaybackAdapter) this.second;
        PlaybackViewHolder playbackViewHolder = (PlaybackViewHolder) this.third;
        int i = PlaybackViewHolder.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(playbackAdapter, "this$0");
        Intrinsics.checkNotNullParameter(playbackViewHolder, "this$1");
        if (processNowClickListener != null) {
            PlaybackItem playbackItem = (PlaybackItem) playbackAdapter.c.f.get(playbackViewHolder.c());
            Intrinsics.checkNotNullExpressionValue(playbackItem, "currentList[adapterPosition]");
            int i2 = CoughSoundsFragment.DEFAULT_INDEX;
            CoughSoundsFragment coughSoundsFragment = processNowClickListener.owner;
            PlaybackViewModel panelViewModel = coughSoundsFragment.getPanelViewModel();
            k6.j_2.L(ViewModelKt.getViewModelScope(panelViewModel), null, 0, new SyncTrackJob(panelViewModel, playbackItem, null), 3);
            coughSoundsFragment.n();
            AnalyticsTracker.dispatch(ListViewCoughDownloadEvent.INSTANCE);
        }
    }

    @Override
    public final void onClick(View view) {
        // PlaybackViewHolder wires action 0 to the download button and action 1 to the selection
        // checkbox; any other value goes to the provider handler.
        switch (this.action) {
            case 0:
                onDownloadClick(view);
                return;
            case 1:
                onSelectClick(view);
                return;
            default:
                onProviderClick(view);
                return;
        }
    }
}
