/*
 * Bundles several unrelated session jobs into one class. The int type, fixed by the chosen
 * constructor, decides what primary and secondary hold and which branch run, finish, dispatch and
 * toString take. Type 0 stops a session and resets shared recording state, type 1 keeps bin
 * counters, type 2 feeds bitmaps to a frame writer, type 4 holds case-insensitive patterns, type 5
 * builds a log event, type 6 writes cipher metadata, type 7 loads recent session IDs, and type 8
 * encrypts and zips a video. Methods cast primary and secondary without checking type, so each
 * must be called only on an instance of the matching role, or a ClassCastException follows.
 */
package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.CipherOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.tasks.EventWorkerHelper;
import buffer.Buffer;
import debug.DebugLog;
import encoder.FrameWriter;
import storage.Paths;
import util.Contexts;

public final class SessionTask {
    public static boolean enabled = true;
    public static SessionTask instance;
    /* Selects the role of this instance; primary and secondary hold the state of that role. */
    public final int type;
    public Object primary;
    public Object secondary;

    /**
     * Any type but 5 starts with two empty lists. Type 5 instead starts from the event template,
     * whose #event# placeholder markException can replace, plus an empty parameter map for
     * putParam.
     */
    public SessionTask(int type) {
        this.type = type;
        if (type != 5) {
            this.primary = new ArrayList<>();
            this.secondary = new ArrayList<>();
            return;
        }
        this.primary = "[ #event# ]";
        this.secondary = new HashMap<>();
    }

    public SessionTask(ContextHolder contextHolder, PipelineFactory pipelineFactory) {
        this.type = 0;
        this.primary = contextHolder;
        this.secondary = pipelineFactory;
    }

    public SessionTask(FrameWriter frameWriter) {
        this.type = 2;
        this.primary = frameWriter;
    }

    public SessionTask(File videoFile) {
        this.type = 8;
        this.primary = videoFile;
    }

    public SessionTask(File directory, CipherHelper cipherHelper) {
        this.type = 6;
        this.secondary = new File(directory, "metadata.json");
        this.primary = cipherHelper;
    }

    /**
     * Type 0 takes the stop branch. Every other type falls to the default branch, which treats
     * primary as a video File, so only the File constructor (type 8) fits it. Checked exceptions
     * from either branch are rethrown unchanged through sneakyThrow.
     */
    public final void run() {
        try {
            switch (this.type) {
                case 0: {
                    Logger.tag("UXCamStopperImpl");
                    ContextHolder contextHolder = (ContextHolder) this.primary;
                    // Clears the flag that finish sets, then resets only when a session is still
                    // attached.
                    contextHolder.stopping = false;
                    if (contextHolder.session != null) {
                        try {
                            // Lazily creates the shared container from the two stores; the same
                            // check guards the container in resetSession and dispatch.
                            if (ServiceContainer.instance == null) {
                                ServiceContainer.instance = new ServiceContainer(EventWorkerHelper.getSecondaryStore(), EventWorkerHelper.getPrimaryStore());
                            }
                            ServiceContainer serviceContainer = ServiceContainer.instance;
                            if (serviceContainer.clickListener == null) {
                                // The container's clickListener is itself a type 0 task built from
                                // the container's holder and pipeline, so the reset runs on that
                                // shared instance rather than on this one.
                                serviceContainer.clickListener = new SessionTask(serviceContainer.getContextHolder(), serviceContainer.getPipeline());
                            }
                            SessionTask sessionTask = serviceContainer.clickListener;
                            Context context = Contexts.getCurrentApplicationContext();
                            sessionTask.resetSession(context);
                            Logger.tag("he");
                        } catch (Exception unused) {
                            Logger.tag("he");
                        }
                    }
                    return;
                }
                default: {
                    // Encrypts the video into video.aes and packs it with its key into video.zip.
                    CipherHelper cipherHelper = new CipherHelper(4);
                    // Both outputs sit beside the source video: video.aes holds the encrypted
                    // bytes and video.zip the final bundle.
                    FileOutputStream zipFileStream = new FileOutputStream(new File(((File) this.primary).getParentFile(), "video.zip"));
                    ZipOutputStream zipStream = new ZipOutputStream(zipFileStream);
                    try {
                        // Copies in 16384-byte chunks; a 40000-byte video takes three reads of
                        // 16384, 16384 and 7232 bytes before read returns -1.
                        byte[] bytes = new byte[16384];
                        ByteArrayOutputStream copyStream = new ByteArrayOutputStream();
                        this.secondary = new File(((File) this.primary).getParentFile(), "video.aes");
                        FileOutputStream encryptedFileStream = new FileOutputStream((File) this.secondary);
                        try {
                            CipherOutputStream cipherStream = cipherHelper.createCipherStream(encryptedFileStream);
                            FileInputStream videoFileStream = new FileInputStream((File) this.primary);
                            BufferedInputStream videoStream = new BufferedInputStream(videoFileStream, 16384);
                            try {
                                while (true) {
                                    int read = videoStream.read(bytes, 0, 16384);
                                    if (read == -1) {
                                        break;
                                    }
                                    cipherStream.write(bytes, 0, read);
                                    copyStream.write(bytes, 0, read);
                                }
                                // Closing the cipher stream finishes the cipher and writes its
                                // final block, so video.aes is complete before it is read back
                                // below; the outer finally still closes the file stream.
                                cipherStream.close();
                            } finally {
                                videoStream.close();
                            }
                        } finally {
                            encryptedFileStream.close();
                        }
                        // The zip entry is filled from video.aes on disk, so that file must
                        // already be fully written at this point.
                        zipStream.putNextEntry(new ZipEntry("video.mp4.aes"));
                        File encryptedFile = (File) this.secondary;
                        byte[] zipBytes = new byte[16384];
                        FileInputStream encryptedInput = new FileInputStream(encryptedFile);
                        try {
                            while (true) {
                                int read = encryptedInput.read(zipBytes, 0, 16384);
                                if (read == -1) {
                                    break;
                                }
                                zipStream.write(zipBytes, 0, read);
                            }
                        } finally {
                            encryptedInput.close();
                        }
                        zipStream.closeEntry();
                        zipStream.putNextEntry(new ZipEntry("metadata.json"));
                        JSONObject metadata = new JSONObject();
                        // The metadata entry records the key and IV of the same CipherHelper that
                        // produced the encrypted entry above, which is what lets that entry be
                        // decrypted.
                        metadata.put("decryptKey", cipherHelper.getKey());
                        metadata.put("decryptiv", cipherHelper.getIv());
                        zipStream.write(metadata.toString().getBytes());
                        zipStream.closeEntry();
                        // Closing the zip writes its central directory; the outer finally still
                        // closes the file stream if anything above throws.
                        zipStream.close();
                    } finally {
                        zipFileStream.close();
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resets timing and the holder's flags, detaches the session and sets the tracker state to -1,
     * then acts on at most one pending request: a stop request wins over a cancel, and a cancel
     * wins over a pending display reset.
     */
    public final void resetSession(Context context) {
        Timing.elapsedTime = 0L;
        int displayMode = DisplayDefaults.mode;
        ((ContextHolder) this.primary).started = false;
        Logger.tag("UXCamStopperImpl");
        ((ContextHolder) this.primary).session = null;
        EventWorkerHelper.getSecondaryStore().tracker.state = -1;
        ((ContextHolder) this.primary).state = 2;
        try {
            // On a stop request, marks paths inactive and restarts the pipeline with an empty
            // argument; stopRequested itself is not cleared here.
            if (DebugLog.stopRequested) {
                Paths.active = false;
                PipelineFactory pipeline = (PipelineFactory) this.secondary;
                Contexts.getCurrentApplicationContext();
                pipeline.restart("");
            } else if (DebugLog.cancelRequested) {
                DebugLog.cancelRequested = false;
                // Builds a fresh directory path under the root, e.g. root R gives R/<random
                // UUID>/, for the cancelled-session file.
                String str = Paths.getRootPath(true) + '/' + UUID.randomUUID() + '/';
                if (ServiceContainer.instance == null) {
                    ServiceContainer.instance = new ServiceContainer(EventWorkerHelper.getSecondaryStore(), EventWorkerHelper.getPrimaryStore());
                }
                ServiceContainer serviceContainer = ServiceContainer.instance;
                // Picks the buffer variant by platform: API level 33 and above uses 7, earlier
                // levels 8.
                Buffer buffer = Build.VERSION.SDK_INT >= 33 ? new Buffer(7) : new Buffer(8);
                EventRecorder recorder = new EventRecorder(buffer, 5);
                boolean dispatcherRunning = Dispatcher.running;
                // The container's event queue is created once and then shared by later
                // dispatchers.
                if (serviceContainer.eventQueue == null) {
                    serviceContainer.eventQueue = new Buffer(2);
                }
                Dispatcher dispatcher = new Dispatcher(serviceContainer.eventQueue, recorder);
                // Mode 4 is set before send, which gets an empty name, a null second argument and
                // the new directory path.
                dispatcher.mode = 4;
                dispatcher.send("", null, str);
                Analytics.logDebug("createdCancelledSessionFile", null);
            } else if (DisplayDefaults.pendingReset) {
                DisplayDefaults.pendingReset = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 4 compiles each string from the first list with flag 2, Pattern.CASE_INSENSITIVE, and
     * keeps the second list as given. An invalid regex throws PatternSyntaxException out of the
     * constructor.
     */
    public SessionTask(ArrayList<String> arrayList, ArrayList<String> arrayList2) {
        this.type = 4;
        this.secondary = arrayList2;
        ArrayList<Pattern> patterns = new ArrayList<>();
        this.primary = patterns;
        for (String regex : arrayList) {
            patterns.add(Pattern.compile(regex, 2));
        }
    }

    /**
     * Type 7 keeps the preferences and a three-slot array of session IDs, every slot starting as
     * an empty string.
     */
    public SessionTask(SharedPreferences sharedPreferences) {
        this.type = 7;
        this.primary = sharedPreferences;
        String[] sessionIds = new String[3];
        this.secondary = sessionIds;
        Arrays.fill(sessionIds, "");
        String string = sharedPreferences.getString("last_session_id", null);
        // Stored JSON array entries fill the slots in order, so ["a","b"] fills slots 0 and 1 and
        // leaves slot 2 empty. Malformed JSON or a fourth entry throws, which is caught, keeping
        // whatever was filled so far.
        if (string != null) {
            try {
                JSONArray jSONArray = new JSONArray(string);
                for (int i = 0; i < jSONArray.length(); i++) {
                    ((String[]) this.secondary)[i] = jSONArray.getString(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
        }
    }

    /**
     * Type 1 keeps one more counter than breakpoints, all zero, e.g. three breakpoints give four
     * counters; an empty array is rejected.
     */
    public SessionTask(int[] binBreakPoints) {
        this.type = 1;
        if (binBreakPoints.length != 0) {
            this.primary = binBreakPoints;
            int[] binData = new int[(binBreakPoints.length + 1)];
            this.secondary = binData;
            Arrays.fill(binData, 0);
            return;
        }
        throw new IllegalArgumentException("binBreakPoints[] cannot be empty.");
    }

    /**
     * Serializes a type 1 task as bin and data arrays, e.g. breakpoints {5, 10} with no counts
     * give {"bin":[5,10],"data":[0,0,0]}. A JSONException on put is only printed, and the object
     * is returned with whatever was added.
     */
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JSONArray jSONArray = new JSONArray();
        for (int i : (int[]) this.primary) {
            jSONArray.put(i);
        }
        JSONArray jSONArray2 = new JSONArray();
        int[] binData = (int[]) this.secondary;
        for (int i2 = 0; i2 < binData.length; i2++) {
            jSONArray2.put(binData[i2]);
        }
        try {
            jSONObject.put("bin", jSONArray);
            jSONObject.put("data", jSONArray2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * Type 0 marks the holder as stopping and then resets. Every other type takes the default
     * branch, which writes the key and IV of the primary CipherHelper to the metadata.json file
     * set by the type 6 constructor.
     */
    public final void finish() {
        try {
            switch (this.type) {
                case 0: {
                    ((ContextHolder) this.primary).stopping = true;
                    androidx.appcompat.widget.z3_2.k = false;
                    Context context = Contexts.getCurrentApplicationContext();
                    resetSession(context);
                    return;
                }
                default: {
                    JSONObject metadata = new JSONObject();
                    metadata.put("decryptKey", ((CipherHelper) this.primary).getKey());
                    metadata.put("decryptiv", ((CipherHelper) this.primary).getIv());
                    FileOutputStream stream = new FileOutputStream((File) this.secondary);
                    try {
                        stream.write(metadata.toString().getBytes());
                    } finally {
                        stream.close();
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates the parameter map on first use, so a task whose secondary is null still accepts
     * parameters; a repeated key overwrites the earlier value.
     */
    public final void putParam(String str, String str2) {
        if (this.secondary == null) {
            this.secondary = new HashMap<String, String>();
        }
        ((HashMap<String, String>) this.secondary).put(str, str2);
    }

    public final void markException(String siteOfError) {
        // Requires primary to be the event template string; "[ #event# ]" becomes "[ EXCEPTION ]".
        this.primary = ((String) this.primary).replace("#event#", "EXCEPTION");
        putParam("site_of_error", siteOfError);
    }

    /**
     * Type 2 writes the current bitmap to the frame writer. Every other type sends the event text
     * and parameters to the log level picked by action: 2 error, 4 warning, 1 info, 3 debug, and
     * any other value does nothing.
     */
    public final void dispatch(int action) {
        switch (this.type) {
            case 2:
                try {
                    Bitmap bitmap = (Bitmap) this.secondary;
                    // With no bitmap in secondary nothing is written and the frame rate is left
                    // unchanged.
                    if (bitmap != null) {
                        ((FrameWriter) this.primary).writeFrame(action, bitmap);
                        if (ServiceContainer.instance == null) {
                            ServiceContainer.instance = new ServiceContainer(EventWorkerHelper.getSecondaryStore(), EventWorkerHelper.getPrimaryStore());
                        }
                        ServiceContainer serviceContainer = ServiceContainer.instance;
                        EncoderStats stats = serviceContainer.getEncoderStats();
                        // Only a frame rate at or below zero is replaced, resolved from the
                        // pipeline's target FPS; a positive rate is kept.
                        if (stats.frameRate <= 0.0F) {
                            stats.frameRate = Contexts.resolveFrameRate(PipelineFactory.targetFps);
                        }
                    }
                } catch (IOException e) {
                    Logger.tag("bt");
                    // An encoding failure becomes a type 5 event, "[ EXCEPTION ]" with site and
                    // reason, dispatched with action 2 so it is logged as an error.
                    SessionTask c = new SessionTask(5);
                    c.markException("EncodeVideo::doEncode()");
                    c.putParam("reason", e.getMessage());
                    c.dispatch(2);
                }
                return;
            default:
                if (action == 2) {
                    Analytics.logError((String) this.primary, (HashMap) this.secondary);
                } else if (action == 4) {
                    Analytics.logWarning((String) this.primary, (HashMap) this.secondary);
                } else if (action == 1) {
                    Analytics.logInfo((String) this.primary, (HashMap) this.secondary);
                } else if (action == 3) {
                    Analytics.logDebug((String) this.primary, (HashMap) this.secondary);
                }
                return;
        }
    }

    @Override
    public final String toString() {
        // Type 7 lists every slot, e.g. ["a","b",""] gives "SManager{ index:0 => a ; index:1 => b
        // ; index:2 =>  ;  }"; other types use the default Object form.
        switch (this.type) {
            case 7: {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < ((String[]) this.secondary).length; i++) {
                    sb.append("index:");
                    sb.append(i);
                    sb.append(" => ");
                    sb.append(((String[]) this.secondary)[i]);
                    sb.append(" ; ");
                }
                return "SManager{ " + sb.toString() + " }";
            }
            default:
                return super.toString();
        }
    }

    /* Rethrows checked exceptions without declaring them. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original Throwable propagates unchanged;
        // callers write throw sneakyThrow(...) so the compiler sees that the branch ends there.
        throw (T) thrown;
    }
}
