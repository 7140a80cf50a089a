/*
 * Gathers static helpers in one companion object: 32-bit wrap-around number conversions,
 * argument-count checks that throw IllegalArgumentException, Compose text styles built from app
 * resources, binomial counting used to rank a pattern of element widths, preference readers for an
 * avatar URL and permission flags, and toArray-style copying of collections. An instance of the
 * class also serves as a Play services SuccessContinuation that filters Bundle results. The
 * helpers keep no mutable state of their own. countCombinations relies on binomialCoefficient, and
 * collectionToArray hands back the shared EMPTY_ARRAY for empty input.
 */
package app.vector

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ComplexColorCompat
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.CenterPermissionDataSettings
import com.zalnerix.common.entities.api.CenterSettingAndPermissionDataSettings
import com.zalnerix.common.entities.api.MemberPermissionDataSettings
import app.theme.Fonts
import java.util.Arrays
import java.util.LinkedHashMap
import kotlin.math.abs
import kotlin.math.floor

open class JsValueUtils : SuccessContinuation<Any?, Any?> {

    // Drops bundles that carry a "google.messenger" entry
    override fun then(result: Any?): Task<Any?> {
        // The cast expects the task to produce a Bundle or null; a null result comes back as a
        // completed task holding null.
        val bundle = result as Bundle?
        return if (bundle != null && bundle.containsKey("google.messenger")) {
            Tasks.forResult(null)
        } else {
            Tasks.forResult(bundle)
        }
    }

    companion object {

        /**
         * Zero-length array shared by every empty result of collectionToArray, so empty
         * collections allocate nothing.
         */
        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        /**
         * Two separate instances with identical behaviour; then() reads no instance state, so
         * either can serve as the continuation.
         */
        @JvmField
        val DEFAULT_INSTANCE = JsValueUtils()

        @JvmField
        val ALT_INSTANCE = JsValueUtils()

        /**
         * Attribute ids in the order a TypedArray obtained with this array reports them, so index
         * 0 is android:id and index 10 is restoreState; reordering shifts every index a reader
         * relies on.
         */
        @JvmField
        val NAVIGATION_ATTRS = intArrayOf(
            android.R.attr.id,
            R.attr.destination,
            R.attr.enterAnim,
            R.attr.exitAnim,
            R.attr.launchSingleTop,
            R.attr.popEnterAnim,
            R.attr.popExitAnim,
            R.attr.popUpTo,
            R.attr.popUpToInclusive,
            R.attr.popUpToSaveState,
            R.attr.restoreState
        )

        /**
         * Same index rule as above: index 0 is the name and index 3 is nullable.
         */
        @JvmField
        val ARGUMENT_ATTRS = intArrayOf(
            android.R.attr.name,
            android.R.attr.defaultValue,
            R.attr.argType,
            R.attr.nullable
        )

        @JvmField
        val DEEP_LINK_ATTRS = intArrayOf(
            android.R.attr.autoVerify,
            R.attr.action,
            R.attr.mimeType,
            R.attr.uri
        )

        @JvmField
        val GRAPH_ATTRS = intArrayOf(
            R.attr.startDestination
        )

        @JvmField
        val DESTINATION_ATTRS = intArrayOf(
            android.R.attr.label,
            android.R.attr.id,
            R.attr.route
        )

        /**
         * Reuses toInt32 and masks the sign-extended Long to its low 32 bits, so -1.0 gives
         * 4294967295 and 4294967296.0 gives 0.
         */
        @JvmStatic
        fun toUint32(
            value: Double
        ): Long = toInt32(value).toLong() and 0xffffffff

        /**
         * Truncates toward zero, then wraps modulo 2^32 into the Int range: 4294967297.0 gives 1,
         * 2147483648.0 gives -2147483648 through the Long-to-Int narrowing, and -1.5 gives -1.
         */
        @JvmStatic
        fun toInt32(
            value: Double
        ): Int {
            // NaN, both infinities and both zeros map to 0, so no non-finite value reaches the
            // Long conversion.
            if (value.isNaN() || value.isInfinite() || value == 0.0) return 0
            val sign = if (value > 0) 1 else -1
            // The remainder keeps the sign of the dividend, so negative inputs stay negative and
            // the final toInt wrap puts them in range.
            return (sign * floor(abs(value)) % 4294967296.0).toLong().toInt()
        }

        // Long.MAX_VALUE maps to 0, other values are clamped to the Int range
        @JvmStatic
        fun Long.clampToInt(): Int = when {
            this == Long.MAX_VALUE -> 0
            this < Int.MIN_VALUE -> Int.MIN_VALUE
            this > Int.MAX_VALUE -> Int.MAX_VALUE
            else -> this.toInt()
        }

        /**
         * Truncates toward zero but keeps special inputs: -2.7 gives -2.0, NaN gives 0.0, and -0.0
         * or Infinity come back unchanged.
         */
        @JvmStatic
        fun toInteger(value: Double): Double {
            if (value.isNaN()) {
                return 0.0
            }
            if (value.isInfinite() || value == 0.0) {
                return value
            }
            val sign = if (value > 0.0) 1.0 else -1.0
            return sign * floor(abs(value))
        }

        /**
         * Throws IllegalArgumentException unless args has exactly count items;
         * checkArgCount("ADD", 2, listOf(x)) fails with "ADD operation requires 2 parameters found
         * 1".
         */
        @JvmStatic
        fun checkArgCount(
            name: String,
            count: Int,
            args: List<Any?>
        ) {
            if (args.size != count) {
                throw IllegalArgumentException(
                    String.format(
                        "%s operation requires %s parameters found %s",
                        name,
                        count,
                        args.size
                    )
                )
            }
        }

        /**
         * Lower bound only; any list of at least count items passes.
         */
        @JvmStatic
        fun checkMinArgCount(
            name: String,
            count: Int,
            args: List<Any?>
        ) {
            if (args.size < count) {
                throw IllegalArgumentException(
                    String.format(
                        "%s operation requires at least %s parameters found %s",
                        name,
                        count,
                        args.size
                    )
                )
            }
        }

        /**
         * Upper bound only; an empty list always passes.
         */
        @JvmStatic
        fun checkMaxArgCount(
            name: String,
            count: Int,
            args: List<Any?>
        ) {
            if (args.size > count) {
                throw IllegalArgumentException(
                    String.format(
                        "%s operation requires at most %s parameters found %s",
                        name,
                        count,
                        args.size
                    )
                )
            }
        }

        /**
         * dimensionResource yields a Dp, and its raw number is reused as sp, so a 14dp dimension
         * becomes 14sp text that follows the font scale.
         */
        @JvmStatic
        @Composable
        fun bodyTextStyle(): TextStyle = TextStyle(
            fontSize = dimensionResource(R.dimen.text_body_2_size).value.sp,
            letterSpacing = 0.25.sp,
            fontFamily = Fonts.primary
        )

        /**
         * Derives from bodyTextStyle, so changing the body size or spacing also changes captions;
         * only the color is overridden.
         */
        @JvmStatic
        @Composable
        fun captionTextStyle(): TextStyle = bodyTextStyle().copy(
            color = colorResource(R.color.text_gray_2)
        )

        @JvmStatic
        @Composable
        fun smallTextStyle(): TextStyle = TextStyle(fontSize = 16.sp,
            letterSpacing = 0.15.sp,
            fontFamily = Fonts.primary
        )

        /**
         * Builds on smallTextStyle, keeping its 16sp size, and adds a gray color, medium weight
         * and centered alignment.
         */
        @JvmStatic
        @Composable
        fun titleTextStyle(): TextStyle = smallTextStyle().copy(
            color = colorResource(R.color.text_gray_2),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )

        /**
         * The chained copy only sets the color; the result matches a single TextStyle holding all
         * four fields.
         */
        @JvmStatic
        @Composable
        fun subtitleTextStyle(): TextStyle = TextStyle(
            fontSize = dimensionResource(R.dimen.size_text_H4).value.sp,
            letterSpacing = 0.25.sp,
            fontFamily = Fonts.primary
        ).copy(
            color = colorResource(R.color.text_gray_1)
        )

        /**
         * The only style here using Fonts.secondary; both copies just add a color and centered
         * alignment to the 20sp base.
         */
        @JvmStatic
        @Composable
        fun overlineTextStyle(): TextStyle = TextStyle(fontSize = 20.sp,
            letterSpacing = 0.25.sp,
            fontFamily = Fonts.secondary
        ).copy(
            color = colorResource(R.color.text_gray_1)
        ).copy(textAlign = TextAlign.Center)

        /**
         * Computes C(n, k) in Int by interleaving multiplications by n, n-1, ... with divisions by
         * 1, 2, ..., so each division is exact and the intermediates stay far below a full
         * factorial. For C(5, 2), r becomes 5, then 20 divided by 2 gives 10.
         */
        @JvmStatic
        fun binomialCoefficient(n: Int, k: Int): Int {
            var n = n
            var k = k
            var i: Int
            var r: Int
            var d: Int
            r = 1
            d = 1
            i = n - k
            // Swaps so that i holds the smaller of k and n - k, which bounds the number of
            // divisions; k then marks where the multiplications stop.
            if (i > k) {
                val temp: Int = i
                i = k
                k = temp
            }

            // Multiplies n down to k + 1. A product of j consecutive integers is divisible by j!,
            // so each division inside this loop leaves no remainder.
            while (n > k) {
                r *= n
                if (d <= i) {
                    r = r / d
                    d++
                }
                n--
            }
            // Applies any divisors left over when there were fewer multiplications than divisions.
            while (d <= i) {
                r = r / d
                d++
            }
            return r
        }

        /**
         * Returns the key of the first entry, in the map's iteration order, whose value equals
         * value; null only means no match, since keys are non-null Floats.
         */
        @JvmStatic
        fun findKeyByValue(map: Map<Float, Any?>, value: Any?): Float? {
            return map.entries.find { it.value == value }?.key
        }

        // Value of a width pattern among all patterns with the same total width
        @JvmStatic
        fun countCombinations(counters: IntArray, m: Int, triples: Boolean): Int {
            var total = 0
            for (counter in counters) {
                total += counter
            }
            val length = counters.size
            var i = 0
            var r = 0
            var rep = 0

            // The last element is never varied, because its width follows from the total and the
            // earlier elements.
            while (i < length - 1) {
                // rep holds the bit for element i only while k is 1 and is cleared after that
                // pass, so inside the loop rep == 0 means k exceeds 1 and no earlier element had
                // width 1.
                val bit = 1 shl i
                rep = rep or bit

                var k = 1
                while (k < counters[i]) {
                    val remaining = total - k
                    val left = length - i
                    // Counts the ways to split the remaining width among the left - 1 elements
                    // still to place, each at least 1 wide.
                    var ways = binomialCoefficient(remaining - 1, left - 2)

                    // When triples is set and rep is 0, removes the completions in which every
                    // remaining element is at least 2 wide, which exist only if remaining is at
                    // least twice left - 1.
                    if (triples && rep == 0) {
                        if (remaining - (left - 1) >= left - 1) {
                            ways -= binomialCoefficient(remaining - left, left - 2)
                        }
                    }

                    // Removes completions where some element exceeds m: rule2 counts those with
                    // one element at width temp, and the factor length - 1 - i accounts for which
                    // remaining element is the wide one.
                    if (left - 1 > 1) {
                        var rule2 = 0
                        var temp = remaining - (left - 2)
                        while (temp > m) {
                            rule2 += binomialCoefficient(remaining - temp - 1, left - 3)
                            temp--
                        }
                        ways -= (length - 1 - i) * rule2
                    } else if (remaining > m) {
                        ways--
                    }
                    r += ways
                    k++
                    rep = rep and bit.inv()
                }
                // k now equals counters[i], so total becomes the width still to share among the
                // later elements.
                total -= k
                i++
            }
            return r
        }

        /**
         * Strips every double quote from both stored URLs and prefers URL_AVATAR, using URL_PHOTO
         * only when the avatar string is empty; both reads default to an empty string.
         */
        @JvmStatic
        fun getAvatarUrl(context: Context): String {
            val urlAvatar = context.getSharedPreferences(
                "SETTINGS_DATA_PREFERENCES",
                Context.MODE_PRIVATE
            )
                .getString("URL_AVATAR", "")
                ?.replace("\"", "")
            val urlPhoto = context.getSharedPreferences(
                "SETTINGS_DATA_PREFERENCES",
                Context.MODE_PRIVATE
            )
                .getString("URL_PHOTO", "")
                ?.replace("\"", "")
            return if (urlAvatar!!.isEmpty()) urlPhoto!! else urlAvatar
        }

        /**
         * An active loyalty flag on the center grants access regardless of the member. An active
         * premium flag grants it only when the member's isActiveServicePremiun is set, and every
         * other case gives false.
         */
        @JvmStatic
        fun hasMemberPermissions(context: Context): Boolean {
            // Any exception while reading or parsing, for example malformed JSON in either
            // setting, turns into false.
            return try {
                val memberPermissionSettingsString = context.getSharedPreferences(
                    "SETTINGS_DATA_PREFERENCES",
                    Context.MODE_PRIVATE
                ).getString("MEMBER_PERMISSION_SETTINGS", "") ?: ""
                val memberPermission = Gson().fromJson(
                    memberPermissionSettingsString,
                    MemberPermissionDataSettings::class.java
                )
                val centerPermissionSettingsString = context.getSharedPreferences(
                    "SETTINGS_DATA_PREFERENCES",
                    Context.MODE_PRIVATE
                ).getString("CENTER_SETTINGS_PERMISSION", "") ?: ""
                // The center flags sit under centerPermission of the combined settings object
                // stored as CENTER_SETTINGS_PERMISSION.
                val centerPermission: CenterPermissionDataSettings =
                    Gson().fromJson(
                        centerPermissionSettingsString,
                        CenterSettingAndPermissionDataSettings::class.java
                    )
                        .centerPermission
                if (centerPermission.isActiveLoyalty) {
                    true
                } else if (centerPermission.isActivePremium) {
                    if (memberPermission.isActiveServicePremiun) {
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            } catch (ex: Exception) {
                false
            }
        }

        @JvmStatic
        fun ComplexColorCompat.toBrush(): Brush? {
            // Shader takes precedence over the plain color; null is returned when willDraw() is false.
            return if (willDraw()) {
                shader?.let { ShaderBrush(it) }
                    ?: SolidColor(Color(color))
            } else {
                null
            }
        }

        /**
         * LinkedHashMap keeps insertion order, so iteration follows the order in which entries
         * were put.
         */
        @JvmStatic
        fun createMap(): MutableMap<Any?, Any?> = LinkedHashMap()

        /**
         * Copies by iteration rather than trusting size alone. If the collection yields fewer
         * elements than size, the array is trimmed; if it yields more, the array grows by half
         * each time it fills, so 4 slots become 6.
         */
        @JvmStatic
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any>(size)
                    var i = 0
                    while (true) {
                        result[i++] = iterator.next()
                        if (i >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grow by half, capped near the maximum array size
                            var newSize = (i * 3 + 1) ushr 1
                            // If the computed growth is not larger than i, the size jumps to the
                            // cap; when i has already reached the cap, it throws OutOfMemoryError.
                            if (newSize <= i) {
                                if (i >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // Trims the unused slots when the iterator ran out early.
                            return Arrays.copyOf(result, i)
                        }
                    }
                }
            }
            return EMPTY_ARRAY
        }

        /**
         * Elements go into array itself when size fits, otherwise into a new array of the same
         * component type. In a reused array, the slot after the last written element is set to
         * null. For size 0, or an iterator with nothing, array is returned with its first slot
         * nulled.
         */
        @JvmStatic
        fun collectionToTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var i = 0
            if (size == 0) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    // Reusing the caller's array leaves any slots beyond the null marker with
                    // their old contents.
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        result[i++] = iterator.next()
                        if (i >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (i * 3 + 1) ushr 1
                            if (newSize <= i) {
                                if (i >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // In the caller's array, i is below its length at this point, so the
                            // null lands right after the last element.
                            if (result === array) {
                                array[i] = null
                                return array
                            }
                            // A newly allocated array is trimmed to the elements actually seen.
                            return Arrays.copyOf(result, i)
                        }
                    }
                }
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            }
            return array
        }
    }
}
