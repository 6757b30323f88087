/*
 * Abstract base whose subclasses supply compare-and-set on the record, value and waiter fields of
 * a LazyKt, waiter linking, and the other abstract hooks. The concrete members are standalone
 * helpers: a Task chain that verifies through a reCAPTCHA client or a fallback, a one-row bar
 * renderer into a BitMatrix built on toBits, run-length bit filling, and a check that a class can
 * be instantiated. Both subclasses in this package throw from toBits and startVerification, so
 * createRequest and verifyWithCaptcha fail on them.
 */
package app.tasks3;

import android.view.View;
import android.view.ViewGroup;

import app.callback.ResultHandler;
import app.captcha.RecaptchaClient;
import app.data.CaptchaTask;
import app.data.Logger2;
import app.fallback.FallbackTask;
import app.measure.MeasureContext;
import app.measure.OffsetProvider;
import app.measure.Placeable;
import app.network3.EncodeHint;
import app.network3.RequestCreator;
import app.network3.RequestOptions;

import bitarray.BitMatrix;

import com.google.android.gms.internal.firebase_auth_api.zzadt;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.Map;

public abstract class AsyncCasBase implements OffsetProvider, RequestCreator {
    public abstract void dispatchConfig(Placeable placeable);

    public abstract long computeSize(ViewGroup viewGroup, MeasureContext measureContext, Placeable placeable, Placeable placeable2);

    public abstract boolean casRecord(LazyKt lazyKt, Wrapper wrapper, Wrapper wrapper2);

    public abstract boolean casValue(LazyKt lazyKt, Object obj, Object obj2);

    public abstract boolean casWaiter(LazyKt lazyKt, Waiter waiter, Waiter waiter2);

    public abstract Object newInstance(Class cls) throws IllegalAccessException, InvocationTargetException;

    public abstract void reset();

    public abstract void setNext(Waiter waiter, Waiter waiter2);

    public abstract void setThread(Waiter waiter, Thread thread);

    public abstract boolean[] toBits(String str);

    /**
     * All three constructors ignore their argument.
     */
    public AsyncCasBase(int i) {
    }

    public AsyncCasBase(Object obj) {
    }

    public AsyncCasBase(Logger2 logger2) {
    }

    /**
     * Writes runs of alternating values into bits from index i, the first run with value z, and
     * returns the total run length. Example: widths {2,1}, i 0 and z true set bits[0] and bits[1]
     * true and bits[2] false, then return 3; an array that is too short throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int fillBits(boolean[] bits, int i, int[] widths, boolean z) {
        int width = 0;
        for (int length : widths) {
            for (int j = 0; j < length; j++) {
                bits[i] = z;
                i++;
            }
            width += length;
            z = !z;
        }
        return width;
    }

    /**
     * Throws UnsupportedOperationException naming the class for interfaces and abstract classes;
     * any other class passes, whether or not it has an accessible constructor.
     */
    public static void checkInstantiable(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + cls.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + cls.getName());
        }
    }

    /**
     * Both branches share one ResultHandler; the client field is read while holding the
     * FirebaseAuth monitor.
     */
    public final Task verifyWithCaptcha(FirebaseAuth firebaseAuth, String str, RecaptchaAction recaptchaAction) {
        RecaptchaClient recaptchaClient;
        ResultHandler resultHandler = new ResultHandler(this, 27);
        zzadt zzadtVar;
        synchronized (firebaseAuth) {
            recaptchaClient = firebaseAuth.l;
        }
        // Use the reCAPTCHA client when its configuration is enabled, else fall back
        if (recaptchaClient != null && (zzadtVar = (zzadt) recaptchaClient.config) != null && zzadtVar.zzc()) {
            // Verification is requested with Boolean.FALSE; its result passes through
            // resultHandler and then CaptchaTask, which also receives the string, the client and
            // the action.
            Task task = recaptchaClient.verify(str, Boolean.FALSE, recaptchaAction);
            CaptchaTask captchaTask = new CaptchaTask(str, recaptchaClient, recaptchaAction, resultHandler);
            return task.continueWithTask(resultHandler).continueWithTask(captchaTask);
        }
        // Fallback path: startVerification(null) runs first, and FallbackTask continues with the
        // action, the auth instance and the string.
        return startVerification(null).continueWithTask(new FallbackTask(recaptchaAction, firebaseAuth, str, resultHandler));
    }

    public abstract Task startVerification(String str);

    @Override
    public final float computeOffset(ViewGroup viewGroup, View view) {
        return view.getTranslationY();
    }

    @Override
    public BitMatrix createRequest(String contents, RequestOptions options, int width, int height, Map map) {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + 'x' + height);
        }
        int margin = defaultMargin();
        if (map != null && map.containsKey(EncodeHint.MARGIN)) {
            // A MARGIN hint replaces the default; its toString must parse as an int, or
            // NumberFormatException is thrown.
            margin = Integer.parseInt(map.get(EncodeHint.MARGIN).toString());
        }
        boolean[] bits = toBits(contents);
        int length = bits.length;
        int i = length + margin;
        int max = Math.max(width, i);
        int max2 = Math.max(1, height);
        int i2 = max / i;
        int i3 = (max - (i2 * length)) / 2;
        BitMatrix bitMatrix = new BitMatrix(max, max2);
        int i4 = 0;
        while (i4 < length) {
            if (bits[i4]) {
                bitMatrix.setRegion(i3, 0, i2, max2);
            }
            i4++;
            i3 += i2;
        }
        return bitMatrix;
    }

    /**
     * Margin used when no MARGIN hint is given; subclasses may override it.
     */
    public int defaultMargin() {
        return 10;
    }
}
