@file:JvmName("FontResources")

package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** The font resource as a typeface, or null when it can't be loaded. */
fun loadFont(fontRes: Int, context: Context?): Typeface? =
    context?.let { runCatching { ResourcesCompat.getFont(it, fontRes) }.getOrNull() }
