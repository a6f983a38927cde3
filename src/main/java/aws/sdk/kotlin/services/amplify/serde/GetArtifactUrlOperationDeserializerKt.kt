/*
 * Finishes the GetArtifactUrl response path: throwGetArtifactUrlError turns a failed response's
 * restJson1 error code into a typed Amplify exception, and deserializeGetArtifactUrlOperationBody
 * copies the artifactId and artifactUrl strings of a successful JSON body into the response
 * builder. Both work on payload bytes passed in by the caller.
 */
@file:JvmName("GetArtifactUrlOperationDeserializerKt")

package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.AmplifyException
import aws.sdk.kotlin.services.amplify.model.GetArtifactUrlResponse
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

/**
 * Returns Nothing: a parse failure throws a generic AmplifyException, and every parsed code throws
 * through the when below.
 */
internal fun throwGetArtifactUrlError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // Every per-code deserializer and metadata attach below uses this copy, whose response came
    // from withPayload(payload).
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // No error details exist here, so null is attached and ex is kept as the cause.
        throw AmplifyException("Failed to parse response as 'restJson1' error", ex)
            .also { it.setAseErrorMetadata(wrappedCall.response, null) }
    }
    
    // Codes match exactly, e.g. "NotFoundException" goes to NotFoundExceptionDeserializer; any
    // unlisted code becomes a plain AmplifyException with the parsed message, and metadata is
    // attached to whichever exception results.
    throw when (errorDetails.code) {
            "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AmplifyException(errorDetails.message)
    }.also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
}
internal fun deserializeGetArtifactUrlOperationBody(builder: GetArtifactUrlResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARTIFACTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("artifactId"))
    val ARTIFACTURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("artifactUrl"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARTIFACTID_DESCRIPTOR)
        field(ARTIFACTURL_DESCRIPTOR)
    }
    // Keys may come in any order; findNextFieldIndex yields null at the object's end, unknown keys
    // are skipped, absent ones leave builder fields unset and a repeated key overwrites the
    // earlier value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex())  {
                ARTIFACTID_DESCRIPTOR.index -> builder.artifactId = deserializeString()
                ARTIFACTURL_DESCRIPTOR.index -> builder.artifactUrl = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    
}
