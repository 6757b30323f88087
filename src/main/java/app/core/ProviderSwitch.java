/*
 * Supplies default values for locals: each instance wraps a kind, and invoke returns that kind's
 * value, which is either null, a shared singleton or a fresh object. Instances for kinds 0 to 29,
 * except 21, are created once in the static block and shared; kind 21 is reached only through the
 * public constructor. invoke hands kinds 18 and 24 to emptyValue and kinds 21 and 23 to
 * createFlags. For kinds 25 through 28 and any kind not listed, it never returns a value.
 */
package app.core;

import android.os.Looper;

import kotlin.collections.EmptyList;
import errors.UnsupportedReflectionError;
import foundation.DefaultProvidedValue;
import kotlin.jvm.functions.Function0;
import graphics.ColorValue;
import indication.DefaultIndication;
import jvmsupport.ArityFunction;
import jvmsupport.KClassFactory;
import material.ColorPalette;
import material.LocalColorsHolder;
import material.MaterialShapes;
import material.MaterialTypography;
import material.ThemeDefaults;
import node.LayoutOwner;
import node.NodeFlags;
import reflection.TypeReference;
import runtime.MainLooperValue;
import runtime.NoLooperValue;
import runtime.StaticLocal;
import text.TextStyleDefaults;
import units.Dimension;

import java.util.LinkedHashMap;

/**
 * Zero-argument factory whose result depends on {@link #kind}; used for default values of locals.
 */
public final class ProviderSwitch extends ArityFunction implements Function0 {
   public static final ProviderSwitch ENTRY_0;
   public static final ProviderSwitch ENTRY_1;
   public static final ProviderSwitch ENTRY_2;
   public static final ProviderSwitch ENTRY_3;
   public static final ProviderSwitch ENTRY_4;
   public static final ProviderSwitch ENTRY_5;
   public static final ProviderSwitch ENTRY_6;
   public static final ProviderSwitch ENTRY_7;
   public static final ProviderSwitch ENTRY_8;
   public static final ProviderSwitch ENTRY_9;
   public static final ProviderSwitch ENTRY_10;
   public static final ProviderSwitch ENTRY_11;
   public static final ProviderSwitch ENTRY_12;
   public static final ProviderSwitch ENTRY_13;
   public static final ProviderSwitch ENTRY_14;
   public static final ProviderSwitch ENTRY_15;
   public static final ProviderSwitch ENTRY_16;
   public static final ProviderSwitch ENTRY_17;
   public static final ProviderSwitch ENTRY_18;
   public static final ProviderSwitch ENTRY_19;
   public static final ProviderSwitch ENTRY_20;
   public static final ProviderSwitch ENTRY_22;
   public static final ProviderSwitch ENTRY_23;
   public static final ProviderSwitch ENTRY_24;
   public static final ProviderSwitch ENTRY_25;
   public static final ProviderSwitch ENTRY_26;
   public static final ProviderSwitch ENTRY_27;
   public static final ProviderSwitch ENTRY_28;
   public static final ProviderSwitch ENTRY_29;
   /**
    * Chooses the branch in invoke, createFlags and emptyValue, and stays fixed for the life of the
    * instance.
    */
   public final int kind;


   static {
      // Each constant is built once at class initialization, so repeated reads of one ENTRY field
      // give the same instance.
      ProviderSwitch entry0 = new ProviderSwitch(0);
      ENTRY_0 = entry0;
      ProviderSwitch entry1 = new ProviderSwitch(1);
      ENTRY_1 = entry1;
      ProviderSwitch entry2 = new ProviderSwitch(2);
      ENTRY_2 = entry2;
      ProviderSwitch entry3 = new ProviderSwitch(3);
      ENTRY_3 = entry3;
      ProviderSwitch entry4 = new ProviderSwitch(4);
      ENTRY_4 = entry4;
      ProviderSwitch entry5 = new ProviderSwitch(5);
      ENTRY_5 = entry5;
      ProviderSwitch entry6 = new ProviderSwitch(6);
      ENTRY_6 = entry6;
      ProviderSwitch entry7 = new ProviderSwitch(7);
      ENTRY_7 = entry7;
      ProviderSwitch entry8 = new ProviderSwitch(8);
      ENTRY_8 = entry8;
      ProviderSwitch entry9 = new ProviderSwitch(9);
      ENTRY_9 = entry9;
      ProviderSwitch entry10 = new ProviderSwitch(10);
      ENTRY_10 = entry10;
      ProviderSwitch entry11 = new ProviderSwitch(11);
      ENTRY_11 = entry11;
      ProviderSwitch entry12 = new ProviderSwitch(12);
      ENTRY_12 = entry12;
      ProviderSwitch entry13 = new ProviderSwitch(13);
      ENTRY_13 = entry13;
      ProviderSwitch entry14 = new ProviderSwitch(14);
      ENTRY_14 = entry14;
      ProviderSwitch entry15 = new ProviderSwitch(15);
      ENTRY_15 = entry15;
      ProviderSwitch entry16 = new ProviderSwitch(16);
      ENTRY_16 = entry16;
      ProviderSwitch entry17 = new ProviderSwitch(17);
      ENTRY_17 = entry17;
      ProviderSwitch entry18 = new ProviderSwitch(18);
      ENTRY_18 = entry18;
      ProviderSwitch entry19 = new ProviderSwitch(19);
      ENTRY_19 = entry19;
      ProviderSwitch entry20 = new ProviderSwitch(20);
      ENTRY_20 = entry20;
      ProviderSwitch entry22 = new ProviderSwitch(22);
      ENTRY_22 = entry22;
      ProviderSwitch entry23 = new ProviderSwitch(23);
      ENTRY_23 = entry23;
      ProviderSwitch entry24 = new ProviderSwitch(24);
      ENTRY_24 = entry24;
      ProviderSwitch entry25 = new ProviderSwitch(25);
      ENTRY_25 = entry25;
      ProviderSwitch entry26 = new ProviderSwitch(26);
      ENTRY_26 = entry26;
      ProviderSwitch entry27 = new ProviderSwitch(27);
      ENTRY_27 = entry27;
      ProviderSwitch entry28 = new ProviderSwitch(28);
      ENTRY_28 = entry28;
      ProviderSwitch entry29 = new ProviderSwitch(29);
      ENTRY_29 = entry29;
   }

   public ProviderSwitch(int kind) {
      super(0);
      this.kind = kind;
   }

   /**
    * Only kind 21 gets true with 2; every other kind, including 23 arriving from invoke, gets
    * false with 3.
    */
   public final NodeFlags createFlags() {
      switch(this.kind) {
      case 21:
         return new NodeFlags(true, 2);
      default:
         return new NodeFlags(false, 3);
      }
   }

   /**
    * Kind 18 returns null even though invoke sends kind 18 here. Kind 24 and all others get the
    * shared EmptyList instance.
    */
   public final EmptyList emptyValue() {
      switch(this.kind) {
      case 18:
         return null;
      default:
         EmptyList fallback = EmptyList.INSTANCE;

         // Reflection lookup is expected to fail; the empty value is returned either way.
         try {
            // The results of these two calls are discarded, and the throw that follows happens
            // unless one of them throws first.
            new TypeReference();
            KClassFactory.create(LayoutOwner.class);
            throw new UnsupportedReflectionError();
         } catch (Exception exception) {
            return fallback;
         } catch (UnsupportedReflectionError error) {
            return fallback;
         }
      }
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
      // Kinds 0, 3, 4, 11, 17, 19 and 20 default to null, so reading such a local without a
      // provided value gives null.
      case 0:
         result = null;
         return result;
      case 1:
         result = DefaultLocalValue.INSTANCE;
         return result;
      case 2:
         result = Boolean.FALSE;
         return result;
      case 3:
         result = null;
         return result;
      case 4:
         result = null;
         return result;
      case 5:
         result = DefaultProvidedValue.INSTANCE;
         return result;
      case 6:
         StaticLocal localColors = LocalColorsHolder.localColors;
         long primary = androidx.compose.ui.graphics.a_2.b(4284612846L);
         long primaryDark = androidx.compose.ui.graphics.a_2.b(4281794739L);
         long secondary = androidx.compose.ui.graphics.a_2.b(4278442694L);
         long secondaryDark = androidx.compose.ui.graphics.a_2.b(4278290310L);
         long background = ColorValue.BACKGROUND;
         long error = androidx.compose.ui.graphics.a_2.b(4289724448L);
         long foreground = ColorValue.FOREGROUND;
         // The palette repeats the background value in four slots and the foreground value in
         // three; the other five slots come from the fixed constants converted above.
         result = new ColorPalette(primary, primaryDark, secondary, secondaryDark, background, background, error, background, foreground, foreground, foreground, background);
         return result;
      case 7:
         // Returned boxed as a Float holding 1.0.
         result = 1.0F;
         return result;
      case 8:
         long contentColor = ColorValue.FOREGROUND;
         result = new ColorValue(contentColor);
         return result;
      case 9:
         result = new Dimension(0);
         return result;
      case 10:
         result = ThemeDefaults.INSTANCE;
         return result;
      case 11:
         result = null;
         return result;
      case 12:
         result = new MaterialTypography();
         return result;
      case 13:
         result = TextStyleDefaults.DEFAULT;
         return result;
      case 14:
         result = new MaterialShapes();
         return result;
      case 15:
         result = DefaultIndication.INSTANCE;
         return result;
      case 16:
         // Decided on every call by whether Looper.getMainLooper returns a looper, so the result
         // is not cached.
         Looper mainLooper = Looper.getMainLooper();
         if(mainLooper != null) {
            result = MainLooperValue.INSTANCE;
         } else {
            result = NoLooperValue.INSTANCE;
         }

         return result;
      case 17:
         result = null;
         return result;
      case 18:
         result = this.emptyValue();
         return result;
      case 19:
      case 20:
         result = null;
         return result;
      case 21:
         result = this.createFlags();
         return result;
      case 22:
         // A new map on every call, so no two callers share one, unlike the singleton defaults.
         result = new LinkedHashMap();
         return result;
      case 23:
         // Kind 23 uses the same factory as 21 but receives the flags meant for every other kind.
         result = this.createFlags();
         return result;
      case 24:
         result = this.emptyValue();
         return result;
      case 25:
         // Each of these passes the local's name to k0_2.b and then throws, so reading these
         // locals without a provided value ends in an exception.
         androidx.compose.ui.platform.k0_2.b("LocalConfiguration");
         throw null;
      case 26:
         androidx.compose.ui.platform.k0_2.b("LocalContext");
         throw null;
      case 27:
         androidx.compose.ui.platform.k0_2.b("LocalImageVectorCache");
         throw null;
      case 28:
         androidx.compose.ui.platform.k0_2.b("LocalLifecycleOwner");
         throw null;
      default:
         androidx.compose.ui.platform.k0_2.b("LocalSavedStateRegistryOwner");
         throw null;
      }
   }
}
