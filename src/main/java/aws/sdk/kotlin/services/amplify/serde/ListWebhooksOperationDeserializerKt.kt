/*
 * Turns a ListWebhooks HTTP response into either a thrown, typed Amplify error or a filled
 * ListWebhooksResponse builder. On failure, throwListWebhooksError first reads the restJson1 error
 * envelope from the headers and payload. It then hands the same call and payload to the matching
 * per-error deserializer and attaches the response and parsed details to the resulting exception.
 * On success, deserializeListWebhooksOperationBody walks the JSON object field by field, copying
 * nextToken and building the webhooks list one element at a time through
 * deserializeWebhookDocument.
 */
@file:JvmName("ListWebhooksOperationDeserializerKt")

package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.AmplifyException
import aws.sdk.kotlin.services.amplify.model.ListWebhooksResponse
import aws.sdk.kotlin.services.amplify.model.Webhook
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwListWebhooksError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries the response rebuilt around the payload passed in, and both the
    // error deserializers and the metadata step below use it.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope itself cannot be parsed, a generic AmplifyException is thrown with
        // the parse failure as its cause and null error details, so the raw response still reaches
        // the caller in its metadata.
        val e = AmplifyException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // The envelope's code picks the exception type, and any code not listed here falls back to a
    // plain AmplifyException that carries only the envelope's message.
    val ex = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AmplifyException(errorDetails.message)
    }
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListWebhooksOperationBody(builder: ListWebhooksResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val WEBHOOKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("webhooks"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(WEBHOOKS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                WEBHOOKS_DESCRIPTOR.index -> builder.webhooks = deserializer.deserializeList(WEBHOOKS_DESCRIPTOR) {
                    val col0 = mutableListOf<Webhook>()
                    while (hasNextElement()) {
                        // A null entry inside webhooks is rejected rather than skipped, so one bad
                        // element fails the whole response.
                        if (nextHasValue()) {
                            val el0 = deserializeWebhookDocument(deserializer)
                            col0.add(el0)
                        } else {
                            throw DeserializationException("Invalid server response, missing required field from 'webhooks'.")
                        }
                    }
                    col0
                }
                // findNextFieldIndex returns null at the end of the object, and keys missing from
                // OBJ_DESCRIPTOR are skipped instead of raising an error.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
