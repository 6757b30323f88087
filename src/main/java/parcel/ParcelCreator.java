/*
 * Rebuilds many different Parcelable model objects from a Parcel, using one Creator class whose
 * int kind picks both the type built and the reading rules. For kinds 0 to 19, createFromParcel
 * walks a SafeParcelReader object: it reads an object header, loops over tagged fields until the
 * end offset, fills local defaults by field id, then checks the end and calls the target
 * constructor. For kinds 20 to 26, it reads raw Parcel values in a fixed order, either through
 * constructors or by filling model fields one by one. newArray uses the same kind numbers to size
 * typed arrays, so both switches must agree. Any other kind, such as 22, falls to VenueFallback in
 * both methods.
 */
package parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzadu;
import com.google.android.gms.internal.firebase_auth_api.zzaet;
import com.google.android.gms.internal.firebase_auth_api.zzaev;
import com.dradavia.domain.model.user.FollowingModel;
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs;

import auth.AuthToken;
import auth.ContactInfo;
import auth.EmailCredential;
import auth.EmptyPayload;
import auth.FlagSettings;
import auth.ImageAttachment;
import auth.MessageEntry;
import auth.PhoneCredential;
import auth.PhoneNumber;
import auth.PostDraft;
import auth.SingleValue;
import auth.TimedEvent;
import auth.TokenWrapper;
import bundle.BundleWrapper;
import app.cough.parcel.StringPairParcel;
import app.cough.parcel.TypedLongParcel;
import app.display.Checks;
import app.injection.EnumUtils;
import model.Draft;
import app.transaction.ChannelKind;
import venue.Venue;
import venue.VenueCategory;
import venue.VenueFallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One Creator serves many types, and the kind passed at construction decides which branch of each
 * switch runs. So a type's CREATOR must be built with the kind that matches how that type writes
 * itself.
 */
public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Chosen once in the constructor and never changed, so each instance always builds the same
     * type. Both createFromParcel and newArray switch on it.
     */
    public final int kind;

    /**
     * Stores the kind without checking its range. A value with no matching case is not rejected;
     * it makes both methods use the VenueFallback branch.
     */
    public ParcelCreator(int kind){
        this.kind = kind;
    }

    /**
     * Builds one object from the parcel's current position and leaves the position after that
     * object, so callers reading lists or nested objects can go on reading. Branches 0 to 19 read
     * tagged fields; branches 20 to 26 read untagged values whose order must match the writer
     * exactly.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case is a block with its own locals, so names like firstString can repeat without
        // clashing across branches.
        switch(kind){
            case 0: {
                // Reads the object header and returns the absolute parcel offset where this
                // object's data ends. The while loop below compares against that offset, not
                // against the parcel size, so trailing data from an enclosing object is not
                // consumed.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                // All locals start as null so that any field id absent from the parcel reaches the
                // constructor as null.
                ArrayList timedEvents = null;
                String secondString = null;
                UserProfile userProfile = null;
                ArrayList messageEntries = null;
                String firstString = null;

                // Fields may arrive in any order. Each pass reads one field header and dispatches
                // on its id. If an id appears twice, the later value overwrites the earlier one,
                // because each case simply assigns.
                while (parcel.dataPosition() < validateObjectHeader) {
                    // The header int carries both the field id and the field's size. The same
                    // readHeader value is passed to every reader so each can check the size and
                    // advance past exactly that field.
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            firstString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 2:
                            secondString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 3:
                            // createTypedList uses MessageEntry.CREATOR for each element. That
                            // creator may itself be a ParcelCreator of kind 9, reading nested
                            // objects the same way.
                            messageEntries = SafeParcelReader.createTypedList(parcel, readHeader, MessageEntry.CREATOR);
                            break;
                        case 4:
                            timedEvents = SafeParcelReader.createTypedList(parcel, readHeader, TimedEvent.CREATOR);
                            break;
                        case 5:
                            // A nested object goes through its own CREATOR. It reads its own
                            // header and end offset, so this loop resumes right after it.
                            userProfile = SafeParcelReader.createParcelable(parcel, readHeader, UserProfile.CREATOR);
                            break;
                        default:
                            // Unknown ids are skipped by their size rather than failing. This
                            // keeps a parcel written with extra fields readable, and the loop
                            // still reaches the end offset.
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                // Confirms the position landed exactly on the end offset from the header;
                // SafeParcelReader throws its ParseException if it did not. Removing this check
                // would let a malformed object silently shift the reads of whatever follows.
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Argument order here is the constructor's order, not field-id order. For example,
                // field 5 (userProfile) is the last argument, and field 3 (messageEntries) comes
                // third.
                return new UserSnapshot(firstString, secondString, messageEntries, timedEvents, userProfile);
            }
            // A two-list object: field 1 holds MessageEntry items and field 2 holds TimedEvent
            // items. Either one stays null when absent rather than becoming an empty list.
            case 1: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList timedEvents = null;
                ArrayList messageEntries = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            messageEntries = SafeParcelReader.createTypedList(parcel, readHeader, MessageEntry.CREATOR);
                            break;
                        case 2:
                            timedEvents = SafeParcelReader.createTypedList(parcel, readHeader, TimedEvent.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new ConversationData(messageEntries, timedEvents);
            }
            // Two strings and a flag. Example: a parcel holding only fields 1 and 3 gives
            // LoginRequest(firstString, null, true-or-false as written). If field 3 is missing,
            // flag keeps its default of false.
            case 2: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                String secondString = null;
                String firstString = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            firstString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 2:
                            secondString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 3:
                            flag = SafeParcelReader.readBoolean(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new LoginRequest(firstString, secondString, flag);
            }
            // Composes three nested objects, each with its own header, so a size mismatch in one
            // is caught by that child's ensureAtEnd before this loop continues.
            case 3: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                LoginRequest loginRequest = null;
                ContactInfo contactInfo = null;
                UserProfile userProfile = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            userProfile = SafeParcelReader.createParcelable(parcel, readHeader, UserProfile.CREATOR);
                            break;
                        case 2:
                            loginRequest = SafeParcelReader.createParcelable(parcel, readHeader, LoginRequest.CREATOR);
                            break;
                        case 3:
                            contactInfo = SafeParcelReader.createParcelable(parcel, readHeader, ContactInfo.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Argument order matches field ids 1, 2, 3, which here differs from the order the
                // locals were declared.
                return new AccountState(userProfile, loginRequest, contactInfo);
            }
            // Seven string fields and one boolean at id 7. Ids 1 to 6 and 8 are strings, and every
            // string absent from the parcel stays null.
            case 4: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String secondString = null;
                String firstString = null;
                String fifthString = null;
                String sixthString = null;
                String eighthString = null;
                String thirdString = null;
                String fourthString = null;
                boolean flag = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            firstString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 2:
                            secondString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 3:
                            thirdString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 4:
                            fourthString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 5:
                            fifthString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 6:
                            sixthString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 7:
                            flag = SafeParcelReader.readBoolean(parcel, readHeader);
                            break;
                        case 8:
                            eighthString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // The constructor takes the fields in the order 1, 2, 5, 4, 3, 6, 7, 8. Anyone
                // adding a field or changing this call must keep this mapping, since every other
                // argument is also a String and the compiler cannot catch a swap.
                return new ProfileDetails(firstString, secondString, fifthString, fourthString, thirdString, sixthString, flag, eighthString);
            }
            // The widest tagged object here, with twelve ids mixing nested objects, lists, strings
            // and both kinds of boolean. Field 12 nests a kind-1 ConversationData, and field 11
            // nests a kind-16 ContactInfo.
            case 5: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                zzadu authPayload = null;
                ProfileDetails profileDetails = null;
                String thirdString = null;
                String fourthString = null;
                ArrayList profileDetailsList = null;
                ArrayList stringList = null;
                String seventhString = null;
                // Boxed on purpose: it stays null when field 8 is absent, so the constructor can
                // tell unset from false. The primitive flag for field 10 cannot do that.
                Boolean optionalFlag = null;
                LocationInfo locationInfo = null;
                boolean flag = false;
                ContactInfo contactInfo = null;
                ConversationData conversationData = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            // Read through zzadu.CREATOR, a type from the firebase_auth_api
                            // package imports, so its layout is defined by that class and not
                            // here.
                            authPayload = SafeParcelReader.createParcelable(parcel, readHeader, zzadu.CREATOR);
                            break;
                        case 2:
                            profileDetails = SafeParcelReader.createParcelable(parcel, readHeader, ProfileDetails.CREATOR);
                            break;
                        case 3:
                            thirdString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 4:
                            fourthString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 5:
                            // The list elements are the same ProfileDetails type as field 2, each
                            // decoded through its creator and its own header.
                            profileDetailsList = SafeParcelReader.createTypedList(parcel, readHeader, ProfileDetails.CREATOR);
                            break;
                        case 6:
                            // createStringList yields a list of plain strings with no per-item
                            // creator.
                            stringList = SafeParcelReader.createStringList(parcel, readHeader);
                            break;
                        case 7:
                            seventhString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 8:
                            optionalFlag = SafeParcelReader.readBooleanObject(parcel, readHeader);
                            break;
                        case 9:
                            locationInfo = SafeParcelReader.createParcelable(parcel, readHeader, LocationInfo.CREATOR);
                            break;
                        case 10:
                            flag = SafeParcelReader.readBoolean(parcel, readHeader);
                            break;
                        case 11:
                            contactInfo = SafeParcelReader.createParcelable(parcel, readHeader, ContactInfo.CREATOR);
                            break;
                        case 12:
                            conversationData = SafeParcelReader.createParcelable(parcel, readHeader, ConversationData.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // The twelve arguments follow field ids 1 to 12 in order, which makes this the
                // easiest branch to extend. A new id needs a local, a case, and a constructor
                // argument.
                return new UserProfile(authPayload, profileDetails, thirdString, fourthString, profileDetailsList, stringList, seventhString, optionalFlag, locationInfo, flag, contactInfo, conversationData);
            }
            // A single-field object. An if replaces the switch, and any id other than 1 is skipped
            // the same way the default case does elsewhere.
            case 6: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String value = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        // If field 1 occurs more than once, the last occurrence wins. If it never
                        // occurs, TokenWrapper receives null.
                        value = SafeParcelReader.createString(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new TokenWrapper(value);
            }
            // Email credential shape: exactly two string ids. Ids 3 and up are skipped.
            case 7: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            firstString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 2:
                            secondString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new EmailCredential(firstString, secondString);
            }
            // Ids 1, 2, 4, 5 and 6 are read. Id 3 has no case, so if a writer sends it, it is
            // skipped through the default branch and never reaches ImageAttachment.
            case 8: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                boolean flag = false;
                String firstString = null;
                String secondString = null;
                String fourthString = null;
                String sixthString = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            firstString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 2:
                            secondString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 4:
                            fourthString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 5:
                            flag = SafeParcelReader.readBoolean(parcel, readHeader);
                            break;
                        case 6:
                            sixthString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // The constructor receives strings for ids 1, 2, 4 and 6, and then the id-5 flag
                // last.
                return new ImageAttachment(firstString, secondString, fourthString, sixthString, flag);
            }
            // Mixes three strings with one long at id 3. The long defaults to 0 when absent, so a
            // constructor cannot tell a missing value from a written zero.
            case 9: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                long longValue = 0;
                String fourthString = null;

                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            firstString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 2:
                            secondString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 3:
                            longValue = SafeParcelReader.readLong(parcel, readHeader);
                            break;
                        case 4:
                            fourthString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // The long from field 3 is passed first, ahead of the strings from fields 1, 2 and
                // 4.
                return new MessageEntry(longValue, firstString, secondString, fourthString);
            }
            // Same one-string shape as kind 6 and kind 18. Only the result type differs, so the
            // kind decides which class a parcel becomes.
            case 10: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String value = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        value = SafeParcelReader.createString(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new SingleValue(value);
            }
            // Used for list elements in kinds 0 and 1. Field 4 nests a zzaet object read through
            // that class's CREATOR.
            case 11: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                long longValue = 0;
                String firstString = null;
                String secondString = null;
                zzaet eventPayload = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            firstString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 2:
                            secondString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 3:
                            longValue = SafeParcelReader.readLong(parcel, readHeader);
                            break;
                        case 4:
                            eventPayload = SafeParcelReader.createParcelable(parcel, readHeader, zzaet.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Unlike MessageEntry, the long goes third here, in field-id order.
                return new TimedEvent(firstString, secondString, longValue, eventPayload);
            }
            // Two-string credential, decoded the same way as kind 7 but producing PhoneCredential.
            case 12: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            firstString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 2:
                            secondString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new PhoneCredential(firstString, secondString);
            }
            // Field ids start at 2. A field 1 in the parcel falls to default and is skipped, so it
            // never reaches FlagSettings.
            case 13: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String secondString = null;
                String thirdString = null;
                // Both booleans default to false when their ids are absent.
                boolean fourthFlag = false;
                boolean fifthFlag = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 2:
                            secondString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 3:
                            thirdString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 4:
                            fourthFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                            break;
                        case 5:
                            fifthFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new FlagSettings(secondString, thirdString, fourthFlag, fifthFlag);
            }
            // Ten ids: strings at 1 to 4, 6, 8 and 10, booleans at 5 and 7, and an int at 9 that
            // defaults to 0.
            case 14: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                boolean fifthFlag = false;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                String sixthString = null;
                String eighthString = null;
                boolean seventhFlag = false;
                String tenthString = null;
                int intValue = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            firstString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 2:
                            secondString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 3:
                            thirdString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 4:
                            fourthString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 5:
                            fifthFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                            break;
                        case 6:
                            sixthString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 7:
                            seventhFlag = SafeParcelReader.readBoolean(parcel, readHeader);
                            break;
                        case 8:
                            eighthString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 9:
                            intValue = SafeParcelReader.readInt(parcel, readHeader);
                            break;
                        case 10:
                            tenthString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // Arguments follow field ids 1 to 10 in order, with the int from field 9 in ninth
                // place.
                return new PostDraft(firstString, secondString, thirdString, fourthString, fifthFlag, sixthString, seventhFlag, eighthString, intValue, tenthString);
            }
            // Has no fields to keep. Every id is skipped, but the header and ensureAtEnd still
            // run, so the parcel position moves past the whole object. That lets the next read in
            // an enclosing loop start at the right place.
            case 15: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                // A new EmptyPayload is built on each call, whatever data the object held.
                return new EmptyPayload();
            }
            // Seven ids. Six are strings, and field 4 nests a zzaev object. This is the
            // ContactInfo nested by kinds 3 and 5.
            case 16: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                zzaev contactPayload = null;
                String fifthString = null;
                String sixthString = null;
                String seventhString = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            firstString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 2:
                            secondString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 3:
                            thirdString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 4:
                            // The nested object's own header bounds its read, so the string in
                            // field 5 is read right after it.
                            contactPayload = SafeParcelReader.createParcelable(parcel, readHeader, zzaev.CREATOR);
                            break;
                        case 5:
                            fifthString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 6:
                            sixthString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 7:
                            seventhString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new ContactInfo(firstString, secondString, thirdString, contactPayload, fifthString, sixthString, seventhString);
            }
            // Four strings and a flag at id 5, passed in field-id order.
            case 17: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                boolean flag = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            firstString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 2:
                            secondString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 3:
                            thirdString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 4:
                            fourthString = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 5:
                            flag = SafeParcelReader.readBoolean(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new PhoneNumber(firstString, secondString, thirdString, fourthString, flag);
            }
            // Same single-string layout as kinds 6 and 10, producing AuthToken.
            case 18: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                String value = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        value = SafeParcelReader.createString(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new AuthToken(value);
            }
            // Only field id 2 is kept, as a Bundle. Every other id, including 1, is skipped.
            case 19: {
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        // createBundle reads a Bundle sized by the field header. If field 2 is
                        // absent, BundleWrapper receives null.
                        bundle = SafeParcelReader.createBundle(parcel, readHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new BundleWrapper(bundle);
            }
            // From here on there are no field headers or end offsets. Values are read back to
            // back, so the four readString calls must mirror the writer's order exactly. A missing
            // or extra read shifts every later value.
            case 20: {
                // Checks.checkParameterNotNull receives the parcel and the label "parcel" before
                // any read.
                Checks.checkParameterNotNull(parcel, "parcel");
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                String thirdString = parcel.readString();
                String fourthString = parcel.readString();
                return new FollowingModel(firstString, secondString, thirdString, fourthString);
            }

            // One string in, one constructor argument out. It uses the same null check as kind 20.
            case 21: {
                Checks.checkParameterNotNull(parcel, "parcel");
                String value = parcel.readString();
                return new TestFragmentArgs(value);
            }

            // Hands the whole parcel to TypedLongParcel's own constructor, so the read order for
            // this kind lives in that class.
            case 23:
                Checks.checkParameterNotNull(parcel, "source");
                return new TypedLongParcel(parcel);
            // Reads an int, a long, and two strings in that order. The two strings go through
            // Checks.checkNotNull before use, while the numbers are taken as they are.
            case 24: {
                Checks.checkParameterNotNull(parcel, "source");
                int intValue = parcel.readInt();
                long longValue = parcel.readLong();
                String firstString = parcel.readString();
                Checks.checkNotNull(firstString);
                String secondString = parcel.readString();
                Checks.checkNotNull(secondString);
                return new StringPairParcel(intValue, longValue, firstString, secondString);
            }
            // Fills a Draft field by field instead of using a constructor. The sequence of reads
            // is the wire format, so reordering any of these lines changes which value lands in
            // which field.
            case 25: {
                Draft venueDraft = new Draft();
                // Two longs frame the five strings: firstNumber is read first, and secondNumber
                // after fifthText.
                venueDraft.firstNumber = parcel.readLong();
                venueDraft.firstText = parcel.readString();
                venueDraft.secondText = parcel.readString();
                venueDraft.thirdText = parcel.readString();
                venueDraft.fourthText = parcel.readString();
                venueDraft.fifthText = parcel.readString();
                venueDraft.secondNumber = parcel.readLong();
                // The int read here indexes the array from ChannelKind.ordinals(2), so it must be
                // a valid position in that array; otherwise Java throws
                // ArrayIndexOutOfBoundsException.
                venueDraft.firstKind = ChannelKind.ordinals(2)[parcel.readInt()];
                // A null from readSerializable leaves venueDraft.media as constructed. Otherwise
                // its entries are appended to the Draft's own list rather than the list being
                // replaced.
                ArrayList media = (ArrayList) parcel.readSerializable();
                if (media != null) {
                    venueDraft.media.addAll(media);
                }
                // Reads a nested Venue using Venue's class loader, so the parcel can resolve the
                // Venue class when it unparcels it.
                venueDraft.venue = (Venue) parcel.readParcelable(Venue.class.getClassLoader());
                // Read last, with the same lookup as firstKind and the same index rule.
                venueDraft.secondKind = ChannelKind.ordinals(2)[parcel.readInt()];
                return venueDraft;
            }
            // Twenty-four values in strict order. Strings go through parse helpers, and numbers
            // arrive as Serializable boxes, which lets Double and Integer fields hold null.
            case 26: {
                Venue venue = new Venue();
                // The string is turned into the venue's contentType by EnumUtils.parseContentType,
                // so what is stored is that method's result rather than the raw text.
                venue.contentType = EnumUtils.parseContentType(parcel.readString());
                // Each cast depends on the writer having serialized a Double in this slot. A
                // different type here throws ClassCastException.
                venue.firstValue = (Double) parcel.readSerializable();
                venue.secondValue = (Double) parcel.readSerializable();
                // VenueCategory.fromValue converts the raw string, so whatever value that method
                // gives back is what the field stores.
                venue.venueCategory = VenueCategory.fromValue(parcel.readString());
                venue.firstText = parcel.readString();
                venue.secondText = parcel.readString();
                venue.thirdText = parcel.readString();
                // Two more parsed fields follow the third text, first category and then condition,
                // each through its own EnumUtils method.
                venue.category = EnumUtils.parseCategory(parcel.readString());
                venue.condition = EnumUtils.parseCondition(parcel.readString());
                venue.fourthText = parcel.readString();
                venue.thirdValue = (Double) parcel.readSerializable();
                venue.fourthValue = (Double) parcel.readSerializable();
                // The only Integer in the sequence, sitting between the fourth and fifth Double
                // values.
                venue.count = (Integer) parcel.readSerializable();
                venue.fifthValue = (Double) parcel.readSerializable();
                venue.fifthText = parcel.readString();
                venue.sixthText = parcel.readString();
                venue.seventhText = parcel.readString();
                venue.eighthText = parcel.readString();
                venue.ninthText = parcel.readString();
                venue.sixthValue = (Double) parcel.readSerializable();
                venue.seventhValue = (Double) parcel.readSerializable();
                // The deserialized list is copied into venue.attributes with addAll, so the Venue
                // keeps its own list instance.
                ArrayList attributes = (ArrayList) parcel.readSerializable();
                venue.attributes.addAll(attributes);
                // Likewise, putAll merges the map's entries into the Venue's existing categories
                // map.
                HashMap categories = (HashMap) parcel.readSerializable();
                venue.categories.putAll(categories);
                return venue;
            }
            // Reached for kind 22 and for any kind outside 0 to 26. VenueFallback receives the
            // parcel and does its own reading.
            default:
                return new VenueFallback(parcel);
        }
    }

    /**
     * Must return an array of the same type createFromParcel builds for this kind, because Parcel
     * stores created elements into it. Each slot starts as null.
     */
    @Override
    public final Object[] newArray(int size) {
        // The mapping matches createFromParcel case by case: for example, kind 9 gives
        // MessageEntry there and a MessageEntry array here.
        switch(kind){
            case 0:
                return new UserSnapshot[size];
            case 1:
                return new ConversationData[size];
            case 2:
                return new LoginRequest[size];
            case 3:
                return new AccountState[size];
            case 4:
                return new ProfileDetails[size];
            case 5:
                return new UserProfile[size];
            case 6:
                return new TokenWrapper[size];
            case 7:
                return new EmailCredential[size];
            case 8:
                return new ImageAttachment[size];
            case 9:
                return new MessageEntry[size];
            case 10:
                return new SingleValue[size];
            case 11:
                return new TimedEvent[size];
            case 12:
                return new PhoneCredential[size];
            case 13:
                return new FlagSettings[size];
            case 14:
                return new PostDraft[size];
            case 15:
                return new EmptyPayload[size];
            case 16:
                return new ContactInfo[size];
            case 17:
                return new PhoneNumber[size];
            case 18:
                return new AuthToken[size];
            case 19:
                return new BundleWrapper[size];
            case 20:
                return new FollowingModel[size];
            case 21:
                return new TestFragmentArgs[size];
            case 23:
                return new TypedLongParcel[size];
            case 24:
                return new StringPairParcel[size];
            case 25:
                return new Draft[size];
            case 26:
                return new Venue[size];
        }
        // The switch has no default, so kind 22 and any other unmatched kind fall through to here,
        // matching the VenueFallback that createFromParcel returns.
        return new VenueFallback[size];
    }
}
