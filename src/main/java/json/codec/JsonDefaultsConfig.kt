/*
 * JSON builder setup: default values are not encoded, parsing is strict, output is pretty-printed
 * and null properties are omitted.
 */
package json.codec

import jsonformat.JsonFormatBuilder

object JsonDefaultsConfig: Function1<JsonFormatBuilder, Unit> {
    override fun invoke(builder: JsonFormatBuilder) {
        with(builder) {
            encodeDefaults = false
            isLenient = false
            prettyPrint = true
            explicitNulls = false
        }
    }

}
