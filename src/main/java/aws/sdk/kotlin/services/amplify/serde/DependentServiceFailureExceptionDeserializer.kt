/*
 * Turns a DependentServiceFailureException error response into an exception object. The HTTP
 * deserializer class makes a builder and passes any body to the top-level parsing function, which
 * copies the JSON message key onto the builder. The class then builds and returns the exception
 * without throwing it.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.DependentServiceFailureException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class DependentServiceFailureExceptionDeserializer : HttpDeserializer.NonStreaming<DependentServiceFailureException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DependentServiceFailureException {
        val builder = DependentServiceFailureException.Builder()
        // A null payload skips parsing, so the exception is built with no message.
        if (payload != null) {
            deserializeDependentServiceFailureExceptionError(builder, payload)
        }
        // correctErrors runs before build on both paths, whether or not the payload was parsed.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeDependentServiceFailureExceptionError(builder: DependentServiceFailureException.Builder, payload: ByteArray) {
    // Parses the bytes as a JSON object. Unknown keys are skipped, and a repeated message key
    // keeps the last value.
    val deserializer = JsonDeserializer(payload)
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
