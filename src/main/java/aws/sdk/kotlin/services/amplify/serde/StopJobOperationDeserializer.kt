/*
 * Turns the HTTP response of a StopJob call into a StopJobResponse, or throws. A success status
 * goes to deserializeStopJobOperationBody, which reads the optional jobSummary object. Any other
 * status goes to throwStopJobError. It reads the restJson1 error code and hands the body to the
 * matching modeled exception deserializer, and it attaches the error metadata before throwing.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.AmplifyException
import aws.sdk.kotlin.services.amplify.model.StopJobResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class StopJobOperationDeserializer : HttpDeserializer.NonStreaming<StopJobResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StopJobResponse {
        val response = call.response
        // throwStopJobError returns Nothing, so nothing below this line runs for a non-success
        // status.
        if (!response.status.isSuccess()) throwStopJobError(context, call, payload)
        val builder = StopJobResponse.Builder()
        return builder.apply {
            // A null payload skips body parsing, so the response is built with jobSummary unset.
            payload?.also { deserializeStopJobOperationBody(builder, it) }
        }.correctErrors().build()
    }
}

private fun throwStopJobError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the call. This lets the modeled deserializers and the
    // metadata read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

		// If the error body cannot be parsed, a generic AmplifyException is thrown. It keeps the
		// parse failure as its cause and gets metadata with no error details.
		val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AmplifyException("Failed to parse response as 'restJson1' error", ex).apply {
            setAseErrorMetadata(wrappedCall.response, null)
        }
    }

    // Codes are matched as exact strings. An unknown code becomes a plain AmplifyException that
    // carries only the parsed message.
    val modeledEx = when (errorDetails.code) {
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AmplifyException(errorDetails.message)
    }

    throw modeledEx.apply {
        setAseErrorMetadata(wrappedResponse, errorDetails)
    }
}

private fun deserializeStopJobOperationBody(builder: StopJobResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val JOBSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("jobSummary"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOBSUMMARY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested jobSummary object is read by the same deserializer, so this call
                // consumes that whole value before the loop asks for the next field.
                JOBSUMMARY_DESCRIPTOR.index -> builder.jobSummary = deserializeJobSummaryDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
