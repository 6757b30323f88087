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
import com.dradavia.data.datasource.remote.error.ErrorResponse;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;

import kotlin.Lazy;

import logging.DebugLog;

import n6.i_2;

/**
 * Turns a Throwable into a user-facing message. HTTP errors take their text from the server body.
 * Connection failures and everything else take it from string resources.
 */
public final class ErrorMessageResolver {

    public final Lazy resources;
    public final LazyHolder jsonParser;

    //	Context context → Diperlukan untuk mendapatkan Resources.
    public ErrorMessageResolver(Context context, LazyHolder jsonParser) {

        super();

        hl.a_2.w(context, "context");
        hl.a_2.w(jsonParser, "jsonParser");

        this.jsonParser = jsonParser;
        // This is kept as a holder and unwrapped with getValue() each time a message is needed.
        // The Resources cast in getErrorMessage depends on what it yields.
        this.resources = i_2.n0(new ServiceLocator(5, context));

    }

    /**
     * Any Throwable that is neither HttpErrorException nor NoConnectionException falls through to
     * the generic message. Being synchronized, concurrent callers are serialised on this resolver.
     */
    public synchronized String getErrorMessage(Throwable e) {

        String valueOf;

        hl.a_2.w(e, "e");

// cek Http error
        if (e instanceof HttpErrorException) {

            // HTTP errors never use a resource string. A null body yields an empty message here.
            valueOf = parseNetworkError((HttpErrorException) e);

        }
// cek tidak ada koneksi.
        else if (e instanceof NoConnectionException) {

            valueOf = ((Resources) resources.getValue()).getString(R.string.all_no_connection_error_msg);

            hl.a_2.v(valueOf, "resources.getString(R.st…_no_connection_error_msg)");

        }

        else {

            valueOf = ((Resources) resources.getValue()).getString(R.string.all_error_msg);

            hl.a_2.v(valueOf, "resources.getString(R.string.all_error_msg)");

        }

        return valueOf;

    }

    /**
     * Returns the message inside the body's ErrorResponse, or "" when body is null. Parse failures
     * escape as JsonSyntaxException or JsonIOException, not as a fallback message.
     */
    public String parseNetworkError(HttpErrorException e) {

        String string;

        String body = e.body;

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

            td.a_2 jsonReader = new td.a_2(json);

            boolean lenient = gson.j;

            // Read leniently; the previous setting is restored afterwards
            jsonReader.b = true;

            boolean isEmpty = true;

            try {

                // isEmpty becomes false only once this call returns. An EOFException thrown by it,
                // before any content, is treated as an empty document.
                jsonReader.J0();

                isEmpty = false;

                obj = gson.b(new sd.a_2(ErrorResponse.class)).b(jsonReader);

            } catch (EOFException e2) {
                // An empty document gives null; a truncated one is a syntax error
                if (!isEmpty) {
                    throw new JsonSyntaxException(e2);
                }
                obj = null;
            } catch (IllegalStateException e3) {
                throw new JsonSyntaxException(e3);
            } catch (IOException e4) {
                throw new JsonSyntaxException(e4);
            } catch (AssertionError e5) {
                // The rethrown AssertionError keeps the original as its cause.
                throw new AssertionError("AssertionError (GSON 2.9.0): " + e5.getMessage(), e5);
            } finally {
                jsonReader.b = lenient;
            }

            //---------------------------------------------------------
            // Konversi Object ke Tipe Spesifik
            //---------------------------------------------------------
            Class clazz2;

            // Only a non-null result is checked for trailing content. Anything left after the
            // ErrorResponse makes the whole body fail with JsonIOException.
            if (obj != null) {
                try {
                    if (jsonReader.J0() != 10) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (td.c_2 e7) {
                    throw new JsonSyntaxException(e7);
                } catch (IOException e8) {
                    throw new JsonIOException(e8);
                }
            }

            // Convert primitive types
            if (ErrorResponse.class == Integer.TYPE) {
                clazz2 = Integer.class;
            } else if (ErrorResponse.class == Float.TYPE) {
                clazz2 = Float.class;
            } else if (ErrorResponse.class == Byte.TYPE) {
                clazz2 = Byte.class;
            } else if (ErrorResponse.class == Double.TYPE) {
                clazz2 = Double.class;
            } else if (ErrorResponse.class == Long.TYPE) {
                clazz2 = Long.class;
            } else if (ErrorResponse.class == Character.TYPE) {
                clazz2 = Character.class;
            } else if (ErrorResponse.class == Boolean.TYPE) {
                clazz2 = Boolean.class;
            } else if (ErrorResponse.class == Short.TYPE) {
                clazz2 = Short.class;
            } else {
                clazz2 = ErrorResponse.class == Void.TYPE ? Void.class : clazz;
            }

            // Cast the object to target class
            Object cast = ((Class) clazz2).cast(obj);


            string = ((ErrorResponse) cast).getError().getMessage();
        }

        //    eksekusi nya if body null
        else {
            string = TitleError;
        }

        return string;
    }

}// end of class
