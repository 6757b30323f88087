/*
 * Holds an id, a label and an optional email and display name, and makes them Parcelable.
 * writeToParcel and CREATOR must use the same field order, or values end up in the wrong fields on
 * read.
 */
package com.dradavia.domain.model.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FollowingModel(
    val id: String,
    val label: String,
    val email: String?,
    val displayName: String?
) : Parcelable {

    /**
     * Picks the first non-null of displayName, email and label. For example, a null displayName
     * with a set email returns the email.
     */
    fun getDisplayValue(): String {
        return displayName ?: email ?: label
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FollowingModel> =
            object : Parcelable.Creator<FollowingModel> {
                override fun createFromParcel(parcel: Parcel): FollowingModel {
                    // Reads the fields in the order writeToParcel writes them. The first two use
                    // !!, so a parcel holding null in either slot throws NullPointerException.
                    return FollowingModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<FollowingModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(label)
        out.writeString(email)
        out.writeString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }
}
