/*
 * Holds one Object store whose runtime type is chosen by kind: an int array of slots by default, a
 * HashMap for 10, a DataUsage for 6, SharedPreferences for 9, a ViewConfig for 1, a SessionTask
 * for 7, a JSONObject for 8, or whatever the (Object, int) constructor is given. The instance
 * methods cast store to the type they expect, so calling one on a recorder of another kind throws
 * ClassCastException. The occlusion methods turn JSON rules into list states and add them to a
 * DataStore store. The event methods check names and properties against limits and append them to
 * a ViewConfig. The logcat and header methods turn device logs and HTTP headers into JSON arrays.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.DataStore;
import app.debug.DebugLog;
import app.display.Checks;
import app.flow.FlowRule;
import app.guard.Guard;
import app.http.Headers;
import app.http.Request;
import app.iteration.HeaderIterator;
import app.listing.CollapsedListState;
import app.listing.ExpandableListState;
import app.listing.ListState;
import app.listing.OcclusionOptions;
import app.listing.ReadOnlyListState;
import app.logs.Buffer;
import app.network.NetworkCall;
import app.tasks.EventWorkerHelper;
import app.time.Contexts;
import app.tuple.TimeSpan;
import view.Gesture;

public final class EventRecorder {
   // Selects which kind of object is held in store and how the methods treat it.
   public final int kind;
   /**
    * Its runtime type must match kind. setValueAt replaces the int array when it grows, so a
    * reference to the old array taken earlier no longer sees later writes.
    */
   public Object store;

   /**
    * Kinds 6 and 10 get a DataUsage and a HashMap. Every other kind gets 128 int slots, all filled
    * with Integer.MIN_VALUE, the empty marker that setValueAt refuses to store.
    */
   public EventRecorder(int kind) {
      this.kind = kind;
      if (kind != 6) {
         if (kind != 10) {
            int[] values = new int[128];
            this.store = values;
            Arrays.fill(values, Integer.MIN_VALUE);
         } else {
            this.store = new HashMap<>();
         }
      } else {
         this.store = new DataUsage();
      }
   }

   /**
    * Kind 9 wraps SharedPreferences opened with mode 0 (private). With a null context, store stays
    * null and the preference writers below quietly do nothing.
    */
   public EventRecorder(Context context) {
      this.kind = 9;
      if (context != null) {
         this.store = context.getSharedPreferences("UXCamPreferences", 0);
      }
   }

   public EventRecorder(Object store, int kind) {
      this.kind = kind;
      this.store = store;
   }

   public EventRecorder(ViewConfig config) {
      this.kind = 1;
      this.store = config;
   }

   public EventRecorder(SessionTask task) {
      this.kind = 7;
      this.store = task;
   }

   public EventRecorder(JSONObject json) {
      this.kind = 8;
      this.store = json;
   }

   /**
    * Counts encoded bytes, not chars: "a" gives 1 and "é" gives 2. buildEvent measures its name,
    * key and value limits with this.
    */
   public static int utf8Length(String text) {
      Charset charset = StandardCharsets.UTF_8;
      Checks.checkValue(charset, "UTF_8");
      byte[] bytes = text.getBytes(charset);
      Checks.checkValue(bytes, "this as java.lang.String).getBytes(charset)");
      return bytes.length;
   }

   /**
    * getJSONObject throws JSONException when "config" is absent, and the missing radius falls back
    * to the display default. invert is always the negation of flag. Screens are set, and
    * restriction applied, only for a non-empty list. The default rule in applyOcclusionRules
    * passes null, which yields an unrestricted blur.
    */
   public static ExpandableListState blurRule(JSONObject rule, ArrayList screens, boolean restrict, boolean flag) throws JSONException {
      int radius = rule.getJSONObject("config").optInt("radius", DisplayDefaults.defaultRadius);
      OcclusionOptions options = new OcclusionOptions(0);
      options.radius = radius;
      options.invert = flag ^ true;
      if (screens != null && !screens.isEmpty()) {
         options.screens = screens;
      }

      if (restrict && screens != null && !screens.isEmpty()) {
         options.restricted = true;
      }

      return new ExpandableListState(options);
   }

   // Reads the logcat output, keeps the lines logged after the given start time and clears the log.
   public final JSONArray collectLogcat(long startTime) throws IOException {
      JSONArray entries = new JSONArray();
      BufferedReader reader;
      // The Buffer kind chooses how the dump process is started: ProcessBuilder for kind 7,
      // Runtime.exec otherwise.
      switch(((Buffer)this.store).kind) {
      case 7:
         Process process = (new ProcessBuilder(new String[]{"logcat", "-d", "-v", "epoch"})).start();
         reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
         break;
      default:
         Process execProcess = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v epoch"});
         reader = new BufferedReader(new InputStreamReader(execProcess.getInputStream()));
      }

      while(true) {
         String line = reader.readLine();
         if (line == null) {
            // Once the dump is read, the device log is cleared so that the next call sees only
            // newer lines. A failure to start the clear is ignored and the collected entries are
            // still returned.
            reader.close();
            int bufferKind = ((Buffer)this.store).kind;

            try {
               switch(bufferKind) {
               case 7:
                  (new ProcessBuilder(new String[]{"logcat", "-c"})).start();
                  break;
               default:
                  Runtime.getRuntime().exec(new String[]{"logcat", "-c"});
               }
            } catch (IOException ignored) {
            }

            entries.length();
            return entries;
         }

         JSONObject entry;
         try {
            // The limit of 5 keeps the tail "tag: message" whole, after the epoch seconds, pid,
            // tid and level. Worked example: parts[0] "12.345" with startTime 12000 ms gives
            // round(12345.0) - 12000 = 345, so timeLine is 0.345 s.
            String[] parts = line.trim().split("\\s+", 5);
            float timeLine = (float)((double)(Math.round(Double.parseDouble(parts[0]) * 1000.0) - startTime) / 1000.0);
            // Lines stamped before startTime give a negative offset and are dropped.
            if (timeLine >= 0.0F) {
               entry = new JSONObject();
               entry.put("timeLine", timeLine);
               entry.put("level", parts[3].toLowerCase(Locale.ENGLISH));
               // Splits on the first colon only, so colons inside the message survive. A tail with
               // no colon makes tagAndMessage[1] throw, and the catch below skips that line.
               String[] tagAndMessage = parts[4].split(":", 2);
               entry.put("tag", tagAndMessage[0]);
               entry.put("message", tagAndMessage[1]);
            } else {
               entry = null;
            }
         } catch (Exception e) {
            // Any line that cannot be parsed, such as a header or a short line, is skipped instead
            // of ending the whole dump.
            entry = null;
         }

         if (entry != null) {
            entries.put(entry);
         }
      }
   }

   // Converts headers to JSON, leaving out every header whose name matches one of the patterns.
   public final JSONArray headersToJson(Headers headers) {
      JSONArray result = new JSONArray();
      HeaderIterator headerIterator = (HeaderIterator)headers.iterator();

      while(headerIterator.hasNext()) {
         TimeSpan header = (TimeSpan)headerIterator.next();
         JSONObject item = new JSONObject();
         Locale locale = Locale.ENGLISH;
         // Both key and value are lowercased before output, and the patterns are tested against
         // the lowercased key.
         String key = ((String)header.key).toLowerCase(locale);
         String value = ((String)header.value).toLowerCase(locale);

         try {
            item.put("key", key);
            item.put("value", value);
         } catch (JSONException ignored) {
         }

         // find() accepts a match anywhere in the key. A header is dropped if any one pattern in
         // the session task's primary list matches it.
         boolean matched = false;
         for (Pattern pattern : (ArrayList<Pattern>)((SessionTask)this.store).primary) {
            if (pattern.matcher(key).find(0)) {
               matched = true;
            }
            pattern.toString();
         }

         if (!matched) {
            result.put(item);
         }
      }

      return result;
   }

   /**
    * Valid only for kind 10, where store is the HashMap built by the constructor.
    */
   public final JSONObject toJson() {
      return new JSONObject((HashMap)this.store);
   }

   /**
    * Builds the JSON from the request URL, the method and the headers. A malformed URL is rethrown
    * unchecked.
    */
   public final JSONObject networkRequestToJson(NetworkCall call) {
      Request request = (Request)call.request;
      request.getClass();
      URL url;
      try {
         url = new URL(request.url);
      } catch (MalformedURLException e) {
         throw new RuntimeException(e);
      }

      String host = url.getHost();
      Iterator iterator = ((List)((SessionTask)this.store).secondary).iterator();
      if (iterator.hasNext()) {
         Guard.require(iterator.next());
         throw null;
      } else {
         // Only the host is kept as requestUrl, so path and query are not recorded.
         String method = (String)call.method;
         JSONObject json = new JSONObject();

         try {
            json.put("protocol", "");
            json.put("requestUrl", host);
            json.put("httpVerb", method);
            // Status, duration, size and both timestamps are written as fixed -1 values.
            json.put("httpStatusCode", "-1");
            json.put("callDurationMs", -1);
            json.put("responseSizeBytes", -1);
            json.put("sentRequestAt", -1);
            json.put("receivedResponseAt", -1);
            // Headers pass through headersToJson, so names matching a primary pattern are left
            // out.
            json.put("requestHeaders", this.headersToJson((Headers)call.headers));
            json.put("throwableMessage", "");
         } catch (JSONException e) {
            e.printStackTrace();
         }

         return json;
      }
   }

   // Stores a value at the index, growing the array when needed; Integer.MIN_VALUE marks empty slots.
   public final void setValueAt(int index, int value) {
      // Integer.MIN_VALUE is rejected because it marks empty slots and could not be told apart
      // from a stored value.
      if (value != Integer.MIN_VALUE) {
         int[] values = (int[])this.store;
         if (values.length <= index) {
            // The array grows to index + 128. For example, index 200 on a 128-slot array gives 328
            // slots, and slots 128 to 327 are filled with the empty marker. A negative index still
            // throws ArrayIndexOutOfBoundsException.
            int newLength = index + 128;
            int[] grown = new int[newLength];
            System.arraycopy(values, 0, grown, 0, values.length);
            // The fill starts at the old length, read from store before the next line replaces it.
            // Reversing these two lines would fill nothing.
            Arrays.fill(grown, ((int[])this.store).length, newLength, Integer.MIN_VALUE);
            this.store = grown;
         }

         int[] current = (int[])this.store;
         int previous = current[index];
         current[index] = value;
      } else {
         throw new IllegalArgumentException("This implementation can not store -2147483648");
      }
   }

   public final void setMobileDataUsed(long bytes) {
      // Kind 6 keeps kilobytes as a double in memory, so 2048 bytes becomes 2.0. Every other kind
      // treats store as SharedPreferences and persists the raw byte count.
      switch(this.kind) {
      case 6:
         ((DataUsage)this.store).usedKb = bytes / 1024.0;
         break;
      default:
         SharedPreferences preferences = (SharedPreferences)this.store;
         if (preferences != null) {
            // apply() writes in the background, so a read straight after this may still see the
            // old value.
            preferences.edit().putLong("mobile_data_used_size", bytes).apply();
         }
      }

   }

   /**
    * Does nothing when the preferences are null. The same null guard and asynchronous apply() hold
    * for putString and putBoolean.
    */
   public final void removePref(String key) {
      SharedPreferences preferences = (SharedPreferences)this.store;
      if (preferences != null) {
         preferences.edit().remove(key).apply();
      }

   }

   public final void trackRageTap(String name, float time, HashMap properties) {
      LogSink sink = Logger2.logger("rageClickDetector");
      Objects.toString(properties);
      sink.getClass();
      String screen;
      // For rage taps the screen comes from the "activity" property that processRagePoint puts in.
      // Any other name takes the ViewConfig's current screen instead.
      if (Checks.matches("rageTap", name)) {
         screen = (String)properties.get("activity");
      } else {
         screen = ((ViewConfig)this.store).currentScreen();
      }

      RageTap tap = new RageTap(name, time, screen, properties);
      // The tap is marked handled before it is appended to the ViewConfig's tap list.
      tap.handled = true;
      ((ViewConfig)this.store).taps.add(tap);
   }

   public final void putString(String key, String value) {
      SharedPreferences preferences = (SharedPreferences)this.store;
      if (preferences != null) {
         preferences.edit().putString(key, value).apply();
      }

   }

   public final void buildEvent(String name, JSONObject event, Map properties) {
      if (name == null) {
         return;
      }

      try {
         JSONObject props = new JSONObject();
         int maxEvents = DisplayDefaults.eventLimits[0];
         int maxProperties = DisplayDefaults.eventLimits[1];
         int maxLength = DisplayDefaults.eventLimits[2];
         // Properties are collected only while the ViewConfig holds fewer names than the event
         // limit and the name is at most 255 UTF-8 bytes. Otherwise the event is still recorded,
         // but with empty properties.
         if (((ViewConfig)this.store).eventNames.size() < maxEvents && utf8Length(name) <= 255) {
            if (properties != null && properties.size() <= maxProperties) {
               int count = 0;
               Iterator iterator = properties.entrySet().iterator();

               while(iterator.hasNext()) {
                  Map.Entry entry = (Map.Entry)iterator.next();
                  Object key = entry.getKey();
                  Object value = entry.getValue();
                  // Each property is stored as strings. A key or value longer than maxLength bytes
                  // is dropped silently, and the rest of the entries are kept.
                  if (count < maxProperties && utf8Length(String.valueOf(key)) <= maxLength && utf8Length(String.valueOf(value)) <= maxLength) {
                     props.put(String.valueOf(key), String.valueOf(value));
                  } else {
                     Objects.toString(key);
                     Objects.toString(value);
                  }

                  ++count;
               }
            } else if (properties != null) {
               // When there are too many properties, none are kept; only this message is stored.
               // For example, 12 properties with a limit of 10 gives "Too many properties in this
               // event: 12. Limit is 10."
               String message = "Too many properties in this event: " + properties.size() + ". Limit is " + maxProperties + ".";
               props.put("_UXCam_Overload", message);
               Logger2.logger("UXCam").log(message);
            }
         }

         // An empty name leaves "name" unset, but the event is still appended.
         if (name.length() > 0) {
            event.put("name", name);
         }

         event.put("properties", props);
         event.put("screen", ((ViewConfig)this.store).currentScreen());
         event.put("timeStamp", System.currentTimeMillis());
         float timeline;
         // The timeline is 0 unless DebugLog is enabled.
         if (DebugLog.enabled) {
            timeline = Contexts.elapsedSince(PipelineFactory.startedAt);
         } else {
            timeline = 0.0F;
         }

         event.put("timeline", timeline);
         ((ViewConfig)this.store).events.put(event);
      } catch (JSONException e) {
         // A JSONException leaves the event partly filled and not appended to the ViewConfig's
         // events.
         e.printStackTrace();
      }

   }

   public final void putBoolean(String key, boolean value) {
      SharedPreferences preferences = (SharedPreferences)this.store;
      if (preferences != null) {
         preferences.edit().putBoolean(key, value).apply();
      }

   }

   // Kind 2: reports a rage tap from the gestures; otherwise: adds a rule for the screens of the given records.
   public final void processRagePoint(ArrayList list) {
      switch(this.kind) {
      case 2:
         // Kind 2 with a null or empty gesture list reports nothing.
         if (list == null || list.isEmpty()) {
            return;
         }

         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            ((Gesture)iterator.next()).processed = true;
            LogSink sink = Logger2.logger("rageClickDetector");
            ((GestureController)this.store).detector.getClass();
            sink.getClass();
         }

         Logger2.logger("rageClickDetector").getClass();
         HashMap properties = new HashMap<>();
         // The time is the first gesture's time minus the detector's start, rounded to three
         // decimals by formatting. Locale.ENGLISH ensures a dot, so parseFloat accepts the result.
         // Worked example: 5.12345 - 2.0 gives "3.123", which parses to 3.123.
         String formatted = String.format(Locale.ENGLISH, "%.3f", Arrays.copyOf(new Object[]{Float.valueOf(((Gesture)list.get(0)).time - ((GestureController)this.store).detector.startTime)}, 1));
         Checks.checkValue(formatted, "format(locale, format, *args)");
         float time = Float.parseFloat(formatted);
         String activityName = ((Gesture)list.get(0)).activityName;
         Checks.checkValue(activityName, "gestures[0].activityName");
         properties.put("activity", activityName);
         ((GestureController)this.store).recorder.trackRageTap("rageTap", time, properties);
         break;
      default:
         // The screens of every record rule are merged into one flow rule with matchAll set, and
         // it is added to the DataStore.
         ArrayList screens = new ArrayList<>();
         Iterator records = list.iterator();

         while(records.hasNext()) {
            JSONArray array = ((JSONObject)records.next()).optJSONArray("screens");
            if (array != null) {
               for (int i = 0; i < array.length(); ++i) {
                  try {
                     screens.add(array.getString(i));
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            }
         }

         FlowRule flowRule = new FlowRule(7);
         flowRule.screens = screens;
         flowRule.matchAll = true;
         ReadOnlyListState state = new ReadOnlyListState(flowRule);
         ((DataStore)this.store).addRule(state);
      }

   }

   public final void applyOcclusionRules(JSONArray rules, boolean flag) {
      ArrayList records = new ArrayList<>();

      try {
         ((DataStore)this.store).clear();
         ListState state = null;
         JSONObject defaultRule = null;

         for (int i = 0; i < rules.length(); ++i) {
            String text = rules.get(i).toString();
            JSONObject rule = new JSONObject(text);
            // Rules fall into three groups. The isDefault rule is held back, and a later one
            // replaces an earlier one. "record" rules are collected. All others are applied at
            // once. An exception on one element stops the loop, but rules already added stay.
            if (rule.optBoolean("isDefault", false)) {
               defaultRule = rule;
            } else if ("record".equals(rule.optString("rule", ""))) {
               records.add(rule);
            } else {
               this.applyRule(rule, flag);
            }
         }

         if (defaultRule != null) {
            // Without record rules, the default occlude or blur applies to every screen. Any other
            // rule name adds nothing.
            if (records.isEmpty()) {
               String ruleName = defaultRule.optString("rule", "occlude");

               try {
                  if (ruleName.equals("occlude")) {
                     OcclusionOptions options = new OcclusionOptions(1);
                     options.invert = flag ^ true;
                     state = new CollapsedListState(options);
                  } else if (ruleName.equals("blur")) {
                     state = blurRule(defaultRule, null, true, flag);
                  }

                  if (state != null) {
                     ((DataStore)this.store).addRule(state);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               // With record rules, the default is limited to the screens those records list.
               this.applyRecordRules(defaultRule, records, flag);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Merges every record's screens. For example, ["A"] and ["B","C"] give A, B and C with
    * restricted set. An empty merge leaves the rule unrestricted, and an unknown rule name adds
    * nothing.
    */
   public final void applyRecordRules(JSONObject rule, ArrayList records, boolean flag) {
      String ruleName = rule.optString("rule", "occlude");
      ArrayList screens = new ArrayList<>();
      for (Object record : records) {
         JSONArray array = ((JSONObject)record).optJSONArray("screens");
         if (array != null) {
            for (int i = 0; i < array.length(); ++i) {
               try {
                  screens.add(array.getString(i));
               } catch (JSONException e) {
                  e.printStackTrace();
               }
            }
         }
      }

      ListState state;
      try {
         if (ruleName.equals("occlude")) {
            OcclusionOptions options = new OcclusionOptions(1);
            options.invert = flag ^ true;
            options.screens = screens;
            if (!screens.isEmpty()) {
               options.restricted = true;
            }
            state = new CollapsedListState(options);
         } else if (ruleName.equals("blur")) {
            state = blurRule(rule, screens, true, flag);
         } else {
            state = null;
         }
      } catch (Exception e) {
         e.printStackTrace();
         state = null;
      }

      if (state != null) {
         ((DataStore)this.store).addRule(state);
      }
   }

   /**
    * Unlike applyRecordRules, restricted is never set here, and blurRule receives restrict false.
    */
   public final void applyRule(JSONObject rule, boolean flag) {
      String ruleName = rule.optString("rule", "occlude");
      ArrayList screens = new ArrayList<>();
      JSONArray array = rule.optJSONArray("screens");
      if (array != null) {
         for(int i = 0; i < array.length(); ++i) {
            try {
               screens.add(array.getString(i));
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
      }

      ListState state;
      try {
         if (ruleName.equals("occlude")) {
            OcclusionOptions options = new OcclusionOptions(1);
            options.invert = flag ^ true;
            options.screens = screens;
            state = new CollapsedListState(options);
         } else if (ruleName.equals("blur")) {
            state = blurRule(rule, screens, false, flag);
         } else {
            state = null;
         }
      } catch (Exception e) {
         e.printStackTrace();
         state = null;
      }

      if (state != null) {
         ((DataStore)this.store).addRule(state);
      }

   }

   /**
    * Adds to the existing rules without clearing them first.
    */
   public final void applyOcclusionFlags(JSONObject config, boolean flag) {
      if (config.optBoolean("occludeAllTextFields", false)) {
         // Occluding all text fields adds a flow rule with no screen list.
         FlowRule flowRule = new FlowRule(7);
         ReadOnlyListState state = new ReadOnlyListState(flowRule);
         ((DataStore)this.store).addRule(state);
      }

      JSONArray excluded = config.optJSONArray("screensNotToOcclude");
      if (excluded != null) {
         int length = excluded.length();

         for(int i = 0; i < length; ++i) {
            try {
               String screen = excluded.get(i).toString();
               OcclusionOptions options = new OcclusionOptions(1);
               options.screens = Collections.singletonList(screen);
               options.invert = flag ^ true;
               options.restricted = true;
               CollapsedListState state = new CollapsedListState(options);
               // Excluded screens each get a restricted rule in EventWorkerHelper's secondary
               // store, not in this recorder's DataStore.
               EventWorkerHelper.getSecondaryStore().rules.add(state);
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
      }

      JSONArray included = config.optJSONArray("screensToOcclude");
      if (included != null) {
         int length = included.length();

         for(int i = 0; i < length; ++i) {
            try {
               String screen = included.get(i).toString();
               // Each screen to occlude gets its own unrestricted rule in this DataStore.
               OcclusionOptions options = new OcclusionOptions(1);
               options.screens = Collections.singletonList(screen);
               options.invert = flag ^ true;
               CollapsedListState state = new CollapsedListState(options);
               ((DataStore)this.store).addRule(state);
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }

      }
   }
}
