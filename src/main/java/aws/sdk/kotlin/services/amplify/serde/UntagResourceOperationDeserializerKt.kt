/*
 * Converts a failed untag response into a thrown exception. The error code and message come from
 * RestJsonErrorDeserializer. A known code picks a dedicated deserializer, and any other code falls
 * through to a generic AmplifyException. Every path attaches error metadata before throwing.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.AmplifyException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal fun throwUntagResourceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so it is wrapped back onto the response. The per-code
    // deserializers receive a call built around this wrapped response.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error itself cannot be parsed, the failure becomes an AmplifyException that keeps the
    // parse error as its cause and has null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = AmplifyException("Failed to parse response as 'restJson1' error", cause = ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }

    when(errorDetails.code) {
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
        "ResourceNotFoundException" -> {
            val e = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
    }
    val unknownErr = AmplifyException(errorDetails.message)
    setAseErrorMetadata(unknownErr, wrappedResponse, errorDetails)
    throw unknownErr
}
