/*
 * Holds both halves of update-app response handling. throwUpdateAppError maps a failed response to
 * one of four typed exceptions by its restJson1 error code, or else to a plain AmplifyException,
 * and attaches metadata before every throw. deserializeUpdateAppOperationBody reads a success
 * body. It takes only the "app" object and hands it to deserializeAppDocument, which reads from
 * the same deserializer.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.AmplifyException
import aws.sdk.kotlin.services.amplify.model.UpdateAppResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwUpdateAppError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes have already been consumed, so they are wrapped back onto the response.
    // The per-code deserializers receive this wrapped call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error envelope itself fails to parse, the result is an AmplifyException with the
    // cause attached and null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = AmplifyException("Failed to parse response as 'restJson1' error", cause = ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    // This set differs from the untag error path. It adds UnauthorizedException and uses
    // NotFoundException in place of ResourceNotFoundException.
    when(errorDetails.code) {
        "UnauthorizedException" -> {
            val e = UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
        "InternalFailureException" -> {
            val e = InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
        "BadRequestException" -> {
            val e = BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
        "NotFoundException" -> {
            val e = NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
    }
    // Any code not listed above, including an absent one, ends here with the parsed message.
    val unknownErr = AmplifyException(errorDetails.message)
    setAseErrorMetadata(unknownErr, wrappedResponse, errorDetails)
    throw unknownErr
}

internal fun deserializeUpdateAppOperationBody(builder: UpdateAppResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val APP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("app"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APP_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested app object is read by deserializeAppDocument from the shared
                // deserializer, so reading continues from the current position in the body.
                APP_DESCRIPTOR.index -> builder.app = deserializeAppDocument(deserializer)

                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
