package app.livedata;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.x0_2;

import java.util.ArrayList;

import merge.MergeFunction;

import t3.i_2;

import wm.v_2;

public final class MergedLiveData extends c1_2 {

    // Latest value of each source, by source index.
    public final ArrayList values;


    public MergedLiveData(mn.d_2 scope, x0_2[] sources, MergeFunction block) {

        int count = sources.length;
        // The list is filled with nulls so every index exists before a source reports, and unset
        // sources read as null.
        ArrayList list = new ArrayList(count);

        for (int i = 0; i < count; ++i) {
            list.add((Object) null);
        }

        this.values = list;
        // One job slot is shared by all observers so only the newest merge keeps running.
        v_2 jobRef = new v_2();

        int index = 0;
        for (count = sources.length; index < count; ++index) {
            x0_2 source = sources[index];

            MergeSourceObserver observer = new MergeSourceObserver(
                    scope, this, index, jobRef, block
            );
            // Each source is added with its own index, and an empty sources array adds none.
            this.l(source, new i_2(16, observer));
        }

    }

}
