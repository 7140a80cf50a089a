/*
 * Property delegate holding one value, seeded from the constructor; reads return it, writes
 * replace it.
 */
package app.delegate

import kotlin.reflect.KProperty

class ValueDelegate<T>(private val initialValue: T) {
    private var value: T = initialValue
    operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        return value
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, newValue: T) {
        value = newValue
    }
}
