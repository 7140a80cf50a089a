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
import app.common.Component
import app.coroutines.StateSymbol
import app.dates.DateFormatter
import app.dates.DateRangeChecker
import app.delegate.Command
import app.delegate.JsBoolean
import app.delegate.JsEntity
import app.delegate.JsFunctionCall
import app.delegate.JsNull
import app.delegate.JsNumber
import app.delegate.JsScope
import app.delegate.JsString
import app.delegate.JsUndefined
import app.delegate.JsValue
import app.delegate.ScriptFlags
import app.enums.EnumValues
import app.flags.FlagReader
import app.geometry.ShapeOutline
import app.theme.Fonts
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.CenterPermissionDataSettings
import com.zalnerix.common.entities.api.CenterSettingAndPermissionDataSettings
import com.zalnerix.common.entities.api.MemberPermissionDataSettings
import java.text.DateFormatSymbols
import java.util.Arrays
import java.util.Calendar
import java.util.LinkedHashMap
import kotlin.math.abs
import kotlin.math.floor

open class JsValueUtils : SuccessContinuation<Any?, Any?>, FlagReader<Any?>, Component {

    override fun read(): Any? = ScriptFlags.SUPPLIER.get().value()

    // Drops bundles that carry a "google.messenger" entry
    override fun then(result: Any?): Task<Any?> {
        val bundle = result as Bundle?
        return if (bundle != null && bundle.containsKey("google.messenger")) {
            Tasks.forResult(null)
        } else {
            Tasks.forResult(bundle)
        }
    }

    open fun applyTo(outline: ShapeOutline, x: Float, y: Float) {
        throw NullPointerException()
    }

    companion object {

        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        @JvmField
        val DEFAULT_INSTANCE = JsValueUtils()

        @JvmField
        val ALT_INSTANCE = JsValueUtils()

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

        @JvmField
        val HEADER_ATTRS = intArrayOf(
            R.attr.hideHeader,
            R.attr.tintComponent
        )

        @JvmField
        val TINT_ATTRS = intArrayOf(
            R.attr.tintColor
        )

        @JvmField
        val CLOSED_STATE = StateSymbol("CLOSED")

        @JvmStatic
        fun parseCommand(id: String?): Command {
            val command: Command? = if (id != null && id.isNotEmpty()) {
                // A non-numeric id makes toInt throw NumberFormatException before the lookup, not
                // the IllegalArgumentException below.
                Command.BY_ID.get(id.toInt()) as Command?
            } else {
                null
            }
            if (command == null) {
                throw IllegalArgumentException(String.format("Unsupported commandId %s", id))
            }
            return command
        }

        @JvmStatic
        fun valuesEqual(
            value1: JsValue,
            value2: JsValue
        ): Boolean {
            // Values of different classes are never equal, so no type conversion takes place here.
            if (value1::class != value2::class) return false
            return when (value1) {
                is JsUndefined,
                is JsNull -> true
                is JsNumber -> {
                    // NaN is unequal to everything, itself included; Double.equals alone would
                    // report NaN equal to NaN.
                    if (value1.numberValue()
                            .isNaN() || value2.numberValue().isNaN()
                    ) return false
                    // Double.equals tells 0.0 and -0.0 apart, so those two are reported unequal.
                    value1.numberValue().equals(value2.numberValue())
                }
                is JsString -> value1.stringValue() == value2.stringValue()
                is JsBoolean -> value1.booleanValue() == value2.booleanValue()
                else -> value1 === value2
            }
        }

        /**
         * The mask reinterprets the signed 32-bit result as unsigned, e.g. -1.0 gives 4294967295.
         */
        @JvmStatic
        fun toUint32(
            value: Double
        ): Long = toInt32(value).toLong() and 0xffffffff

        @JvmStatic
        fun toInt32(
            value: Double
        ): Int {
            // NaN, infinities and zero all map to 0 before any arithmetic.
            if (value.isNaN() || value.isInfinite() || value == 0.0) return 0
            val sign = if (value > 0) 1 else -1
            // Truncates toward zero and then takes the remainder modulo 2^32; toInt keeps the low
            // 32 bits, so 4294967297.0 gives 1 and 2147483648.0 gives Int.MIN_VALUE.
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

        @JvmStatic
        fun toInteger(value: Double): Double {
            // NaN becomes 0.0, while infinities and signed zeros pass through unchanged.
            if (value.isNaN()) {
                return 0.0
            }
            if (value.isInfinite() || value == 0.0) {
                return value
            }
            val sign = if (value > 0.0) 1.0 else -1.0
            // Truncates toward zero, e.g. -2.7 gives -2.0.
            return sign * floor(abs(value))
        }

        @JvmStatic
        fun toPrimitive(value: JsValue): Any? =
            if (JsValue.NULL == value) {
                null
            } else if (JsValue.UNDEFINED == value) {
                ""
            } else if (!value.numberValue().isNaN()) {
                value.numberValue()
            } else {
                value.stringValue()
            }

        @JvmStatic
        fun isNonNegativeInteger(value: JsValue?): Boolean {
            if (value == null) {
                return false
            }
            val number = value.numberValue()
            // NaN fails the first test, so only finite whole numbers of zero or more pass.
            return !number.isNaN()
                    && number >= 0.0
                    && number.equals(floor(number))
        }

        @JvmStatic
        fun toJsValue(value: Any?): JsValue {
            if (value == null) {
                return JsValue.NULL
            }
            if (value is String) {
                return JsString(value)
            }
            if (value is Double) {
                return JsNumber(value)
            }
            if (value is Long) {
                return JsNumber(value.toDouble())
            }
            if (value is Int) {
                return JsNumber(value.toDouble())
            }
            // Only String, Double, Long, Int and Boolean are accepted; other numeric types such as
            // Float throw.
            if (value !is Boolean) {
                throw IllegalArgumentException("Invalid value type")
            }
            return JsBoolean(value)
        }

        @JvmStatic
        fun entityToJsValue(entity: JsEntity?): JsValue {
            if (entity == null) {
                return JsValue.UNDEFINED
            }
            val type = EnumValues.ordinalOf(entity.type())
            // Ordinal 0 is rejected with its own message before the dispatch; any ordinal above 4
            // fails in the else branch.
            if (type == 0) {
                throw IllegalArgumentException("Unknown type found. Cannot convert entity")
            }
            return when (type) {
                1 -> if (entity.hasStringValue()) JsString(entity.stringValue()) else JsValue.EMPTY_STRING
                // A missing number or boolean yields a JsNumber or JsBoolean built from null, not
                // JsValue.NULL.
                2 -> if (entity.hasNumberValue()) JsNumber(entity.numberValue()) else JsNumber(null)
                3 -> if (entity.hasBooleanValue()) JsBoolean(entity.booleanValue()) else JsBoolean(null)
                4 -> {
                    val values = ArrayList<JsValue>()
                    for (child in entity.children()) {
                        // Children are converted recursively, so deeply nested entities use stack
                        // depth proportional to nesting.
                        values.add(entityToJsValue(child))
                    }
                    JsFunctionCall(entity.functionName(), values)
                }
                else -> throw IllegalStateException("Invalid entity: $entity")
            }
        }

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

        @JvmStatic
        fun checkMaxArgCount(
            name: String,
            count: Int,
            args: List<Any?>
        ) {
            // The cast throws ClassCastException for any List that is not an ArrayList.
            val arrayList = args as ArrayList<*>
            if (arrayList.size > count) {
                throw IllegalArgumentException(
                    String.format(
                        "%s operation requires at most %s parameters found %s",
                        name,
                        count,
                        arrayList.size
                    )
                )
            }
        }

        @JvmStatic
        fun incrementInstructionCount(
            runtime: JsScope
        ): Int {
            val instructionCount = runtime.lookup("runtime.counter").numberValue()
            // The stored counter is incremented and wrapped through toInt32 before the limit
            // check.
            val newCount = toInt32(instructionCount + 1.0)
            // More than 1,000,000 increments on one scope throws, and the counter is stored only
            // when within the limit.
            if (newCount > 1000000) {
                throw IllegalStateException("Instructions allowed " +
                        "exceeded")
            }
            runtime.assign(
                "runtime.counter",
                JsNumber(newCount.toDouble())
            )
            return newCount
        }

        @JvmStatic
        @Composable
        fun bodyTextStyle(): TextStyle = TextStyle(
            fontSize = dimensionResource(R.dimen.text_body_2_size).value.sp,
            letterSpacing = 0.25.sp,
            fontFamily = Fonts.primary
        )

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

        @JvmStatic
        @Composable
        fun titleTextStyle(): TextStyle = smallTextStyle().copy(
            color = colorResource(R.color.text_gray_2),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )

        @JvmStatic
        @Composable
        fun subtitleTextStyle(): TextStyle = TextStyle(
            fontSize = dimensionResource(R.dimen.size_text_H4).value.sp,
            letterSpacing = 0.25.sp,
            fontFamily = Fonts.primary
        ).copy(
            color = colorResource(R.color.text_gray_1)
        )

        @JvmStatic
        @Composable
        fun overlineTextStyle(): TextStyle = TextStyle(fontSize = 20.sp,
            letterSpacing = 0.25.sp,
            fontFamily = Fonts.secondary
        ).copy(
            color = colorResource(R.color.text_gray_1)
        ).copy(textAlign = TextAlign.Center)

        @JvmStatic
        fun binomialCoefficient(n: Int, k: Int): Int {
            var n = n
            var k = k
            var i: Int
            var r: Int
            var d: Int
            r = 1
            d = 1
            // i is the smaller of k and n - k, and k the larger, so the loop multiplies only n -
            // k' terms.
            i = n - k
            if (i > k) {
                val temp: Int = i
                i = k
                k = temp
            }

            // Divisions are interleaved with multiplications to keep r small; each division is
            // exact because r then holds a product of consecutive integers. Example n=5, k=2: r
            // goes 5, 20/2=10, giving 10.
            while (n > k) {
                r *= n
                if (d <= i) {
                    r = r / d
                    d++
                }
                n--
            }
            // Divisors not used inside the first loop are applied here.
            while (d <= i) {
                r = r / d
                d++
            }
            return r
        }

        @JvmStatic
        fun findKeyByValue(map: Map<Float, Any?>, value: Any?): Float? {
            // Returns the key of the first entry in iteration order with an equal value, or null
            // if none matches.
            return map.entries.find { it.value == value }?.key
        }

        @JvmStatic
        fun formatDateLabel(
            dateString: String?,
            returnFormat: String,
            timeFormat: String
        ):
                String {
            return when {
                // A null date gives an empty string; today shows only the time.
                dateString == null -> ""
                DateRangeChecker.isToday(
                    DateFormatter.convertFormat(dateString, "yyyy-MM-dd", "yyyy-MM-dd")
                ) -> {
                    DateFormatter.formatTime(dateString, "%s:%s", timeFormat)
                }
                DateRangeChecker.isInCurrentYear(dateString, "yyyy-MM-dd", timeFormat)
                -> {
                    val date = DateFormatter.toCalendar(dateString)
                    String.format(
                        returnFormat,
                        String.format(
                            "%d %s",
                            date.get(Calendar.DAY_OF_MONTH),
                            DateFormatSymbols.getInstance().shortMonths[date.get(Calendar.MONTH)]
                        ),
                        DateFormatter.formatTime(
                            dateString,
                            "%s:%s",
                            timeFormat
                        )
                    )
                }
                else -> {
                    val date = DateFormatter.toCalendar(dateString)
                    String.format(
                        returnFormat,
                        String.format(
                            "%d %s %d",
                            date.get(Calendar.DAY_OF_MONTH),
                            DateFormatSymbols.getInstance().shortMonths[date.get(Calendar.MONTH)],
                            date.get(Calendar.YEAR)
                        ),
                        DateFormatter.formatTime(
                            dateString,
                            "%s:%s",
                            timeFormat
                        )
                    )
                }
            }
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

            while (i < length - 1) {
                // Bit i of rep marks that the current element still has width 1.
                val bit = 1 shl i
                rep = rep or bit

                var k = 1
                while (k < counters[i]) {
                    val remaining = total - k
                    val left = length - i
                    // ways counts the splits of the remaining width over the remaining elements,
                    // each at least 1.
                    var ways = binomialCoefficient(remaining - 1, left - 2)

                    // When triples is set and rep is 0, patterns that would be excluded are
                    // subtracted.
                    if (triples && rep == 0) {
                        if (remaining - (left - 1) >= left - 1) {
                            ways -= binomialCoefficient(remaining - left, left - 2)
                        }
                    }

                    if (left - 1 > 1) {
                        var rule2 = 0
                        var temp = remaining - (left - 2)
                        // Subtracts patterns in which one element exceeds the maximum width m,
                        // weighted by the number of positions it could take.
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
                // The width consumed by element i is removed before moving to the next element.
                total -= k
                i++
            }
            return r
        }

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
            // The avatar URL wins unless empty, in which case the photo URL is returned; quote
            // characters are stripped from both.
            return if (urlAvatar!!.isEmpty()) urlPhoto!! else urlAvatar
        }

        @JvmStatic
        fun hasMemberPermissions(context: Context): Boolean {
            // Any failure, including missing or malformed JSON that leaves a null result, yields
            // false.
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
                val centerPermission: CenterPermissionDataSettings =
                    Gson().fromJson(
                        centerPermissionSettingsString,
                        CenterSettingAndPermissionDataSettings::class.java
                    )
                        .centerPermission
                // Loyalty alone grants access; premium requires the member's own premium service
                // flag too.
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
            // Shader takes precedence over the plain color; null is returned when e() is false.
            return if (e()) {
                shader?.let { ShaderBrush(it) }
                    ?: SolidColor(Color(color))
            } else {
                null
            }
        }

        @JvmStatic
        fun createMap(): MutableMap<Any?, Any?> = LinkedHashMap()

        @JvmStatic
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    // The reported size is only an initial guess; the loop copes with iterators
                    // yielding more or fewer elements.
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
                            // The Int overflow of i * 3 + 1 near the limit is caught here, and
                            // growth falls back to the cap.
                            if (newSize <= i) {
                                if (i >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // Fewer elements than size were produced, so the array is trimmed to
                            // i.
                            return Arrays.copyOf(result, i)
                        }
                    }
                }
            }
            // Empty collections share a single zero-length array.
            return EMPTY_ARRAY
        }

        @JvmStatic
        fun collectionToTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var i = 0
            if (size == 0) {
                if (array.isNotEmpty()) {
                    // As with toArray(T[]), a null is written after the last element when the
                    // given array has room.
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        // A new array of the same component type is created when the given one is
                        // too small.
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
                            // When the caller's array was filled, the slot after the last element
                            // is nulled. That slot always exists here because i is less than
                            // result.size.
                            if (result === array) {
                                array[i] = null
                                return array
                            }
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
