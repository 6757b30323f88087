/*
 * Parcelable navigation argument that carries one non-null token string. The no-argument
 * constructor supplies a default token. Only the token is written to the parcel; rebuilding it is
 * left to the ParcelCreator assigned to CREATOR.
 */
package com.dradavia.presentation.main.fragments.test.args;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.display.Checks;

import parcel.ParcelCreator;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class TestFragmentArgs implements Parcelable {
    public static final Creator<TestFragmentArgs> CREATOR = new ParcelCreator(21);
    private final String token;

    public TestFragmentArgs() {
        // Passing mask 1 selects the default, so the null token never reaches the checked
        // constructor.
        this(null, 1, null);
    }

    public TestFragmentArgs(String token) {
        // Throws on null, which keeps token non-null for getToken and writeToParcel.
        Checks.checkNotNullParameter(token, "token");
        this.token = token;
    }

    // Default-argument constructor: bit 0 of the mask selects the empty default token
    public TestFragmentArgs(String token, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : token);
    }

    public final String getToken() {
        return this.token;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Checks.checkNotNullParameter(out, "out");
        // The single field is written alone, so the creator must read exactly one string back.
        out.writeString(this.token);
    }

}
