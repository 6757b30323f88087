/*
 * Row holder in two forms, chosen by constructor. The two-argument form is for headers: it stores
 * the root view and viewType 0. The three-argument form is for event rows: it stores a lookup map
 * and viewType 1, and attaches click listeners to the play/pause, download and select views when
 * they exist. findChildView finds a child by id and caches any view it finds.
 */
package app.playback;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import app.cough.ui.ProcessNowClickListener;

import com.coughtracker.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PlaybackViewHolder extends PlaybackViewHolderBase {

    public static final int DEFAULT_TYPE = 0;

    public final int viewType;

    // The header's root view for viewType 0, a view cache keyed by id for viewType 1
    public final Object viewCache;

    public PlaybackViewHolder(final PlaybackAdapter adapter, final View view) {
        super(view);
        this.viewType = DEFAULT_TYPE;
        this.viewCache = view;
    }

    /**
     * Download is bound to action 0 and the checkbox to action 1 of PlaybackClickListener. Each
     * listener keeps this holder, so it reads the adapter position at click time.
     */
    public PlaybackViewHolder(final PlaybackAdapter adapter, View view, final ProcessNowClickListener listener) {
        super(view);
        this.viewType = 1;
        this.viewCache = new LinkedHashMap();
        final View playPause = (ImageView) findChildView(R.id.btnItemCoughPlaybackPlayPause);
        if (playPause != null) {
            playPause.setOnClickListener(new v7.h_2(4, listener, this));
        }
        final View download = (ImageView) findChildView(R.id.ivDownloadBtn);
        if (download != null) {
            download.setOnClickListener(new PlaybackClickListener(listener, adapter, this, 0));
        }
        final View select = (CheckBox) findChildView(R.id.cbCoughSelected);
        if (select != null) {
            select.setOnClickListener(new PlaybackClickListener(listener, adapter, this, 1));
        }
    }

    /**
     * Valid only on event-row holders, where viewCache is the map; on the header form the cast
     * fails. A cache miss falls back to itemView.findViewById. Null results are not stored, so a
     * missing view is searched for again on every call.
     */
    public final View findChildView(int resId) {
        Map viewCache = (Map) this.viewCache;
        View view = (View) viewCache.get(resId);
        if (view != null) {
            return view;
        }
        final View itemView = this.itemView;
        View fv = itemView != null ? itemView.findViewById(resId) : null;
        if (fv != null) {
            viewCache.put(resId, fv);
        }
        return fv;
    }
}
