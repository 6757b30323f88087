/*
 * Binds a flat list of playback rows, either time-range headers or recorded events, into recycler
 * views. The view type is a layout resource id: c reports it for a position, g inflates that
 * layout and builds the matching holder, and f fills the holder from the current list item at its
 * adapter position. Event rows show the event time, a selection checkbox or a download button
 * depending on multi-select mode, and a play or pause icon with progress. setMultiSelect changes
 * the mode on the event rows and notifies each of their positions.
 */
package app.playback;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cough.ui.ProcessNowClickListener;

import com.coughtracker.R;

import dialog.HourFormat;
import dialog.HourLabelFormat;
import dialog.MinuteFormat;
import dialog.TimeFormat;

import renlevik.IndexHolder;

import java.util.Calendar;

import model.EventModel;

import app.timeformat.TimeFormatUtils;

import x3.j0_2;
import x3.r1_2;
import kotlin.jvm.internal.Intrinsics;
import app.display.Checks;

public final class PlaybackAdapter extends j0_2 {
    /**
     * One instance is shared by every adapter and handed to the base class constructor.
     */
    public static final IndexHolder DIFF_CALLBACK = new IndexHolder(2);
    /**
     * Passed to every event-row holder so its buttons can reach the screen; it may be null, and
     * the click handlers check for that before acting.
     */
    public final ProcessNowClickListener listener;

    public PlaybackAdapter(ProcessNowClickListener processNowClickListener) {
        super(DIFF_CALLBACK);
        this.listener = processNowClickListener;
    }

    /**
     * Returns R.layout.item_time_header for a PlaybackHeader and R.layout.item_cough_playback for
     * any other item, and g relies on exactly these two ids when it builds a holder.
     */
    @Override
    public final int c(int i) {
        PlaybackItem playbackItem = (PlaybackItem) n(i);
        Intrinsics.checkNotNullExpressionValue(playbackItem, "getItem(position)");
        return (playbackItem instanceof PlaybackHeader) ? R.layout.item_time_header : R.layout.item_cough_playback;
    }

    /**
     * Reads the item at the holder's adapter position rather than at the passed index, then
     * branches on the holder's own viewType: 0 means a header and any other value an event row.
     * The casts assume that g paired each layout with the matching item kind.
     */
    @Override
    public final void f(r1_2 holder, int i) {
        PlaybackItem playbackItem = (PlaybackItem) this.c.f.get(((PlaybackViewHolderBase) holder).c());
        Intrinsics.checkNotNullExpressionValue(playbackItem, "currentList[holder.adapterPosition]");
        PlaybackItem item = playbackItem;
        PlaybackViewHolder playbackViewHolder = (PlaybackViewHolder) holder;
        int viewType = playbackViewHolder.viewType;
        View itemView = playbackViewHolder.a;
        switch (viewType) {
            case 0:
                PlaybackHeader playbackHeader = (PlaybackHeader) item;
                Context context = ((View) playbackViewHolder.viewCache).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                boolean is24HourFormat = DateFormat.is24HourFormat(context);
                // The header text fills a range mask with the header timestamp formatted twice,
                // with a last argument of 0 and then 1, following the device's 12 or 24 hour
                // setting.
                String string = itemView.getContext().getString(R.string.home_screen_range_mask, new Object[]{TimeFormatUtils.formatTime(HourLabelFormat.instance, is24HourFormat, playbackHeader.timestamp, 0), TimeFormatUtils.formatTime(HourLabelFormat.instance, is24HourFormat, playbackHeader.timestamp, 1)});
                Intrinsics.checkNotNullExpressionValue(string, "itemView.context.getStri\u2026mestamp, 1)\n            )");
                ((TextView) itemView.findViewById(R.id.tvTimeHeader)).setText(string);
                break;
            default:
                PlaybackContent playbackContent = (PlaybackContent) item;
                TextView textView = (TextView) playbackViewHolder.findChildView(R.id.tvItemCoughPlaybackCoughTime);
                if (textView != null) {
                    EventModel eventModel = playbackContent.eventModel;
                    TimeFormat hourFormat = MinuteFormat.instance;
                    Context itemContext = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(itemContext, "itemView.context");
                    boolean itemIs24HourFormat = DateFormat.is24HourFormat(itemContext);
                    // The time label takes the 24 hour or 12 hour pattern from MinuteFormat to
                    // match the device. Adding 0 to field 11, Calendar.HOUR_OF_DAY, leaves the
                    // time unchanged.
                    long j = eventModel.timestamp;
                    Intrinsics.checkNotNullParameter(hourFormat, "hourFormat");
                    Calendar calendar = Checks.toCalendar(j);
                    calendar.add(11, 0);
                    HourFormat timeFormat = hourFormat.pattern;
                    textView.setText(Checks.formatDate(calendar, itemIs24HourFormat ? timeFormat.hour24Format : timeFormat.hour12Format));
                }
                // The checkbox is cleared on every bind so a recycled row never shows a stale
                // tick. In multi-select mode the checkbox is shown and the download button hidden,
                // otherwise the reverse; 0 is VISIBLE and 8 is GONE.
                CheckBox checkBox = (CheckBox) playbackViewHolder.findChildView(R.id.cbCoughSelected);
                if (checkBox != null) {
                    checkBox.setChecked(false);
                }
                CheckBox checkBox2 = (CheckBox) playbackViewHolder.findChildView(R.id.cbCoughSelected);
                if (checkBox2 != null) {
                    checkBox2.setVisibility(playbackContent.multiSelect ? 0 : 8);
                }
                ImageView imageView = (ImageView) playbackViewHolder.findChildView(R.id.ivDownloadBtn);
                if (imageView != null) {
                    imageView.setVisibility(playbackContent.multiSelect ? 8 : 0);
                }
                // A row that is not playing shows the play icon and zero progress, and a playing
                // row shows pause and the event's stored progress. Each rebind therefore matches
                // the icon to EventModel.isPlaying.
                if (!playbackContent.eventModel.isPlaying) {
                    ImageView imageView2 = (ImageView) playbackViewHolder.findChildView(R.id.btnItemCoughPlaybackPlayPause);
                    if (imageView2 != null) {
                        imageView2.setImageResource(R.drawable.ic_play_48dp);
                    }
                    ((ProgressBar) playbackViewHolder.findChildView(R.id.pbItemCoughPlaybackProgress)).setProgress(0);
                    break;
                } else {
                    ImageView imageView3 = (ImageView) playbackViewHolder.findChildView(R.id.btnItemCoughPlaybackPlayPause);
                    if (imageView3 != null) {
                        imageView3.setImageResource(R.drawable.ic_pause_48dp);
                    }
                    ((ProgressBar) playbackViewHolder.findChildView(R.id.pbItemCoughPlaybackProgress)).setProgress(playbackContent.eventModel.progress);
                    break;
                }
        }
    }

    /**
     * Builds a holder for the layout id passed as the view type. The event layout gets the
     * three-argument holder, which wires the click handlers, and the header layout gets the plain
     * one.
     */
    @Override
    public final r1_2 g(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        if (i == R.layout.item_cough_playback) {
            View view = n6.i_2.f0(this, recyclerView, i);
            Intrinsics.checkNotNullExpressionValue(view, "inflateView(parent, viewType)");
            return new PlaybackViewHolder(this, view, this.listener);
        }
        if (i == R.layout.item_time_header) {
            View headerView = n6.i_2.f0(this, recyclerView, i);
            Intrinsics.checkNotNullExpressionValue(headerView, "inflateView(parent, viewType)");
            return new PlaybackViewHolder(this, headerView);
        }
        // Any other view type is rejected, so c and g must agree on the same two layout ids.
        throw new IllegalArgumentException("This viewType not implemented!");
    }

    /**
     * Sets the flag in place on each PlaybackContent in the current list and notifies that
     * position. Headers are skipped and not notified, and no new list is submitted.
     */
    public final void setMultiSelect(boolean z) {
        Iterable iterable = this.c.f;
        Intrinsics.checkNotNullExpressionValue(iterable, "currentList");
        int i = 0;
        for (Object obj : iterable) {
            int next = i + 1;
            // A negative index can only come from the counter wrapping past Integer.MAX_VALUE. The
            // helper call is followed by throw null, so this branch never continues.
            if (i < 0) {
                n6.i_2.U0();
                throw null;
            }
            PlaybackItem playbackItem = (PlaybackItem) obj;
            if (playbackItem instanceof PlaybackContent) {
                ((PlaybackContent) playbackItem).multiSelect = z;
                // The position passed is the item's index in the current list, which counts
                // headers as well.
                d(i);
            }
            i = next;
        }
    }
}
