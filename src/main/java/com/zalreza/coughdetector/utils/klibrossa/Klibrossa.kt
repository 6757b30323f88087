/*
 * Loads a WAV file's frames into a double array on the IO dispatcher and returns them with the
 * file's metadata.
 */
package com.zalreza.coughdetector.utils.klibrossa

import java.io.File
import java.io.IOException
import kotlinx.coroutines.withContext
import wavfile.WavFileException
import kotlinx.coroutines.Dispatchers

object Klibrossa {

    @Throws(IOException::class, WavFileException::class)
    suspend fun load(audioFile: File): Pair<DoubleArray, WavFile.Metadata> = withContext(Dispatchers.IO) {
        val myWavFile = WavFile()
            .openWavFile(audioFile)
        val metadata = myWavFile.metadata

        val buffer = DoubleArray(metadata.numFrames.toInt())
        // Closing in finally releases the file even when readFrames throws; the exception still
        // propagates to the caller.
        try {
            myWavFile.readFrames(buffer, metadata.numFrames.toInt())
        } finally {
            // The file is closed once reading the frames into buffer ends.
            myWavFile.close()
        }

        return@withContext Pair(buffer, metadata)
    }
}
