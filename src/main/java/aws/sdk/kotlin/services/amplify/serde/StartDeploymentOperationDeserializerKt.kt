/*
 * Handles the error and success bodies for StartDeployment. throwStartDeploymentError reads the
 * restJson1 error code from the headers and payload, picks the matching exception deserializer and
 * always throws. deserializeStartDeploymentOperationBody reads only jobSummary from a success body
 * and hands it to deserializeJobSummaryDocument.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.AmplifyException
import aws.sdk.kotlin.services.amplify.model.StartDeploymentResponse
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

internal fun throwStartDeploymentError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The exception deserializers and the error metadata below use this copied call, whose
    // response holds the payload bytes.
    val responseWithBody = call.response.withPayload(payload)
    val callWithBody = call.copy(response = responseWithBody)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AmplifyException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, callWithBody.response, null)
        }
    }
    // Any code not listed here, including an absent one, falls back to a plain AmplifyException
    // carrying the parsed message.
    val exception = when (errorDetails.code) {
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, callWithBody, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, callWithBody, payload)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, callWithBody, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, callWithBody, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, callWithBody, payload)

        else -> AmplifyException(errorDetails.message)
    }
    // Metadata from the parsed error details is attached to whichever exception was chosen, and
    // only then is it thrown.
    setAseErrorMetadata(exception, responseWithBody, errorDetails)
    throw exception
}

internal fun deserializeStartDeploymentOperationBody(builder: StartDeploymentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val JOBSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("jobSummary"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOBSUMMARY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The same deserializer is passed in, positioned at the jobSummary value, so the
                // nested object is read in place and the loop resumes after it.
                JOBSUMMARY_DESCRIPTOR.index -> builder.jobSummary = deserializeJobSummaryDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
