/*
 * Except for isLayoutRtl, which compares a single value, each method passes its arguments to one
 * library call or to another method here and returns that result, adding only the casts its
 * declared return type needs. viewModels and createViewModelLazy take the same parameters, and the
 * first delegates to the second. No fields are kept, so the methods can be called in any order.
 */
package app.compose;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Helpers for fragment view models (handed on to the fragment library), reflective types (handed
 * on to Gson's type utilities) and layout direction.
 */
public final class TypeUtils {
    /**
     * The constructor is private, so no instance can be made outside the class; every member is
     * static.
     */
    private TypeUtils() {
    }

    /** The owner a lazy owner reference holds, created on first use. */
    public static ViewModelStoreOwner viewModelStoreOwner(Lazy<? extends ViewModelStoreOwner> owner) {
        return owner.getValue();
    }

    /** The fragment library builds a ViewModelLazy; the screens keep it under that type. */
    public static <VM extends ViewModel> ViewModelLazy<VM> createViewModelLazy(Fragment fragment, KClass<VM> viewModelClass,
            Function0<? extends ViewModelStore> storeProducer, Function0<? extends CreationExtras> extrasProducer,
            Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        // The library returns a Lazy, which is cast here to ViewModelLazy<VM>. Any other Lazy
        // implementation would make this cast fail with ClassCastException.
        return (ViewModelLazy<VM>) FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }

    public static <VM extends ViewModel> ViewModelLazy<VM> viewModels(Fragment fragment, KClass<VM> viewModelClass,
            Function0<? extends ViewModelStore> storeProducer, Function0<? extends CreationExtras> extrasProducer,
            Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        // The arguments pass through in the same order, so both entry points always give the same
        // result.
        return createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }

    public static Type canonicalize(Type type) {
        // Gson's canonical form replaces platform Type implementations with its own, which compare
        // by structure.
        return $Gson$Types.canonicalize(type);
    }

    public static Class<?> getRawType(Type type) {
        // For a parameterized type such as List<String>, this returns List.class.
        return $Gson$Types.getRawType(type);
    }

    public static boolean typesEqual(Type first, Type second) {
        // The comparison is structural, so two separately built representations of Map<String,
        // Integer> count as equal.
        return $Gson$Types.equals(first, second);
    }

    public static String typeToString(Type type) {
        return $Gson$Types.typeToString(type);
    }

    public static boolean isLayoutRtl(View view) {
        // Only LAYOUT_DIRECTION_RTL gives true; a left-to-right direction gives false.
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
