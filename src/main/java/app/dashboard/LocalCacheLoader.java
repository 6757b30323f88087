/*
 * Builds the playback list for a cache request from the audio peak files on disk and posts it to
 * the view model's refreshTrigger. It runs only when the first item of the current coughs list has
 * a non-zero type. Each readable, non-empty file becomes an EventModel stamped with its creation
 * time and that type. Files inside the request's date range are then sorted, grouped by hour of
 * day and flattened into header and content rows. create stores the coroutine scope in result, and
 * invokeSuspend passes it to DebugLog.logError and k6.j_2.H.
 */
package app.dashboard;

import app.cough.list.CoughListItem;
import app.daterange.DateRangeDataModel;
import daterange.PeriodAll;
import app.display.Checks;
import app.storage.AppDirectories;
import model.EventModel;
import event.Event;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import logging.DebugLog;
import app.playback.PlaybackContent;
import app.playback.PlaybackHeader;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import java.util.Calendar;

public final class LocalCacheLoader extends pm.h_2 implements kotlin.jvm.functions.Function2 {
    public Object result;
    public final HomeViewModel viewModel;
    public final CoughListItem $cacheRequest;

    public LocalCacheLoader(HomeViewModel homeViewModel, CoughListItem coughListItem, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.$cacheRequest = coughListItem;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        LocalCacheLoader localCacheLoader = new LocalCacheLoader(this.viewModel, this.$cacheRequest, continuation);
        localCacheLoader.result = obj;
        return localCacheLoader;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LocalCacheLoader) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        n6.i_2.V0($result);
        kotlinx.coroutines.CoroutineScope $this$cacheJob = (kotlinx.coroutines.CoroutineScope) this.result;
        HomeViewModel viewModel = this.viewModel;
        CoughsListData it = viewModel.coughsListData.getValue();
        kotlin.Unit unit = Unit.INSTANCE;
        // Any missing piece (no list data, an empty list, or a first item of type 0) ends the run
        // with Unit and posts nothing.
        if (it != null) {
            List listItems = it.data;
            if (listItems != null) {
                CoughListItem coughListItem = (CoughListItem) CollectionsKt.firstOrNull(listItems);
                if (coughListItem != null) {
                    int type = coughListItem.type;
                    if (type != 0) {
                        // Every non-zero type reads the same peaks directory; the type is only
                        // copied into each EventModel.
                        String directoryPath = ((AppDirectories) viewModel.getAudioPathProvider()).getPeaksDirectory();
                        File[] files = new File(directoryPath).listFiles();
                        // listFiles returns null when the path is not a readable directory, and
                        // that is treated as an empty list.
                        Iterable fileList = files != null ? ArraysKt.toList(files) : CollectionsKt.emptyList();
                        ArrayList extraPeakFilteredList = new ArrayList<>();
                        for (File file : (Iterable<File>) fileList) {
                            EventModel fileEntry = null;
                            BasicFileAttributes basicFileAttributes;
                            // A file whose attributes can't be read is logged against the scope
                            // and skipped, rather than failing the whole run.
                            try {
                                basicFileAttributes = Files.readAttributes(file.toPath(), BasicFileAttributes.class);
                            } catch (Exception e) {
                                DebugLog.logError($this$cacheJob, e);
                                basicFileAttributes = null;
                            }
                            if (basicFileAttributes != null) {
                                FileTime creationTime = basicFileAttributes.creationTime();
                                // Zero-byte files are left out, so they count neither for the list
                                // nor for showTriggersByDefault.
                                if (basicFileAttributes.size() != 0L) {
                                    long resultTime = creationTime.toMillis();
                                    fileEntry = new EventModel(file, resultTime, type);
                                }
                            }
                            if (fileEntry != null) {
                                extraPeakFilteredList.add(fileEntry);
                            }
                        }
                        CoughListItem cacheRequest = this.$cacheRequest;
                        Iterator eventIterator = cacheRequest.events.iterator();
                        // Sums the count of every event in the request, independent of the peak
                        // files.
                        int totalEventCount = 0;
                        while (eventIterator.hasNext()) {
                            totalEventCount += ((Event) eventIterator.next()).count;
                        }
                        if (k6.j_2.H($this$cacheJob)) {
                            DateRangeDataModel viewTime = cacheRequest.dateRange;
                            boolean shouldInject = !Checks.areEqual(viewTime.dateRangeType, PeriodAll.INSTANCE);
                            ArrayList filteredEntries = new ArrayList<>();
                            for (Object element : extraPeakFilteredList) {
                                long timestamp = ((EventModel) element).timestamp;
                                // Half-open window: a file created exactly at endDate is excluded.
                                if (timestamp >= viewTime.startDate && timestamp < viewTime.endDate) {
                                    filteredEntries.add(element);
                                }
                            }
                            // Sorting before grouping keeps each hour's entries in ascending
                            // order, and the LinkedHashMap orders the groups by their earliest
                            // entry.
                            Iterable sortedEntries = CollectionsKt.sortedWith(filteredEntries, java.util.Comparator.comparingLong((EventModel entry) -> entry.timestamp));
                            ArrayList finalList = new ArrayList<>();
                            LinkedHashMap groupedByHour = new LinkedHashMap<>();
                            for (Object element : sortedEntries) {
                                // The key is the hour of day only, so entries from different days
                                // at the same hour share one group.
                                Long hour = (long) Checks.toCalendar(((EventModel) element).timestamp).get(Calendar.HOUR_OF_DAY);
                                Object group = groupedByHour.get(hour);
                                if (group == null) {
                                    group = new ArrayList<>();
                                    groupedByHour.put(hour, group);
                                }
                                ((List) group).add(element);
                            }
                            for (Map.Entry entry : (Set<Map.Entry>) groupedByHour.entrySet()) {
                                // For any range other than PeriodAll, each group is led by a
                                // header stamped with its first entry. Example: files at 08:50,
                                // 09:10 and 09:30 give header 08:50, content, header 09:10,
                                // content, content. With PeriodAll only the three content rows
                                // remain.
                                if (shouldInject) {
                                    EventModel firstEntry = (EventModel) CollectionsKt.firstOrNull((List) entry.getValue());
                                    // A group is created only when an entry is added to it, so the
                                    // 0L fallback is never used.
                                    long timeStamp = firstEntry != null ? firstEntry.timestamp : 0L;
                                    finalList.add(new PlaybackHeader(timeStamp));
                                }
                                Iterable groupEntries = (Iterable) entry.getValue();
                                int size = km.n_2.d1(groupEntries);
                                ArrayList addResults = new ArrayList<>(size);
                                for (EventModel groupEntry : (Iterable<EventModel>) groupEntries) {
                                    addResults.add(Boolean.valueOf(finalList.add(new PlaybackContent(groupEntry))));
                                }
                            }
                            List triggers = cacheRequest.triggers;
                            // True only when no non-empty peak file exists at all, before the date
                            // filter, and the request's event counts sum to zero.
                            boolean showTriggersByDefault = extraPeakFilteredList.isEmpty() && totalEventCount == 0;
                            DateRangeDataModel dateRange = cacheRequest.dateRange;
                            SelectedPlaybackListData playbackListData = new SelectedPlaybackListData(finalList, triggers, totalEventCount, showTriggersByDefault, true, dateRange, true, 32);
                            // Posting happens once, after the whole list is built, so observers
                            // receive one complete SelectedPlaybackListData.
                            viewModel.refreshTrigger.postValue(playbackListData);
                        }
                    }
                }
            }
        }
        return unit;
    }
}
