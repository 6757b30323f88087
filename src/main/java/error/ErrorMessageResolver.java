/*
 * Turns a Throwable into a message string for the user. getErrorMessage picks the text by
 * exception type. For HTTP errors it parses the response body with Gson into an ErrorResponse and
 * returns its nested error message. For missing connectivity and for every other error it returns
 * a string resource. Gson and Resources are both fetched lazily on first use, and the two alias
 * methods funnel into the same synchronized entry point.
 */
package error;

import android.content.Context;
import android.content.res.Resources;

import app.error.HttpErrorException;
import app.error.NoConnectionException;
import app.lazy.LazyHolder;
import app.services.ServiceLocator;

import com.coughtracker.R;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.dradavia.data.datasource.remote.error.ErrorResponse;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;

import kotlin.Lazy;

import logging.DebugLog;

import n6.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessageResolver {

    /**
     * Resources are only resolved when a non-HTTP error first needs a string.
     */
    public final Lazy resources;
    public final LazyHolder jsonParser;

    //	Context context → Diperlukan untuk mendapatkan Resources.
    public ErrorMessageResolver(Context context, LazyHolder jsonParser) {

        super();

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(jsonParser, "jsonParser");

        this.jsonParser = jsonParser;
        this.resources = i_2.n0(new ServiceLocator(5, context));

    }

    /**
     * Synchronized on this instance, so concurrent callers, the aliases included, run one at a
     * time. An HTTP error whose body is null or empty yields an empty string rather than a
     * resource message.
     */
    public synchronized String getErrorMessage(Throwable e) {

        String valueOf;

        Intrinsics.checkNotNullParameter(e, "e");

// cek Http error
        if (e instanceof HttpErrorException) {

            valueOf = parseNetworkError((HttpErrorException) e);

        }
// cek tidak ada koneksi.
        else if (e instanceof NoConnectionException) {

            valueOf = ((Resources) resources.getValue()).getString(R.string.all_no_connection_error_msg);

            Intrinsics.checkNotNullExpressionValue(valueOf, "resources.getString(R.st…_no_connection_error_msg)");

        }

        else {

            valueOf = ((Resources) resources.getValue()).getString(R.string.all_error_msg);

            Intrinsics.checkNotNullExpressionValue(valueOf, "resources.getString(R.string.all_error_msg)");

        }

        return valueOf;

    }

    // The screens' other names for getErrorMessage.
    public String messageFor(Throwable e) {
        return getErrorMessage(e);
    }

    public String toMessage(Throwable e) {
        return getErrorMessage(e);
    }

    /**
     * Returns the message nested under error in the body's JSON, or an empty string when there is
     * no body or the body holds no JSON document. Malformed or partly consumed JSON throws instead
     * of falling back.
     */
    public String parseNetworkError(HttpErrorException e) {

        String string;

        String body = e.body;

        // Fallback returned for a null body or an empty document.
        String TitleError = "";

        //e.code → Menyimpan kode HTTP error.
        //e.body → Menyimpan isi respons error dari server.
        // log
        DebugLog.debug(this, "parseNetworkRequestException: code = " + e.code + ", body = " + body);

        if (body != null) {

            String error = body;
            Class clazz = ErrorResponse.class;

// getValue() → Menginisialisasi Gson saat pertama dipakai (lazy initialization).
            LazyHolder lazyHolder = jsonParser;

            //  Ambil instance Gson untuk parsing JSON.
            Gson gson = (Gson) lazyHolder.lazyValue.getValue();

            Object obj;

// Mengonversi JSON ke objek ErrorResponse menggunakan Gson.------------------------------
            StringReader json = new StringReader(error);

            JsonReader jsonReader = new JsonReader(json);

            // The reader's own setting is saved so the finally block can put it back.
            boolean lenient = jsonReader.isLenient();

            // Read leniently; the previous setting is restored afterwards
            jsonReader.setLenient(true);

            // Stays true only if peek below throws before any token is seen.
            boolean isEmpty = true;

            try {

                // For an empty body such as "", peek throws EOFException here while isEmpty is
                // still true, so obj becomes null and the method returns the empty fallback.
                jsonReader.peek();

                isEmpty = false;

                obj = gson.getAdapter(TypeToken.get(ErrorResponse.class)).read(jsonReader);

            } catch (EOFException e2) {
                // An empty document gives null; a truncated one is a syntax error
                if (!isEmpty) {
                    // A body like {"error": starts a document but ends early, so an EOF at this
                    // point is a syntax error.
                    throw new JsonSyntaxException(e2);
                }
                obj = null;
            } catch (IllegalStateException e3) {
                throw new JsonSyntaxException(e3);
            } catch (IOException e4) {
                throw new JsonSyntaxException(e4);
            } catch (AssertionError e5) {
                throw new AssertionError("AssertionError (GSON 2.9.0): " + e5.getMessage(), e5);
            } finally {
                jsonReader.setLenient(lenient);
            }

            //---------------------------------------------------------
            // Konversi Object ke Tipe Spesifik
            //---------------------------------------------------------
            Class clazz2;

            // Checked only after a successful parse: a body like {} {} parses the first object,
            // then finds more content and throws JsonIOException.
            if (obj != null) {
                try {
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e7) {
                    throw new JsonSyntaxException(e7);
                } catch (IOException e8) {
                    throw new JsonIOException(e8);
                }
            }

            // Convert primitive types
            if (clazz == Integer.TYPE) {
                clazz2 = Integer.class;
            } else if (clazz == Float.TYPE) {
                clazz2 = Float.class;
            } else if (clazz == Byte.TYPE) {
                clazz2 = Byte.class;
            } else if (clazz == Double.TYPE) {
                clazz2 = Double.class;
            } else if (clazz == Long.TYPE) {
                clazz2 = Long.class;
            } else if (clazz == Character.TYPE) {
                clazz2 = Character.class;
            } else if (clazz == Boolean.TYPE) {
                clazz2 = Boolean.class;
            } else if (clazz == Short.TYPE) {
                clazz2 = Short.class;
            } else {
                clazz2 = clazz == Void.TYPE ? Void.class : clazz;
            }

            // Cast the object to target class
            Object cast = ((Class) clazz2).cast(obj);


            string = cast == null ? TitleError : ((ErrorResponse) cast).getError().getMessage();
        }

        //    eksekusi nya if body null
        else {
            string = TitleError;
        }

        return string;
    }

}// end of class
