// Runnables posted by the code, chosen by kind: 26 sets a value on a LiveData (a post to the main thread).
package com.google.android.material.datepicker;

import androidx.lifecycle.MutableLiveData;

public final class f_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public f_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 26) {
            ((MutableLiveData) target).setValue(value);
        }
    }
}
