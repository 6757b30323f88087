/*
 * Bundles several zero-argument lambdas in one class, where kind picks both the cast applied to
 * target and the body that invoke runs. Kind 8 calls h0 on a job, kinds 1, 2, 3, 9 and 10 return a
 * fragment's view-model factory, and the rest build a list. For a ClassLoader target, the list
 * path walks the class path. It turns file directories into roots, and turns jar files, through
 * openZip, into roots over a parsed ZIP central directory.
 */
package app.main

import android.media.AudioManager
import android.media.MediaPlayer
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import audio2.AudioMuteController
import home.DispatchLambda
import app.labeling.PlaybackSheetHandler
import app.services2.ServiceLocator
import app.playback.PlaybackCompletionListener
import app.playback.PlaybackViewModel
import app.trigger.TimeRangeAdapter
import app.trigger.TriggerTimeSelectingFragment
import com.dradavia.presentation.main.appupdate.UrgentUpdateFragment
import com.dradavia.presentation.main.fragments.debug.DebugFragment
import com.dradavia.presentation.main.fragments.feedback.FeedbackFragment
import com.dradavia.presentation.main.fragments.home.labelinglist.playback.LabelingPlaybackBottomSheetBehaviour
import com.dradavia.presentation.main.fragments.name.user.EditNameFragment
import com.dradavia.presentation.main.fragments.userportal.reports.ReportsFragment
import do_.i0_2
import eo.b_2
import eo.c_2
import app.recording.e_2
import g.p0_2
import kotlinx.coroutines.Job as b1_2
import kotlinx.coroutines.CompletableJob as l1_2
import km.q_2
import n6.k_2
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.buffer
import un.j_2
import wm.z_2
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import java.util.UUID
import kotlin.jvm.internal.Lambda

/**
 * Several no-argument lambdas merged into one class; [kind] selects which body runs.
 */
class MultiSourceLambda(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Only kinds 1, 2, 3 and 9 are named, and every other kind falls to ReportsFragment, so
     * invoke's kind 10 returns that fragment's factory. A target of the wrong type throws
     * ClassCastException.
     */
    fun viewModelFactory(): ViewModelProvider.Factory =
        when (kind) {
            1 -> {
                (target as UrgentUpdateFragment).factory
            }

            2 -> {
                (target as DebugFragment).factory
            }

            3 -> {
                (target as FeedbackFragment).factory
            }

            9 -> {
                (target as EditNameFragment).factory
            }

            else -> {
                (target as ReportsFragment).factory
            }
        }

    fun listValue(): List<*> =
        when (kind) {
            14 -> {
                target as List<*>
            }

            // Throws NullPointerException when e is null, and ClassCastException if any element of
            // a() is not an X509Certificate.
            15 -> {
                (target as j_2).e!!.a().map { it as X509Certificate }
            }

            else -> {
                // Every kind other than 14 and 15 lands here, so target must then be a
                // ClassLoader.
                val classLoader = target as ClassLoader

                // Directory roots on the class path
                val fileRoots = ArrayList<Pair<FileSystem, Path>>()
                for (url in Collections.list(classLoader.getResources(""))) {
                    // Only file: URLs become roots on the system file system; any other protocol
                    // is skipped.
                    val root = if (url.protocol == "file") {
                        FileSystem.SYSTEM to File(url.toURI()).toOkioPath()
                    } else {
                        null
                    }
                    if (root != null) {
                        fileRoots.add(root)
                    }
                }

                // Jar roots, found through their manifests
                val jarRoots = ArrayList<Pair<FileSystem, Path>>()
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val urlString = url.toString()
                    var root: Pair<FileSystem, Path>? = null
                    if (urlString.startsWith("jar:file:")) {
                        val suffixStart = urlString.lastIndexOf("!")
                        if (suffixStart != -1) {
                            // For jar:file:/a/b.jar!/META-INF/MANIFEST.MF, substring(4,
                            // lastIndexOf('!')) gives file:/a/b.jar, which URI and File turn into
                            // the archive path. URLs without a '!' are skipped.
                            val zipPath = File(URI.create(urlString.substring(4, suffixStart))).toOkioPath()
                            // openZip reads the whole central directory at once, so a corrupt jar
                            // throws IOException and aborts the entire listing.
                            root = openZip(zipPath) to b_2.c
                        }
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                // Jar roots are passed before directory roots.
                q_2.B1(jarRoots, fileRoots)
            }
        }

    /**
     * Finds the end of central directory record and follows a Zip64 locator if one precedes it. It
     * then reads the central directory entries and keeps those that e_2.H accepts. The file handle
     * is closed when use returns or throws.
     */
    private fun openZip(zipPath: Path): i0_2 {
        val fileSystem = FileSystem.SYSTEM
        return fileSystem.openReadOnly(zipPath).use { fileHandle ->
            // Scan backwards for the end of central directory record
            var scanOffset = fileHandle.size() - 22
            if (scanOffset < 0L) {
                throw IOException("not a zip: size=" + fileHandle.size())
            }
            // The comment length is a 16-bit field, so the signature cannot lie more than 65536
            // bytes further back; the bound is clamped at offset 0.
            val stopOffset = Math.max(scanOffset - 65536L, 0L)
            lateinit var record: p0_2
            while (true) {
                val source = fileHandle.source(scanOffset).buffer()
                try {
                    // Each probe opens a fresh buffered source at its own offset, and the finally
                    // closes it whether or not the signature matches.
                    if (source.readIntLe() == 101010256) {
                        val diskNumber = source.readShortLe().toInt() and 0xffff
                        val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                        val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                        val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                        // Spanned archives are rejected: both entry counts must agree and both
                        // disk numbers must be zero.
                        if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        source.skip(4L)
                        val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                        val commentByteCount = source.readShortLe().toInt() and 0xffff
                        record = p0_2(commentByteCount, entryCount, centralDirectoryOffset)
                        // Consumes the comment, throwing EOFException if fewer bytes remain than
                        // the length claims.
                        source.readUtf8(record.c.toLong())
                        break
                    }
                } finally {
                    source.close()
                }
                // Steps back one byte at a time, since the comment can put the record anywhere
                // within the window.
                scanOffset -= 1L
                if (scanOffset < stopOffset) {
                    throw IOException("not a zip: end of central directory signature not found")
                }
            }

            // A Zip64 locator replaces the record with its 64-bit counterpart
            val zip64LocatorOffset = scanOffset - 20
            // The locator read below is 4+4+8+4 = 20 bytes, so it would sit directly before the
            // record; a non-positive offset skips the check.
            if (zip64LocatorOffset > 0L) {
                fileHandle.source(zip64LocatorOffset).buffer().use { locatorSource ->
                    if (locatorSource.readIntLe() == 117853008) {
                        val diskWithCentralDir = locatorSource.readIntLe()
                        val zip64RecordOffset = locatorSource.readLongLe()
                        // The locator's disk count must be 1 and its central directory disk 0,
                        // again rejecting spanned archives.
                        if (locatorSource.readIntLe() != 1 || diskWithCentralDir != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        fileHandle.source(zip64RecordOffset).buffer().use { zip64Source ->
                            val signature = zip64Source.readIntLe()
                            if (signature != 101075792) {
                                throw IOException(
                                    "bad zip: expected " + z_2.E(101075792) + " but was " + z_2.E(signature)
                                )
                            }
                            zip64Source.skip(12L)
                            val diskNumber = zip64Source.readIntLe()
                            val diskWithCentralDirStart = zip64Source.readIntLe()
                            val entryCount = zip64Source.readLongLe()
                            if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            zip64Source.skip(8L)
                            val centralDirectoryOffset = zip64Source.readLongLe()
                            // Keeps c from the first record but replaces the entry count and
                            // offset with their 64-bit values.
                            record = p0_2(record.c, entryCount, centralDirectoryOffset)
                        }
                    }
                }
            }

            // Read the central directory entries the predicate keeps
            val entries = ArrayList<c_2>()
            fileHandle.source(record.b).buffer().use { entrySource ->
                val entryCount = record.a
                var index = 0L
                while (index < entryCount) {
                    // z_2.U advances the shared source by one entry per call, so entries must be
                    // read strictly in order.
                    val entry = z_2.U(entrySource)
                    // An entry whose g reaches the central directory offset aborts the whole open.
                    if (entry.g >= record.b) {
                        throw IOException("bad zip: local file header offset >= central directory offset")
                    }
                    // Rejected entries are still read, which keeps the source aligned for the next
                    // one.
                    if (e_2.H.invoke(entry) as Boolean) {
                        entries.add(entry)
                    }
                    index += 1L
                }
            }
            // The result pairs the archive path and file system with z_2.o applied to the kept
            // entries.
            i0_2(zipPath, fileSystem, z_2.o(entries))
        }
    }

    override fun invoke(): Any? =
        when (kind) {

            // Casts target to Job and then CompletableJob, calls h0, and returns Unit rather than
            // h0's result.
            8 -> {
                ((target as b1_2) as l1_2).h0()
                Unit

            }

            1, 2, 3, 9, 10 -> {
                viewModelFactory()
            }

            // Kinds 14 and 15 and the else branch all call listValue, which repeats the same kind
            // dispatch.
            14 -> {
                listValue()
            }

            15 -> {
                listValue()
            }

            else -> {
                // Any kind not matched above, such as 4, reaches listValue's ClassLoader branch.
                listValue()
            }
        }

}
