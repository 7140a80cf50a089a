/*
 * Applies the same settings as JsonDefaultsConfig. It builds the format that JsonConverter.json
 * holds.
 */
package json.codec

import jsonformat.JsonFormatBuilder

object JsonDefaultsConfigAlt: Function1<JsonFormatBuilder, Unit> {
    override fun invoke(builder: JsonFormatBuilder) {
        with(builder) {
            encodeDefaults = false
            isLenient = false
            prettyPrint = true
            explicitNulls = false
        }
    }

}
