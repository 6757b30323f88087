/*
 * Value object that carries the inputs of one screenshot pass: the target bitmap and canvas, an
 * optional view root, map objects and references, the web view reference, Flutter data and the SDK
 * level. ViewDrawCoroutine reads config and canvas to paint the view hierarchy.
 * ScreenshotHelper.captureMapView reads canvas, googleMapView, mapBitmap and googleMap. Equality,
 * hashing and toString cover all eleven fields in constructor order, in the style of a Kotlin data
 * class.
 */
package screenshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.android.gms.maps.GoogleMap;

import java.lang.ref.WeakReference;

import kotlin.Pair;

import app.injection.EnumUtils;

import view.ViewRootData;
import kotlin.jvm.internal.Intrinsics;

public final class LegacyScreenshotConfig {
    public final Bitmap bitmap;
    public final Canvas canvas;
    /**
     * When null, ViewDrawCoroutine draws nothing into the canvas.
     */
    public final ViewRootData config;
    public final Pair flutterConfig;
    public final GoogleMap googleMap;
    /**
     * The referent can be collected at any time, so readers check get() before using it.
     */
    public final WeakReference googleMapView;
    /**
     * The constructor always sets this to true, whatever arguments it is given.
     */
    public final boolean isAltScreenshotForWebView;
    public final boolean isFlutter;
    /**
     * The constructor always sets this to null. captureMapView draws it only when it is non-null.
     */
    public final Bitmap mapBitmap;
    public final int sdkInt;
    public final WeakReference webView;

    /**
     * bitmap must be non-null, and the other references may be null. i becomes sdkInt, the first
     * WeakReference is the web view and the second is the map view.
     */
    public LegacyScreenshotConfig(ViewRootData viewRootData, Bitmap bitmap, Canvas canvas, Pair firestoreBridgeHelper, GoogleMap googleMap, int i, WeakReference weakReference, boolean z, WeakReference weakReference2) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.config = viewRootData;
        this.bitmap = bitmap;
        this.canvas = canvas;
        this.flutterConfig = firestoreBridgeHelper;
        this.googleMap = googleMap;
        this.sdkInt = i;
        this.isAltScreenshotForWebView = true;
        this.webView = weakReference;
        this.isFlutter = z;
        this.googleMapView = weakReference2;
        this.mapBitmap = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegacyScreenshotConfig)) {
            return false;
        }
        LegacyScreenshotConfig legacyScreenshotConfig = (LegacyScreenshotConfig) obj;
        // areEqual treats two nulls as equal. WeakReference keeps Object identity equality, so two
        // configs holding separate references to the same view compare unequal.
        return Intrinsics.areEqual(this.config, legacyScreenshotConfig.config) && Intrinsics.areEqual(this.bitmap, legacyScreenshotConfig.bitmap) && Intrinsics.areEqual(this.canvas, legacyScreenshotConfig.canvas) && Intrinsics.areEqual(this.flutterConfig, legacyScreenshotConfig.flutterConfig) && Intrinsics.areEqual(this.googleMap, legacyScreenshotConfig.googleMap) && this.sdkInt == legacyScreenshotConfig.sdkInt && this.isAltScreenshotForWebView == legacyScreenshotConfig.isAltScreenshotForWebView && Intrinsics.areEqual(this.webView, legacyScreenshotConfig.webView) && this.isFlutter == legacyScreenshotConfig.isFlutter && Intrinsics.areEqual(this.googleMapView, legacyScreenshotConfig.googleMapView) && Intrinsics.areEqual(this.mapBitmap, legacyScreenshotConfig.mapBitmap);
    }

    @Override
    public final int hashCode() {
        ViewRootData viewRootData = this.config;
        // Uses a polynomial with multiplier 31 in which each nullable field contributes 0 when
        // null, so equal configs produce equal hashes.
        int hashCode = (this.bitmap.hashCode() + ((viewRootData == null ? 0 : viewRootData.hashCode()) * 31)) * 31;
        int hashCode2 = (this.canvas.hashCode() + hashCode) * 31;
        Pair firestoreBridgeHelper = this.flutterConfig;
        int hashCode3 = (hashCode2 + (firestoreBridgeHelper == null ? 0 : firestoreBridgeHelper.hashCode())) * 31;
        GoogleMap googleMap = this.googleMap;
        int hashCode4 = (hashCode3 + (googleMap == null ? 0 : googleMap.hashCode())) * 31;
        int hashCode5 = EnumUtils.combineIntHash(this.sdkInt, hashCode4, 31);
        // Booleans add 1 for true and 0 for false before the next multiply by 31.
        int hashCode6 = (hashCode5 + (this.isAltScreenshotForWebView ? 1 : 0)) * 31;
        WeakReference webView = this.webView;
        int hashCode7 = (hashCode6 + (webView == null ? 0 : webView.hashCode())) * 31;
        int hashCode8 = (hashCode7 + (this.isFlutter ? 1 : 0)) * 31;
        WeakReference googleMapView = this.googleMapView;
        int hashCode9 = (hashCode8 + (googleMapView == null ? 0 : googleMapView.hashCode())) * 31;
        Bitmap mapBitmap = this.mapBitmap;
        return hashCode9 + (mapBitmap == null ? 0 : mapBitmap.hashCode());
    }

    @Override
    public final String toString() {
        // Lists the fields in constructor order, calling flutterConfig by that name.
        return "LegacyScreenshotConfig(config=" + this.config + ", bitmap=" + this.bitmap + ", canvas=" + this.canvas + ", flutterConfig=" + this.flutterConfig + ", googleMap=" + this.googleMap + ", sdkInt=" + this.sdkInt + ", isAltScreenshotForWebView=" + this.isAltScreenshotForWebView + ", webView=" + this.webView + ", isFlutter=" + this.isFlutter + ", googleMapView=" + this.googleMapView + ", mapBitmap=" + this.mapBitmap + ")";
    }
}
