/*
 * Combines several LiveData sources into one MediatorLiveData. It keeps the latest value of each
 * source by index and registers one MergeSourceObserver per source, wrapped in i_2. All these
 * observers share one job reference, so only the newest update job from any source stays alive.
 */
package app.livedata;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import merge.MergeFunction;

import t3.i_2;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class MergedLiveData<T> extends MediatorLiveData<T> {

    // Latest value of each source, by source index.
    public final ArrayList values;


    public MergedLiveData(kotlinx.coroutines.CoroutineScope scope, LiveData[] sources, MergeFunction block) {

        int count = sources.length;
        ArrayList list = new ArrayList(count);

        // The list is filled with nulls so that values.set(index, ...) works before a source has
        // emitted; a source that has not emitted reads as null.
        for (int i = 0; i < count; ++i) {
            list.add((Object) null);
        }

        this.values = list;
        // This reference is created once and shared by every observer below.
        ObjectRef jobRef = new ObjectRef();

        int index = 0;
        for (count = sources.length; index < count; ++index) {
            LiveData source = sources[index];

            MergeSourceObserver observer = new MergeSourceObserver(
                    scope, this, index, jobRef, block
            );
            this.addSource(source, new i_2(16, observer));
        }

    }

}
