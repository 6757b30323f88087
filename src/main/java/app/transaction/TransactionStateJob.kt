package app.transaction

import app.transaction.a_2
import app.transaction.d_2
import app.transaction.e_2
import app.transaction.g_2
import app.transaction.j0_2
import app.transaction.j_2
import app.transaction.n_2
import wm.q_2
import java.util.concurrent.CancellationException

/** Runs [source] on a copy of the state of [context] seeded from [input], then resets that state; cancellation resets it too. */
internal class TransactionStateJob(
    private val context: d_2,
    private val input: Any?,
    private val source: e_2,
    private val timeoutMillis: Long,
    private val block: suspend () -> Any?,
) {
    suspend fun run(): Any? {
        return try {
            val transaction = context.c
            transaction.c = context.a.a.invoke(input) as n_2
            context.e.a((source as j0_2).d)

            // Paired with context.d.a(false) in release, which runs after both success and
            // cancellation.
            context.d.a(true)
            val current = context.c
            val state = j_2(
                current.a,
                current.value,
                za.b_2.j(current.c),
                current.d,
                Long.MIN_VALUE,
                current.q,
            )
            val holder = q_2()
            za.b_2.b(
                state,
                source,
                timeoutMillis,
                a_2(context, state, block, holder, 0),
            )
            // A true holder.a maps to 1, otherwise 2; it is read before release resets the state.
            val success = if (holder.a) 1 else 2
            release()
            g_2(state, success)
        } catch (e: Throwable) {
            // Reset before rethrowing, so a cancelled or failed run leaves the state as a finished run does.
            release()
            throw e
        }
    }

    private fun release() {
        val transaction = context.c
        transaction.c.d()
        // Long.MIN_VALUE matches the value the copied state was built with.
        transaction.d = Long.MIN_VALUE
        context.d.a(false)
    }
}
