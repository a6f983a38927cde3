// Replacement written for this project: the JSON serializer and deserializer of the client runtime, over Jackson's streaming API.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream

public class JsonSerialName(public val name: String)

private val factory = JsonFactory()

public class JsonSerializer : Serializer, StructSerializer, ListSerializer, MapSerializer {
    private val buffer = ByteArrayOutputStream()
    private val generator = factory.createGenerator(buffer)

    public fun toByteArray(): ByteArray {
        generator.flush()
        return buffer.toByteArray()
    }

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { generator.writeStartObject() }

    override fun endStruct() {
        generator.writeEndObject()
    }

    override fun serializeString(value: String) {
        generator.writeString(value)
    }

    override fun serializeSdkSerializable(value: SdkSerializable) {
        value.serialize(this)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: String) {
        generator.writeStringField(descriptor.serialName.name, value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) {
        generator.writeBooleanField(descriptor.serialName.name, value)
    }

    /**
     * The format argument is ignored, and every timestamp is written as a bare JSON number of
     * epoch seconds; the runtime writes that form only for EPOCH_SECONDS and writes other formats
     * as strings.
     */
    override fun field(descriptor: SdkFieldDescriptor, value: Instant, format: TimestampFormat) {
        generator.writeFieldName(descriptor.serialName.name)
        generator.writeNumber(value.epochSecondsText)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        generator.writeFieldName(descriptor.serialName.name)
        value.serialize(this)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeArrayFieldStart(descriptor.serialName.name)
        block()
        generator.writeEndArray()
    }

    override fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
        generator.writeObjectFieldStart(descriptor.serialName.name)
        block()
        generator.writeEndObject()
    }

    override fun entry(key: String, value: String) {
        generator.writeStringField(key, value)
    }
}

public class JsonDeserializer(payload: ByteArray) : Deserializer, Deserializer.FieldIterator, Deserializer.ElementIterator, Deserializer.EntryIterator {
    private val parser = factory.createParser(payload)
    private val structs = ArrayDeque<SdkObjectDescriptor>()
    private var peeked: JsonToken? = null

    private fun peek(): JsonToken = peeked ?: (parser.nextToken() ?: throw DeserializationException("Unexpected end of JSON input")).also { peeked = it }

    private fun take(vararg expected: JsonToken): JsonToken {
        val token = peek()
        if (expected.isNotEmpty() && token !in expected) throw DeserializationException("Expected ${expected.joinToString(" or ")} but found $token")
        peeked = null
        return token
    }

    override fun beginStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator = apply {
        take(JsonToken.START_OBJECT)
        structs.addLast(descriptor)
    }

    override fun beginList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator = apply { take(JsonToken.START_ARRAY) }

    override fun beginMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator = apply { take(JsonToken.START_OBJECT) }

    override fun findNextFieldIndex(): Int? {
        while (take(JsonToken.FIELD_NAME, JsonToken.END_OBJECT) == JsonToken.FIELD_NAME) {
            val name = parser.currentName()
            if (peek() == JsonToken.VALUE_NULL) {
                take()
                continue
            }
            return structs.last().fields.firstOrNull { it.serialName.name == name }?.index ?: -1
        }
        structs.removeLast()
        return null
    }

    override fun skipValue() {
        if (take().isStructStart) parser.skipChildren()
    }

    override fun deserializeString(): String {
        take(JsonToken.VALUE_STRING, JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT)
        return parser.text
    }

    override fun deserializeBoolean(): Boolean = take(JsonToken.VALUE_TRUE, JsonToken.VALUE_FALSE) == JsonToken.VALUE_TRUE

    /**
     * The format argument is ignored: the value, string or number, is always read as decimal epoch
     * seconds, while the runtime parses other formats, such as ISO 8601 dates.
     */
    override fun deserializeInstant(format: TimestampFormat): Instant = Instant.fromEpochSeconds(deserializeString())

    override fun deserializeNull(): Nothing? {
        take(JsonToken.VALUE_NULL)
        return null
    }

    private fun hasNext(end: JsonToken): Boolean {
        if (peek() != end) return true
        take()
        return false
    }

    override fun hasNextElement(): Boolean = hasNext(JsonToken.END_ARRAY)

    override fun hasNextEntry(): Boolean = hasNext(JsonToken.END_OBJECT)

    override fun key(): String {
        take(JsonToken.FIELD_NAME)
        return parser.currentName()
    }

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL
}
