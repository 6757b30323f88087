package androidx.compose.ui.platform;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;

/**
 * No-argument lambdas kept as shared instances. Q makes a calendar set to now (the date range
 * picker's scratch calendar).
 */
public final class i0_2 implements Function0<Object> {
    public static final i0_2 Q = new i0_2();

    @Override
    public final Object invoke() {
        return Calendar.getInstance();
    }
}
