/*
 * Shows a cough history as a list of day, hour and month rows built from CoughListItem values.
 * getItemViewType turns each item's type into 0, 1 or 2, and onCreateViewHolder inflates the
 * matching layout into a CoughItemViewHolder. onBindViewHolder reads the holder's own viewType to
 * fill date text, colours and the add-triggers button, then fills or hides the cough and trigger
 * counts. selectedPosition marks at most one highlighted row, and refreshItem redraws rows when it
 * moves; child views come from findChildView, which caches them per holder.
 */
package app.ui.adapter2;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.coughtracker.R;

import app.cough.list.CoughListItem;
import app.display.Checks;
import app.injection.EnumUtils;

import compat.ContextColorUtils;

import dialog.HourFormat;
import dialog.HourLabelFormat;
import dialog.TimeFormat;

import enums.OrdinalHelper;

import event.Event;

import renlevik.IndexHolder;

import text.StringPadding;

import home.HomeListFragment;

import history.CoughHistoryCallbacks;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import helpers.Paths;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.ListAdapter;

public final class CoughHistoryAdapter extends ListAdapter {
  /**
   * Taken as a HomeListFragment but stored as a CoughHistoryCallbacks; the constructor checks that
   * it is non-null.
   */
  public final CoughHistoryCallbacks listener;
  public int selectedPosition;

  /**
   * Handed to ListAdapter as the item comparison used when a new list is submitted; all adapters
   * of this class share this one instance.
   */
  public static final IndexHolder DIFF_CALLBACK = new IndexHolder(1);

  public CoughHistoryAdapter(HomeListFragment listener) {
    super(DIFF_CALLBACK);
    Checks.checkParameter(listener, "listener");
    this.listener = listener;
    // -1 means no row is selected, since adapter positions start at 0; onBindViewHolder compares
    // this value with each holder's position.
    this.selectedPosition = -1;
  }

  @Override
  public final int getItemViewType(int position) {
    CoughListItem listItem = (CoughListItem) getItem(position);

    int eventType = listItem.type;

    int memory;
    // Any kindOf value other than 0 and 1 becomes type 2. These adapter types differ from holder
    // types: onCreateViewHolder turns 0 into an hour holder (viewType 1) and 1 into a day holder
    // (viewType 0).
    switch (OrdinalHelper.kindOf(eventType)) {
      case 0:
        memory = 0;
        break;
      case 1:
        memory = 1;
        break;
      default:
        memory = 2;
    }

    return memory;
  }

  @Override
  public final void onBindViewHolder(ViewHolder holder, int position) {
    BaseCoughViewHolder vh = (BaseCoughViewHolder) holder;
    // Both the item and the selection are read at the holder's adapter position rather than the
    // passed position, so isSelected compares the same index with selectedPosition.
    Object item = getItem(vh.getAdapterPosition());
    Checks.checkExpressionValue(item, "getItem(holder.adapterPosition)");
    CoughListItem listItem = (CoughListItem) item;
    boolean isSelected = vh.getAdapterPosition() == selectedPosition;
    // An item counts as empty only when it has no sessions and its own isEmpty is true; this flag
    // picks the branch below that fills or hides the counts.
    boolean isEmpty = listItem.sessions.isEmpty() && listItem.isEmpty();

    // Every holder made by onCreateViewHolder is a CoughItemViewHolder, so this cast holds.
    CoughItemViewHolder cvh = (CoughItemViewHolder) vh;
    long timeInMillis = listItem.timestampMillis;

    boolean isFuture;
    String TimeFormatter;
    TextView txtCurrentCough = null;
    AppCompatTextView tvAddTriggersBtn = null;
    Calendar calendar = null;
    // Switches on the holder's viewType (0 day, 1 hour, anything else month) as set in
    // onCreateViewHolder, not on getItemViewType's value.
    switch (cvh.viewType) {
      case 0: //ITEM_DAY_MONTH
        // Future items have their date texts unselected and their add-triggers button hidden.
        isFuture = timeInMillis > System.currentTimeMillis();
        String isCurrentMonth = "";

        calendar = Checks.calendarFor(timeInMillis);

        if ((txtCurrentCough = (TextView)cvh.findChildView(R.id.tvItemDayMonthTitle)) != null) {
          isCurrentMonth = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
          txtCurrentCough.setText(isCurrentMonth);
          txtCurrentCough.setSelected(!isFuture);
        }

        if (((TextView)cvh.findChildView(R.id.tvItemDayMonthSubTitle))
            != null) {
          // The month name always comes in short US English form, for example Mar, whatever the
          // device locale.
          isCurrentMonth = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US);
          ((TextView)cvh.findChildView(R.id.tvItemDayMonthSubTitle)).setText(isCurrentMonth);
          ((TextView)cvh.findChildView(R.id.tvItemDayMonthSubTitle)).setSelected(!isFuture);
        }

        tvAddTriggersBtn=(AppCompatTextView) cvh.findChildView(R.id.tvAddTriggersBtn);
        // The button shows only for past, empty items.
        if(tvAddTriggersBtn!=null) tvAddTriggersBtn.setVisibility(!isFuture && listItem.isEmpty() ? View.VISIBLE : View.GONE);
        break;

      case 1: //ITEM_HOUR
        isFuture = timeInMillis > System.currentTimeMillis();
        int sessionLineType = listItem.sessionLineType;
        // Future slots use lightSlateGray50; past slots that are empty with sessionLineType 5 use
        // lightSlateGray; every other past slot uses scooter. For example, a past empty slot with
        // type 3 gets scooter.
        int colorRes = isFuture ? R.color.lightSlateGray50 : (!isFuture && isEmpty && sessionLineType == 5 ? R.color.lightSlateGray : R.color.scooter);
        if ((TextView)cvh.findChildView(R.id.tvItemHourTitle) != null) {
          TextView tvHolder = (TextView)cvh.findChildView(R.id.tvItemHourTitle);
          Context buildSessionChannel1 = cvh.containerView.getContext();
          Checks.checkExpressionValue(buildSessionChannel1, "containerView.context");
          tvHolder.setTextColor(ContextColorUtils.getColor(buildSessionChannel1, colorRes));
        }

        if (((TextView)cvh.findChildView(R.id.tvItemHourTitle)) != null) {
          TextView tvHolder = (TextView)cvh.findChildView(R.id.tvItemHourTitle);
          HourLabelFormat f = HourLabelFormat.instance;
          Context context = cvh.itemView.getContext();
          Checks.checkExpressionValue(context, "itemView.context");
          boolean is24HourView = DateFormat.is24HourFormat(context);
          // The label shows the end of the hour slot.
          calendar = Checks.calendarFor(timeInMillis);
          calendar.add(Calendar.HOUR_OF_DAY, 1);
          HourFormat timeFormat = f.pattern;
          // An item at 14:00 is labelled with the time 15:00, formatted with hour24Format or
          // hour12Format according to the device's 24-hour setting.
          TimeFormatter = Checks.formatCalendar(calendar, is24HourView ? timeFormat.hour24Format : timeFormat.hour12Format);
          tvHolder.setText(TimeFormatter);
        }

        // The divider is looked up on itemView directly, bypassing the findChildView cache, and
        // its background comes from timelineIconRes for the same sessionLineType.
        View buildSessionChannel1 = cvh.itemView.findViewById(R.id.viewItemCoughHorizontalDivider);
        if (buildSessionChannel1 != null) {
          buildSessionChannel1.setBackground(ContextColorUtils.getDrawable(cvh.itemView.getContext(), EnumUtils.timelineIconRes(sessionLineType)));
        }
        tvAddTriggersBtn=(AppCompatTextView) cvh.findChildView(R.id.tvAddTriggersBtn);
        // Same rule as the day row: the button is visible (0) only for past, empty items and
        // otherwise gone (8).
        if(tvAddTriggersBtn!=null) tvAddTriggersBtn.setVisibility(!isFuture && listItem.isEmpty() ? 0 : 8);
        break;

      default: //ITEM_COUGH_MONTH
        isFuture = timeInMillis > System.currentTimeMillis();

        String cdd = "";
        calendar = Checks.calendarFor(timeInMillis);

        if (((TextView)cvh.findChildView(R.id.tvItemDayMonthTitle)) != null) {
          // Calendar.MONTH counts from 0, so 1 is added: an item in March shows 3.
          cdd = String.valueOf(calendar.get(Calendar.MONTH) + 1);
          TextView tvHolder = (TextView)cvh.findChildView(R.id.tvItemDayMonthTitle);
          tvHolder.setText(cdd);
          TextView selectedView = (TextView)cvh.findChildView(R.id.tvItemDayMonthTitle);
          selectedView.setSelected(!isFuture);
        }

        if (((TextView)cvh.findChildView(R.id.tvItemDayMonthSubTitle)) != null) {
          cdd = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US);
          TextView tvHolder = (TextView)cvh.findChildView(R.id.tvItemDayMonthSubTitle);
          tvHolder.setText(cdd);
          TextView selectedView = (TextView)cvh.findChildView(R.id.tvItemDayMonthSubTitle);
          selectedView.setSelected(!isFuture);
        }
        break;
    }

    String coughsCountString;
    List events = listItem.events;
    List triggers = listItem.triggers;

    // Non-empty rows put the selection highlight on the inner cough container; empty rows put it
    // on the outer frame instead.
    if (!isEmpty) {
      FrameLayout buildSessionChannel1 = (FrameLayout)cvh.findChildView(R.id.flItemCoughsContainer);
      if (buildSessionChannel1 != null) {
        buildSessionChannel1.setSelected(false);
      }

      LinearLayout coughsContainer = (LinearLayout)cvh.findChildView(R.id.llItemCoughsContainer);
      if (coughsContainer != null) {
        coughsContainer.setSelected(isSelected);
      }

      LinearLayout layout = (LinearLayout)cvh.findChildView(R.id.llItemCoughsContainer);
      if (layout != null) {
        Checks.refreshLayout(layout);
      }

      AppCompatTextView countView = (AppCompatTextView)cvh.findChildView(R.id.tvItemCoughCount);
      if (countView != null) {
        // 8 and 0 are View.GONE and View.VISIBLE, so the count hides when there are no events.
        countView.setVisibility(events.isEmpty() ? 8 : 0);
      }

      AppCompatTextView countCoughTv = (AppCompatTextView)cvh.findChildView(R.id.tvItemCoughCount);
      if (countCoughTv != null) {
        // Sums count over all events, so events of 2 and 3 give 5; the total picks the plural form
        // and is also passed as its argument.
        int coughsCount = 0;

        Iterator cdd = events.iterator();
        while (cdd.hasNext()) {
          Event event = (Event) cdd.next();
          int counts = coughsCount;
          coughsCount = counts + event.count;
        }

        Resources res = cvh.containerView.getContext().getResources();
        coughsCountString =
            res.getQuantityString(
                R.plurals.cough_adapter_item_count_coughs, coughsCount, Integer.valueOf(coughsCount));
        Checks.checkExpressionValue(
            coughsCountString,
            "containerView.context.re\u2026tsCount\n                )");
        // The number is kept apart from the rest of the plural text so that only the number gets
        // styled; StringPadding.substringAfter supplies the text that follows it.
        String valueInFirst = StringPadding.substringAfter(String.valueOf(coughsCount), coughsCountString);

        SpannableStringBuilder count = new SpannableStringBuilder();
        Context context = cvh.containerView.getContext();
        ForegroundColorSpan span = new ForegroundColorSpan(ContextColorUtils.getColor(context, R.color.parisDaisy));
        // Both offsets are taken before the number is appended, so on this new builder both are 0:
        // for a total of 5, bold and the parisDaisy colour cover [0, 1).
        int spanStart = count.length();
        StyleSpan numberSpan = new StyleSpan(1);
        int spanEnd = count.length();
        count.append(String.valueOf(coughsCount));
        // StyleSpan(1) is bold, and 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so the text appended
        // after the number does not take on its style.
        count.setSpan(numberSpan, spanEnd, count.length(), 17);
        count.setSpan(span, spanStart, count.length(), 17);
        SpannableStringBuilder text = count.append(valueInFirst);
        Checks.checkExpressionValue(text, "SpannableStringBuilder()\u2026append(coughsCountString)");
        countCoughTv.setText(text);
      }

      countView = (AppCompatTextView)cvh.findChildView(R.id.tvItemCoughTriggersCount);
      if (countView != null) {
        countView.setVisibility(triggers.isEmpty() ? 8 : 0);
      }

      countCoughTv = (AppCompatTextView)cvh.findChildView(R.id.tvItemCoughTriggersCount);
      if (countCoughTv != null) {
        // Here the number is the size of the trigger list, not a sum of counts, and it selects the
        // plural form of all_triggers_title.
        int coughsCount = triggers.size();
        String diff1 = vh.itemView.getContext().getResources()
                .getQuantityString(R.plurals.all_triggers_title,
                    triggers.size(), Integer.valueOf(triggers.size()));
        Checks.checkExpressionValue(
            diff1, "itemView.context.resourc\u2026rs.size\n                )");
        coughsCountString = StringPadding.substringAfter(String.valueOf(coughsCount), diff1);
        SpannableStringBuilder spannableBuilder =
            (new SpannableStringBuilder()).append(" ");
        Checks.checkExpressionValue(
            spannableBuilder,
            "SpannableStringBuilder()\u2026             .append(\" \")");
        SpannableStringBuilder makeTriggerSpannable = spannableBuilder;
        StyleSpan boldSpan = new StyleSpan(1);
        int boldStart = makeTriggerSpannable.length();
        makeTriggerSpannable.append(String.valueOf(coughsCount));
        makeTriggerSpannable.setSpan(boldSpan, boldStart, makeTriggerSpannable.length(), 17);
        SpannableStringBuilder triggersCountString = makeTriggerSpannable.append(coughsCountString);
        Checks.checkExpressionValue(
            triggersCountString, "SpannableStringBuilder()\u2026     .append(triggerText)");
        countCoughTv.setText(triggersCountString);
      }
    } else {
      // For empty rows the selection shows on the outer frame, and INVISIBLE hides the inner
      // container while keeping its space in the layout.
      FrameLayout buildSessionChannel1 = (FrameLayout)cvh.findChildView(R.id.flItemCoughsContainer);
      if (buildSessionChannel1 != null) {
          buildSessionChannel1.setSelected(isSelected);
      }

      LinearLayout coughLayout = (LinearLayout)cvh.findChildView(R.id.llItemCoughsContainer);
      if (coughLayout != null) {
        coughLayout.setVisibility(View.INVISIBLE);
      }
    }
  }

  @Override
  public final ViewHolder onCreateViewHolder(
      android.view.ViewGroup parent, int viewType) {
    Checks.checkParameter(parent, "parent");

    BaseCoughViewHolder cvh;

    // Maps getItemViewType's value to a layout and holder type: 0 gives the hour layout with
    // holder type 1, 1 the day-month layout with type 0, and 2 the same day-month layout with type
    // 2. Any other value throws.
    switch (viewType) {
      case 0:
        View viewHour = Paths.inflateView(this, parent, R.layout.item_cough_hour);
        Checks.checkExpressionValue(viewHour, "inflateView(parent, R.layout.item_cough_hour)");
        cvh = (BaseCoughViewHolder)new CoughItemViewHolder(this, viewHour, 1);
        break;
      case 1:
        View dayDate = Paths.inflateView(this, parent, R.layout.item_cough_day_month);
        Checks.checkExpressionValue(dayDate, "inflateView(parent, R.layout.item_cough_day_month)");
        cvh = (BaseCoughViewHolder) new CoughItemViewHolder(this, dayDate, 0);
        break;

      case 2:
        View daysRange = Paths.inflateView(this, parent, R.layout.item_cough_day_month);
        Checks.checkExpressionValue(daysRange, "inflateView(parent, R.layout.item_cough_day_month)");
        cvh = (BaseCoughViewHolder) new CoughItemViewHolder(this, daysRange, 2);
        break;
      default:
        throw new IllegalArgumentException("This viewType not implemented!");
    }
    return cvh;
  }

  // Redraws one row, e.g. the old and the new selection.
  public final void refreshItem(int position) {
    notifyItemChanged(position);
  }

  // ListAdapter.getItem, open to the list's click handling.
  @Override
  public final Object getItem(int position) {
    return super.getItem(position);
  }
}
