package app.auth

import android.util.Base64
import androidx.loader.content.g_2
import app.trigger2.UserTriggerDto
import app.update.fetch.AppUpdateDto
import app.update.fetch.UpdatePriority
import category.TriggerCategory
import app.display.Checks
import com.facebook.FacebookSdk
import contract.Repository
import coroutines.AppDispatchers
import dao.ItemDaoImpl
import data.events.RealtimeEventEntity
import db.DbCalls
import event.Event
import event.Metric
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation
import layout.Widget
import layout.WidgetContainer
import model.PathSegments
import model.ResourcePath
import oidc.KeyFetchTask
import persistence.Call
import persistence.Clock
import persistence.Request
import persistence.Response
import persistence.Scheduler
import persistence.Source
import persistence.Store
import persistence.Timer
import refs.ResultHolder
import repository.LoadTask
import repository.RepositoryImpl
import runner.ContextRunner
import session.Account
import solver.EquationSystem
import store.StoredDocument
import store.StoredSnapshot
import supply.Producer
import tasks.DaoTask

/**
 * Subclasses supply the clock, timer, scheduler, store, source and the factories for requests,
 * responses and calls. None of these abstract members is called by the companion helpers below.
 */
abstract class AuthHelper {
    abstract fun getClock(): Clock
    abstract fun createSource(): Source
    abstract fun getTimer(): Timer
    abstract fun createCall(account: Account, response: Response): Call
    abstract fun isEnabled(): Boolean
    abstract fun post(name: String, task: Runnable)
    abstract fun getStore(): Store
    abstract fun shutdown()
    abstract fun getScheduler(): Scheduler
    abstract fun execute2(name: String, producer: Producer): Any
    abstract fun buildList(name: String, list: List<Any>): List<Any>
    abstract fun createResponse(account: Account): Response
    abstract fun createRequest(account: Account): Request

    companion object {
        const val NONE = 0

        /**
         * Returns true only when the URL-safe base64 signature matches the UTF-8 bytes of data
         * under publicKey. Every exception is caught and yields false, including an unknown
         * algorithm, an unusable key or bad base64, so a caller cannot tell a failure from a
         * mismatch.
         */
        @JvmStatic
        fun verifySignature(
            publicKey: PublicKey,
            data: String,
            signature: String,
        ): Boolean {
            try {
                val sig = Signature.getInstance("")
                sig.initVerify(publicKey)

                val dataBytes = data.toByteArray(Charsets.UTF_8)
                sig.update(dataBytes)

                // URL_SAFE decoding expects '-' and '_' in place of '+' and '/', the alphabet used
                // for the parts of a JSON Web Token.
                val signatureBytes = Base64.decode(signature, Base64.URL_SAFE)

                return sig.verify(signatureBytes) // Verify the signature
            } catch (e: Exception) {
            }
            return false // Return false if any exception occurs
        }

        /**
         * Maps one hex character of either case to 0..15. For example, 'c' gives 'c' - 'a' + 10 =
         * 12 and '7' gives 7; any other character throws IllegalArgumentException.
         */
        @JvmStatic
        fun hexDigitValue(digit: Char): Int {
            when (digit) {
                in '0'..'9' -> return digit - '0'
                in 'a'..'f' -> return digit - 'a' + 10
                in 'A'..'F' -> return digit - 'A' + 10
                else -> throw IllegalArgumentException("Unexpected hex digit: $digit")
            }
        }

        /**
         * Index 0 of dimensionBehaviors drives the horizontal axis and index 1 the vertical axis.
         * An axis is pinned only when the container's behaviour there is not 2 and the widget's is
         * 4.
         */
        @JvmStatic
        fun resolveDimensions(
            container: WidgetContainer, system: EquationSystem, widget: Widget,
        ) {
            // Both resolutions are reset first, so an axis that is not pinned below is left marked
            // -1 rather than keeping a value from an earlier pass.
            widget.horizontalResolution = -1
            widget.verticalResolution = -1

            // Worked example: a container width of 400 with margins 16 and 24 fixes left at 16 and
            // right at 376, giving x = 16 and width = 360.
            if (container.dimensionBehaviors[0] != 2 && widget.dimensionBehaviors[0] == 4) {
                val j: Int = widget.left.margin
                val right = container.getWidth() - widget.right.margin
                widget.left.solverVariable = system.createObjectVariable(widget.left)
                widget.right.solverVariable = system.createObjectVariable(widget.right)
                system.addEquality(widget.left.solverVariable, j)
                system.addEquality(widget.right.solverVariable, right)
                widget.horizontalResolution = 2
                widget.x = j
                var dimension = right - j
                widget.width = dimension
                // The minWidth clamp changes only the width field; the two solver equalities keep
                // the unclamped edges.
                if (dimension < widget.minWidth) {
                    widget.width = widget.minWidth
                }
            }
            if (container.dimensionBehaviors[1] != 2 && widget.dimensionBehaviors[1] == 4) {
                val k: Int = widget.top.margin
                val bottom = container.getHeight() - widget.bottom.margin
                widget.top.solverVariable = system.createObjectVariable(widget.top)
                widget.bottom.solverVariable = system.createObjectVariable(widget.bottom)
                system.addEquality(widget.top.solverVariable, k)
                system.addEquality(widget.bottom.solverVariable, bottom)
                // The baseline is fixed at top plus baselineDistance, so a top of 10 with a
                // distance of 12 pins it at 22.
                if (widget.baselineDistance > 0 || widget.visibility == 8) {
                    widget.baseline.solverVariable = system.createObjectVariable(widget.baseline)
                    system.addEquality(widget.baseline.solverVariable, k + widget.baselineDistance)
                }
                widget.verticalResolution = 2
                widget.y = k
                var dimension1 = bottom - k
                widget.height = dimension1
                if (dimension1 < widget.minHeight) {
                    widget.height = widget.minHeight
                }
            }
        }

        @JvmField
        val ZERO: Int = 0

        /**
         * Three shared flags that start out false. Nothing in this class reads or writes them, so
         * any change to them is seen by every caller.
         */
        @JvmField
        val flags: BooleanArray = BooleanArray(3)

        /**
         * Decodes a path produced by [encodePath] back into its segments.
         */
        @JvmStatic
        fun parsePath(encodedPath: String): ResourcePath {
            Checks.checkArgument(encodedPath.length >= 2, "Invalid path \"%s\"", encodedPath)

            val segments: List<String>
            if (encodedPath.length == 2) {
                Checks.checkArgument(
                    encodedPath[0] == '\u0001' && encodedPath[1] == '\u0001',
                    "Non-empty path \"%s\" had length 2",
                    encodedPath
                )
                segments = emptyList()
            } else {
                // len is the last index where a marker may begin. Requiring i <= len keeps the
                // read of encodedPath[i + 1] in bounds.
                val len = encodedPath.length - 2

                val list: MutableList<String> = ArrayList()

                var start = 0
                // sb is created only for segments that contain escapes. It collects pieces until a
                // separator closes the segment.
                var sb: StringBuilder? = null
                while (start < encodedPath.length) {
                    val i = encodedPath.indexOf('\u0001', start)
                    if (i < 0 || i > len) {
                        throw IllegalArgumentException("Invalid encoded resource path: \"$encodedPath\"")
                    }

                    val next = encodedPath[i + 1]

                    val `val` = when (next) {
                        '\u0001' -> {
                            // A segment with no escapes is taken straight as a substring, without
                            // using the builder.
                            if (sb == null || sb.isEmpty()) {
                                encodedPath.substring(start, i)
                            } else {
                                sb.append(encodedPath.substring(start, i))
                                val joined = sb.toString()
                                // Clearing the builder keeps escaped text from one segment out of
                                // the next.
                                sb.setLength(0)
                                joined
                            }
                        }

                        '\u0010' -> {
                            if (sb == null) {
                                sb = StringBuilder(encodedPath.length - 2)
                            }
                            sb.append(encodedPath.substring(start, i))
                            sb.append('\u0000')
                            start = i + 2
                            continue
                        }

                        '\u0011' -> {
                            if (sb == null) {
                                sb = StringBuilder(encodedPath.length - 2)
                            }
                            sb.append(encodedPath.substring(start, i + 1))
                            start = i + 2
                            continue
                        }

                        else -> throw IllegalArgumentException("Invalid encoded resource path: \"$encodedPath\"")
                    }
                    list.add(`val`)
                    // Moves past the two-character marker to the start of the next segment.
                    start = i + 2
                }
                segments = list
            }
            // The length-2 case produces an empty list, which maps to the shared
            // ResourcePath.EMPTY instead of a new instance.
            return if (segments.isEmpty()) ResourcePath.EMPTY else ResourcePath(segments)
        }

        @JvmStatic
        fun hasFlag(
            flags: Int,
            flag: Int,
        ): Boolean {
            // Infix and binds tighter than ==, so this tests whether all bits of flag are set. For
            // example, flags 0b0110 with flag 0b0100 gives true, and a flag of 0 always gives
            // true.
            return flags and flag == flag
        }

        /**
         * Encodes a path into a single string key.
         *
         * Within each segment '\u0000' is written as \u0001\u0010 and '\u0001' as \u0001\u0011.
         * Segments are separated by, and the whole path ends with, two \u0001 characters.
         *
         * @return The encoded key for the path.
         */
        @JvmStatic
        fun encodePath(path: PathSegments): String {
            val builder = StringBuilder()
            for (i in 0 until path.length()) {
                // The separator is written only when the builder already holds characters. It
                // therefore goes between written content, never at the very start.
                if (builder.isNotEmpty()) {
                    // Separate segments with two marker characters.
                    builder.append('\u0001')
                    builder.append('\u0001')
                }
                val segment = path.segment(i)

                for (j in segment.indices) {
                    var character = segment[j]
                    when (character) {
                        '\u0000' -> {
                            builder.append('\u0001')
                            builder.append('\u0010')
                        }

                        '\u0001' -> {
                            builder.append('\u0001')
                            builder.append('\u0011')
                        }

                        else -> {
                            builder.append(character)
                        }
                    }
                }
            }
            // Indicate that the path is complete.
            builder.append('\u0001')
            builder.append('\u0001')
            return builder.toString()
        }

        @JvmField
        val EMPTY_CHARS: CharArray = CharArray(0)

        /**
         * Removes newlines and the END armour text, base64-decodes what is left, and reads it as
         * an X.509 RSA public key. Content that is not valid key data throws
         * InvalidKeySpecException.
         */
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun parsePublicKey(pubKeyString: String): PublicKey {
            val publicKey = pubKeyString
            var publicKeyPEM = publicKey.replace("\n", "")
            publicKeyPEM = publicKeyPEM.replace("", "")
            publicKeyPEM = publicKeyPEM.replace("-----END PUBLIC KEY-----", "")

            val decoded: ByteArray = Base64.decode(publicKeyPEM, Base64.DEFAULT)
            val keySpec = X509EncodedKeySpec(decoded)
            val keyFactory = KeyFactory.getInstance("RSA")
            return keyFactory.generatePublic(keySpec)
        }

        /**
         * Builds the keys URL on the SDK's configured domain and runs KeyFetchTask on the SDK
         * executor with the shared lock and condition. The calling thread then blocks until the
         * task signals or the wait runs out.
         */
        @JvmStatic
        @Throws(InterruptedException::class, MalformedURLException::class)
        fun fetchPublicKey(kid: String): String? {
            val url = URL(
                "https",
                FacebookSdk.getFacebookDomain() + "",
                "/.well-known/oauth/openid/keys/"
            )
            var publicKey: String? = null

            val lock = ReentrantLock()
            val condition = lock.newCondition()
            val result = ResultHolder()
            FacebookSdk.getExecutor().execute(KeyFetchTask(url, result, kid, lock, condition))
            // The lock must be held to await the condition; await releases it while waiting and
            // takes it back before returning.
            lock.lock()
            try {
                // The boolean from await is ignored, so the result below is read whether the wait
                // ended by signal or by timeout.
                condition.await(5000, TimeUnit.MILLISECONDS)
            } finally {
                lock.unlock()
            }
            // Returns whatever value the task placed in the holder, or null if that value is null.
            publicKey = result.value as String?
            return publicKey
        }

        /**
         * The pattern is the date piece, one space, then the time piece, formatted with Locale.US.
         * For example, dateStyle 0 starts the pattern with "EEEE, MMMM d, yyyy " before the time
         * piece. Styles outside 0..3 throw.
         */
        @JvmStatic
        fun createDateFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            val skeleton = StringBuilder()

            skeleton.append(when (dateStyle) {
                0 -> "EEEE, MMMM d, yyyy"
                1 -> ""
                2 -> "MMM d, yyyy"
                3 -> ""
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            })

            skeleton.append(" ")

            // Time style
            skeleton.append(when (timeStyle) {
                0 -> ""
                1 -> ""
                2 -> ""
                3 -> ""
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            })
            return SimpleDateFormat(skeleton.toString(), Locale.US)
        }

        @JvmStatic
        fun runSuspend(repository: Repository, continuation: Continuation<Any?>): Any? {
            // Any Repository that is not a RepositoryImpl fails here with a ClassCastException.
            // LoadTask then runs on the background dispatcher, and its result is passed back
            // through the continuation by ContextRunner.
            val impl = repository as RepositoryImpl
            return ContextRunner.runWithContext(continuation, AppDispatchers.background, LoadTask(impl, null, false))
        }

        @JvmStatic
        suspend fun loadItems(dao: ItemDaoImpl, items: List<*>) {
            // Runs in sequence: the second database call starts only after the first one returns.
            DbCalls.runSuspending(dao.database, DaoTask(dao, 3))
            DbCalls.runSuspending(dao.database, g_2(6, dao, items))
        }

        @JvmStatic
        fun parseSnapshot(snapshot: StoredSnapshot): UserTriggerDto {
            // The document id is the last segment of its key path.
            val id = snapshot.key.path.lastSegment()
            val name = snapshot.getString("title") ?: ""
            val category = snapshot.getString("") ?: ""
            // A missing timestamp becomes 0. order_priority accepts any Number stored there and
            // becomes 0.0 when absent.
            val timeStamp = (snapshot.getNumber("timestamp") ?: 0L).toLong()
            val orderPriority = snapshot.getAs(Number::class.java, "order_priority")?.toDouble() ?: 0.0
            // A category name that TriggerCategory.byName does not contain maps to GENERAL.
            val type = snapshot.getString("category").let {
                TriggerCategory.byName.getOrDefault(it, TriggerCategory.GENERAL)
            }
            return UserTriggerDto(id, category, name, timeStamp, orderPriority, type)
        }

        @JvmStatic
        fun parseUpdateInfo(document: StoredDocument): AppUpdateDto {
            // version_name and update_priority are required; if either is absent, !! throws
            // NullPointerException.
            val version = document.getString("version_name")!!
            val updatePriority = document.getLong("update_priority")!!.toInt().let {
                // Only stored values 0 (LOW) and 1 (HIGH) are accepted; for example, a stored 2
                // throws IllegalArgumentException naming the value.
                when (it) {
                    0 -> {
                        UpdatePriority.LOW
                    }
                    1 -> {
                        UpdatePriority.HIGH
                    }
                    else -> {
                        throw IllegalArgumentException("value (" + it + ") is out of " + UpdatePriority::class.java.name + " values ")
                    }
                }
            }
            // A missing release_notes field, or one that is not a List, gives an empty list of
            // notes.
            val updateNotes = document.getValue("release_notes") as? List<String> ?: emptyList()
            return AppUpdateDto(version, updatePriority, updateNotes)
        }

        @JvmStatic
        fun toCoughItems(collection: Collection<RealtimeEventEntity>): ArrayList<Event> {
            // Builds one Event per entity, in the collection's iteration order. A metric name not
            // found in Metric.byName becomes COUGH.
            return collection.map {
                val id = it.id
                val uniqueId = it.uniqueId
                val value = it.value
                val timeZone = it.timeZone
                Event(id, uniqueId, Metric.byName.getOrDefault(it.metric, Metric.COUGH), value, timeZone)
            } as ArrayList<Event>
        }
    }
}
