/*
 * Converts between plain Kotlin objects and the script runtime's JsValue types, compares JsValues
 * strictly, and counts executed instructions against a fixed limit. toJsValue and entityToJsValue
 * build JsValues, toPrimitive turns them back into plain values, and valuesEqual compares two of
 * them without conversion. Every helper is static and keeps no state of its own except
 * incrementInstructionCount, whose state is the "runtime.counter" variable of the scope it is
 * handed, so the limit holds per scope. The instance side reads a flag value from
 * ScriptFlags.SUPPLIER.
 */
package app.vector

import app.common.Component
import app.coroutines.StateSymbol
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
import app.vector.JsValueUtils.Companion.toInt32
import com.proyecto.sportcentinela.R
import kotlin.math.floor

/**
 * The parts of JsValueUtils that copy library internals (a script runtime's values and commands,
 * phenotype flags, a shape outline, a coroutine symbol). No job calls them.
 */
open class JsRuntimeUtils : FlagReader<Any?>, Component {

    /**
     * The supplier is called on every read, so each call returns the value current at that moment;
     * nothing is cached in this class.
     */
    override fun read(): Any? = ScriptFlags.SUPPLIER.get().value()

    open fun applyTo(outline: ShapeOutline, x: Float, y: Float) {
        throw NullPointerException()
    }

    companion object {

        /**
         * The ids are read by position: index 0 is hideHeader and index 1 is tintComponent, so
         * reordering them changes what index-based reads of the styled attributes get.
         */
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

        /**
         * Parses the id as a decimal Int and looks it up in Command.BY_ID. For example, "3"
         * reaches the lookup as 3, while null, "" and an id the lookup answers with null all throw
         * the same IllegalArgumentException, whose message quotes the id.
         */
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

        /**
         * Strict equality of two script values: kinds are never converted, NaN is never equal, and
         * kinds without their own branch compare by reference. For example, JsNumber(2.0) against
         * JsNumber(2.0) passes the class check and reaches the Double comparison, which gives
         * true.
         */
        @JvmStatic
        fun valuesEqual(
            value1: JsValue,
            value2: JsValue
        ): Boolean {
            // Values of different classes are never equal, so no type conversion takes place here.
            if (value1::class != value2::class) return false
            // value2 is known to share value1's class here, so each branch compares like with
            // like. JsUndefined and JsNull carry no payload, so the class match alone makes two of
            // them equal.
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
         * Unwraps a JsValue into a plain value: NULL gives null, UNDEFINED gives an empty String,
         * anything whose numberValue is not NaN gives that Double, and the rest give their
         * stringValue. The number test comes before the string fallback, so any value whose
         * numberValue is a number comes back as a Double, whatever its class.
         */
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

        /**
         * For example, 3.0 passes; 2.5 fails because floor gives 2.0; -1.0 fails the sign test;
         * and a null argument returns false before any number is read.
         */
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

        /**
         * Maps null to JsValue.NULL and each accepted type to its wrapper, turning Int and Long
         * into a Double first. For example, 5L becomes JsNumber(5.0), and a Long beyond 2^53 may
         * be rounded by that conversion.
         */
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

        /**
         * Maps an entity and its children into JsValues by the ordinal of entity.type(): 1 is a
         * string, 2 a number, 3 a boolean and 4 a function call. A null entity yields UNDEFINED,
         * not NULL.
         */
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
                // A missing string gives the shared JsValue.EMPTY_STRING rather than a new
                // JsString.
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
                    // Children keep their order, so argument i of the call comes from child i.
                    JsFunctionCall(entity.functionName(), values)
                }
                else -> throw IllegalStateException("Invalid entity: $entity")
            }
        }

        /**
         * Reads the scope's "runtime.counter", adds one, wraps and checks the result, then writes
         * it back and returns it. For example, a stored 41.0 gives 42, which is within the limit,
         * so 42.0 is stored and 42 is returned.
         */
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
                // The stored count stays put on this path, so every later call on this scope
                // computes the same over-limit value and throws again unless something resets the
                // counter.
                throw IllegalStateException("Instructions allowed " +
                        "exceeded")
            }
            // The count is stored as a Double holding the wrapped Int, so the next call reads back
            // exactly the count returned here.
            runtime.assign(
                "runtime.counter",
                JsNumber(newCount.toDouble())
            )
            return newCount
        }
    }
}
