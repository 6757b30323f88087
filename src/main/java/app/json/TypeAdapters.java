/*
 * Builds, once at class load, a fixed table of Gson adapters and factories, each binding a
 * com.google.gson.k_2 instance chosen by an integer argument to one or two Java types.
 * newTypeFactory pairs one class with an adapter as a SingleTypeFactory, and newPrimitiveFactory
 * pairs a primitive class and its boxed class as a DualTypeFactory, both with trailing argument 0.
 * A few entries call those constructors directly with 1. Some adapters are wrapped with nullSafe
 * first, and some fields hold bare k_2 instances.
 */
package app.json;

import com.google.gson.TypeAdapter;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class TypeAdapters {
    
    /**
     * These two fields are set by their own initializers, which run before the static block
     * because static initializers execute in textual order.
     */
    public static final SingleTypeFactory classFactory = newTypeFactory(Class.class, new com.google.gson.k_2(11).nullSafe());
    public static final SingleTypeFactory bitSetFactory = newTypeFactory(BitSet.class, new com.google.gson.k_2(21).nullSafe());
    /**
     * Fields without initializers are assigned exactly once in the static block below, as final
     * requires.
     */
    public static final com.google.gson.k_2 enumFactory;
    public static final DualTypeFactory booleanFactory;
    public static final DualTypeFactory byteFactory;
    public static final DualTypeFactory shortFactory;
    public static final DualTypeFactory integerFactory;
    public static final SingleTypeFactory atomicIntegerFactory;
    public static final SingleTypeFactory atomicBooleanFactory;
    public static final SingleTypeFactory atomicIntegerArrayFactory;
    public static final com.google.gson.k_2 longFactory;
    public static final DualTypeFactory characterFactory;
    public static final com.google.gson.k_2 adapter7;
    public static final com.google.gson.k_2 adapter8;
    public static final com.google.gson.k_2 adapter9;
    public static final SingleTypeFactory stringFactory;
    public static final SingleTypeFactory stringBuilderFactory;
    public static final SingleTypeFactory stringBufferFactory;
    public static final SingleTypeFactory urlFactory;
    public static final SingleTypeFactory uriFactory;
    public static final SingleTypeFactory inetAddressFactory;
    public static final SingleTypeFactory uuidFactory;
    public static final SingleTypeFactory currencyFactory;
    public static final DualTypeFactory calendarFactory;
    public static final SingleTypeFactory localeFactory;
    public static final com.google.gson.k_2 jsonElementFactory;
    public static final SingleTypeFactory jsonElementClassFactory;
    public static final ProviderTypeFactory typeAdapterFactory;
    
    
    static {
        
        // Kept in a local so the same instance can be registered for both boolean and Boolean.
        com.google.gson.k_2 booleanAdapter = new com.google.gson.k_2(22);
        enumFactory = new com.google.gson.k_2(23);
        booleanFactory = newPrimitiveFactory(boolean.class, Boolean.class, booleanAdapter);
        byteFactory = newPrimitiveFactory(byte.class, Byte.class, new com.google.gson.k_2(24));
        shortFactory = newPrimitiveFactory(short.class, Short.class, new com.google.gson.k_2(25));
        integerFactory = newPrimitiveFactory(int.class, Integer.class, new com.google.gson.k_2(26));
        // nullSafe wraps the adapter so a null value is written as JSON null and a JSON null reads
        // back as null without reaching the wrapped adapter.
        atomicIntegerFactory = newTypeFactory(AtomicInteger.class, new com.google.gson.k_2(27).nullSafe());
        atomicBooleanFactory = newTypeFactory(AtomicBoolean.class, new com.google.gson.k_2(28).nullSafe());
        atomicIntegerArrayFactory = newTypeFactory(AtomicIntegerArray.class, new com.google.gson.k_2(1).nullSafe());
        // longFactory holds a bare k_2, not a SingleTypeFactory or DualTypeFactory.
        longFactory = new com.google.gson.k_2(2);
        new com.google.gson.k_2(3);
        new com.google.gson.k_2(4);
        characterFactory = newPrimitiveFactory(char.class, Character.class, new com.google.gson.k_2(5));
        com.google.gson.k_2 stringAdapter = new com.google.gson.k_2(6);
        adapter7 = new com.google.gson.k_2(7);
        adapter8 = new com.google.gson.k_2(8);
        adapter9 = new com.google.gson.k_2(9);
        // The String adapter is registered without nullSafe, unlike the Currency entry.
        stringFactory = newTypeFactory(String.class, stringAdapter);
        stringBuilderFactory = newTypeFactory(StringBuilder.class, new com.google.gson.k_2(10));
        stringBufferFactory = newTypeFactory(StringBuffer.class, new com.google.gson.k_2(12));
        urlFactory = newTypeFactory(URL.class, new com.google.gson.k_2(13));
        uriFactory = newTypeFactory(URI.class, new com.google.gson.k_2(14));
        Class<InetAddress> inetAddressType = InetAddress.class;
        com.google.gson.k_2 inetAddressAdapter = new com.google.gson.k_2(15);
        // Calls the constructor directly so the trailing argument is 1 instead of the 0 that
        // newTypeFactory passes.
        inetAddressFactory = new SingleTypeFactory(inetAddressType, inetAddressAdapter, 1);
        uuidFactory = newTypeFactory(UUID.class, new com.google.gson.k_2(16));
        currencyFactory = newTypeFactory(Currency.class, new com.google.gson.k_2(17).nullSafe());
        Class<Calendar> calendarType = Calendar.class;
        Class<GregorianCalendar> gregorianCalendarType = GregorianCalendar.class;
        com.google.gson.k_2 calendarAdapter = new com.google.gson.k_2(18);
        // Calendar and GregorianCalendar share one adapter, with trailing argument 1 rather than
        // the 0 newPrimitiveFactory would pass.
        calendarFactory = new DualTypeFactory(calendarType, gregorianCalendarType, calendarAdapter, 1);
        localeFactory = newTypeFactory(Locale.class, new com.google.gson.k_2(19));
        jsonElementFactory = new com.google.gson.k_2(20);
        // Reuses the k_2 stored in jsonElementFactory as the adapter for com.google.gson.q_2, so
        // both fields refer to one instance.
        jsonElementClassFactory = new SingleTypeFactory(com.google.gson.q_2.class, jsonElementFactory, 1);
        // typeAdapterFactory is a ProviderTypeFactory built with 2 and has no explicit type
        // pairing.
        typeAdapterFactory = new ProviderTypeFactory(2);
    }
    
    
    /**
     * Passes 0 as the trailing argument; the InetAddress and q_2 entries call the constructor with
     * 1 instead.
     */
    public static SingleTypeFactory newTypeFactory(Class type, TypeAdapter factory) {
        return new SingleTypeFactory(type, factory, 0);
    }
    
    /**
     * Registers one adapter under both classes, for example int.class and Integer.class for
     * integerFactory.
     */
    public static DualTypeFactory newPrimitiveFactory(Class unboxed, Class boxed, TypeAdapter factory) {
        return new DualTypeFactory(unboxed, boxed, factory, 0);
    }
}
