/*
 * Serializes outgoing bodies to JSON text and decodes incoming bodies back into objects, both
 * through the format in config, which is the companion's json unless another is passed. write
 * streams the value through an object-mode encoder into a string writer. read hands off to
 * decodeBody, which picks a serializer and requires the decoded value to take up the whole input.
 */
package json.codec

import androidx.activity.SerializationSupport
import androidx.fragment.app.ModuleSupport
import bytes.ByteInput
import content.OutgoingBody
import content.TextBody
import helpers.CoroutineScopes
import httpjson.JsonBodySerializer
import io.MediaType
import jsonformat.JsonFormat
import jsonformat.JsonValueEncoder
import jsonstream.EncodingMode
import jsonstream.JsonComposer
import jsonstream.JsonTextReader
import jsonstream.StreamingDecoder
import jsonstream.StreamingEncoder
import lookup.SerializerLookup
import modules.SerialModules
import reflection.BodyTypeInfo
import runtime.RuntimeHelpers
import text.JsonStringWriter
import typeinfo.RequestTypeInfo

class JsonConverter(
    val config: JsonFormat = json
) : JsonBodySerializer {

    override fun write(value: Any, contentType: MediaType): OutgoingBody {
        val serializer = SerializationSupport.buildSerializer(value, config.module)
        val writer = JsonStringWriter()
        val encoded: String
        try {
            // Se codifica el valor como objeto sobre el writer, que se libera siempre
            val mode = EncodingMode.OBJ
            // One empty encoder slot per EncodingMode, handed to the StreamingEncoder.
            val encoders = arrayOfNulls<JsonValueEncoder>(EncodingMode.values().size)
            val composer = JsonComposer(writer, config)
            StreamingEncoder(composer, config, mode, encoders).encodeSerializableValue(serializer, value)
            // The text is taken before finally releases the writer.
            encoded = writer.toString()
        } finally {
            writer.release()
        }
        return TextBody(encoded, contentType)
    }

    override fun read(
        type: RequestTypeInfo,
        body: ByteInput
    ): Any = decodeBody(type, body)

    fun decodeBody(
        type: BodyTypeInfo,
        body: ByteInput
    ): Any {
        val byteReadChannel = SerializationSupport.readText(body)

        // Lookup order: a contextual serializer registered in config.module, then one built from
        // the Kotlin type with empty modules, then a lookup on the raw type, and finally
        // serializerNotRegistered.
        val typeInfoImpl = ModuleSupport.getContextual(config.module, type.type)
            ?: type.kotlinType()?.let { javaType -> SerializerLookup.serializer(SerialModules.empty, javaType) }
            ?: SerializerLookup.serializerOrNull(type.type)
            ?: RuntimeHelpers.serializerNotRegistered(type.type)

        val reader = JsonTextReader(byteReadChannel)
        val result = CoroutineScopes.decodeSerializableValue(
            StreamingDecoder(config, EncodingMode.OBJ, reader),
            typeInfoImpl
        )
        // El token 10 marca el final de la entrada
        if (reader.nextToken() != 10) {
            // Content left after the value fails the read, quoting the character just before the
            // reader's position.
            reader.fail(
                "Expected EOF, but had ${reader.source[reader.position - 1]} instead",
                reader.position
            )
        }
        // A null decode result throws here instead of being returned.
        return result!!
    }

    companion object {
        init {
            // Tambien se construye este formato, aunque no se guarda
            RuntimeHelpers.createJson(JsonDefaultsConfig)
        }

        /**
         * Format used by every JsonConverter built without an argument.
         */
        val json = RuntimeHelpers.createJson(JsonDefaultsConfigAlt)
    }
}
