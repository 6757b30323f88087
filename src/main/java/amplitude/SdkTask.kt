/*
 * A Runnable that carries four untyped argument slots and an integer kind, and on run() casts the
 * slots back to the types that kind expects before doing one of four jobs. The jobs are: set up a
 * client object from its stored values, predict an app event for a clicked view, hand an event to
 * a registered transport backend, or wait for a task result and pass it to a client. The two
 * secondary constructors fill the slots for the RUN and PRED jobs. Every other kind must come
 * through the primary constructor, with the slots in the order the matching branch casts them. The
 * slots are read only by position, so a wrong order fails with ClassCastException when run()
 * executes.
 */
package amplitude

import android.content.Context
import android.util.Log
import com.facebook.FacebookSdk
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ExecutionException
import org.json.JSONObject

class SdkTask(private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val kind: Int) : Runnable {

  /**
   * Builds a RUN task with slots three and four null, so run() takes the branch that builds a call
   * factory from u0.e_2(5) and the branch that reads the stored user id.
   */
  constructor(client: e6.l_2, clientRef: e6.l_2) : this(client, clientRef, null, null, RUN)

  /**
   * The arguments are stored out of parameter order (listener second, pathId third, buttonText
   * fourth) to match the casts in the PRED branch.
   */
  constructor(viewData: JSONObject, buttonText: String, listener: w6.f_2, pathId: String) : this(
    viewData,
    listener,
    pathId,
    buttonText,
    PRED
  )

  override fun run() {
    when (kind) {

      RUN -> {
        val client = first as e6.l_2
        val callFactory = third as qn.d_2?
        val userId = fourth as String?
        val clientRef = second as e6.l_2

        // h is set true only at the end of a full pass, so running again on a set-up client does
        // nothing, and a pass that fails leaves it false so a later run tries again.
        if (!client.h) {
          try {
            if (callFactory == null) {
              val provider: g6.b_2 = u0.e_2(5)
              // The provider is wrapped in g6.a_2 only when it is not one already, so it is never
              // wrapped twice.
              client.b = e6.d_2(if (provider !is g6.a_2) g6.a_2(provider) else provider)
            } else {
              client.b = callFactory
            }
            client.t = e6.r_2(client.a, client.l)
            client.g = client.d()
            client.t.a()
            // A given user id is kept on clientRef and also written under "user_id"; otherwise
            // whatever H returns for "user_id" is used, possibly null, read while holding the
            // store's lock.
            if (userId != null) {
              clientRef.f = userId
              client.c.g0("user_id", userId)
            } else {
              val store = client.c
              clientRef.f = synchronized(store) { store.H("store", "user_id") as String? }
            }
            val longStore = client.c
            val lastEventId = synchronized(longStore) { longStore.H("long_store", "opt_out") as Long? }
            // Opt-out is on only when the stored value is exactly 1L; null or any other number
            // leaves it off.
            client.i = lastEventId != null && lastEventId == 1L
            val sessionId = client.c(-1L, "previous_session_id")
            client.s = sessionId
            // The -1 default used for a missing session id leaves n unchanged; only ids of 0 or
            // more are copied.
            if (sessionId >= 0L) {
              client.n = client.s
            }
            client.o = client.c(0L, "sequence_number")
            client.p = client.c(-1L, "last_event_id")
            client.q = client.c(-1L, "last_identify_id")
            client.r = client.c(-1L, "last_event_time")
            client.c.c = w4.l_2(client, clientRef, 0)
            val bridgeHelper = client.M.b
            val callback = e6.e_2(client, 0)
            val maintenanceWindow = ArrayList<Any?>()
            // Queued items are drained into a local list while holding bridgeHelper.a, so the lock
            // is held only for the drain and not while the items are processed.
            synchronized(bridgeHelper.a) {
              bridgeHelper.b.drainTo(maintenanceWindow)
            }
            // Each drained item goes to a2.e_2.u, and the callback is invoked with null once per
            // item.
            for (requestBodyJSON in maintenanceWindow) {
              a2.e_2.u(requestBodyJSON)
              callback.invoke(null)
            }
            client.M.a.a(d6.c_2(userId, client.g, HashMap<Any?, Any?>()))
            client.h = true
          } catch (e: e6.o_2) {
            Log.e("e6.l", String.format("Failed to initialize Amplitude SDK due to: %s", e.message))
            clientRef.d = null
          }
        }
      }

      PRED -> {
        val viewData = first as JSONObject
        val buttonText = fourth as String
        val listener = second as w6.f_2
        val pathId = third as String

        // The whole prediction is skipped when e7.a_2.b returns true for the listener class.
        if (!e7.a_2.b(w6.f_2::class.java)) {
          try {
            try {
              val applicationName = z6.m0_2.p(FacebookSdk.getApplicationContext())
              // With no application name nothing is predicted; the name is lowercased with the
              // default locale before building features and input.
              if (applicationName != null) {
                val appName = applicationName
                  .lowercase(Locale.getDefault())
                val predictionFeatures = w6.a_2.j(appName, viewData)
                val predictionInput = w6.a_2.l(buttonText, listener.d, appName)
                // The input is built even when the features are null, but the prediction runs only
                // with non-null features.
                if (predictionFeatures != null) {
                  val predictionType = t6.e_2.f(
                    t6.c_2.MTML_APP_EVENT_PREDICTION,
                    arrayOf(predictionFeatures),
                    arrayOf(predictionInput)
                  )
                  if (predictionType != null) {
                    // A single feature and input pair is passed, so only the first result is read.
                    // It is recorded for pathId, and any label other than "other" also goes to
                    // k6.r_2.u.
                    val prediction = predictionType[0]
                    w6.b_2.a(pathId, prediction)
                    if (prediction != "other") {
                      k6.r_2.u(
                        prediction,
                        buttonText,
                        predictionFeatures
                      )
                    }
                  }
                }
              }
            } catch (th: Exception) {
              // prediction failures are ignored
            }
          } catch (th: Throwable) {
            // The inner catch swallows every Exception, so only Errors and other non-Exception
            // throwables reach e7.a_2.a.
            e7.a_2.a(w6.f_2::class.java, th)
          }
        }
      }

      POST -> {
        val scheduler = first as z8.a_2
        val transportContext = second as v8.i_2
        val scheduleCallback = third as s8.f_2
        val event = fourth as v8.h_2
        val logger = z8.a_2.f
        try {
          // A null result from scheduler.c.a for the backend name is treated as unregistered: a
          // warning is logged and the callback receives an IllegalArgumentException.
          scheduler.c.a(transportContext.a)?.also {
            val requestFactory = (it as t8.d_2).a(event)
            (scheduler.e as b9.l_2).t(c8.c_2(scheduler, transportContext, requestFactory, 1))
            // The callback receives null only after the request has been handed to scheduler.e.
            scheduleCallback.a(null)
          }
            ?: run {
              val format =
                String.format("Transport backend '%s' is not registered", transportContext.a)
              logger.warning(format)
              scheduleCallback.a(
                IllegalArgumentException(
                  format
                )
              )
            }
        } catch (e2: Exception) {
          // Any exception while building or submitting is logged and passed to the callback
          // instead of escaping run().
          logger.warning("Error scheduling event " + e2.message)
          scheduleCallback.a(e2)
        }
      }

      else -> {
        // Every kind other than 0, 1 or 2 ends up here.
        val firestoreClient = first as lc.o_2
        val userSource = second as TaskCompletionSource<*>
        val context = third as Context
        val settings = fourth as jc.u_2

        try {
          // Tasks.await blocks the calling thread until the task completes, so this branch must
          // not run on the main thread. Interruption and task failure are rethrown wrapped in
          // RuntimeException.
          firestoreClient.a(context, Tasks.await(userSource.task) as kc.e_2, settings)
        } catch (e: InterruptedException) {
          throw RuntimeException(e)
        } catch (e: ExecutionException) {
          throw RuntimeException(e)
        }
      }
    }
  }

  companion object {
    /**
     * Values for kind; the last branch has no constant of its own.
     */
    private const val RUN = 0
    private const val PRED = 1
    private const val POST = 2
  }

}
