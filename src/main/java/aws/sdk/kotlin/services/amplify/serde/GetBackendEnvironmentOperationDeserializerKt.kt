/*
 * Handles the JSON side of GetBackendEnvironment: throwGetBackendEnvironmentError maps a failed
 * response's error code to a typed Amplify exception, and
 * deserializeGetBackendEnvironmentOperationBody reads the single backendEnvironment object of a
 * successful body into the response builder.
 */
@file:JvmName("GetBackendEnvironmentOperationDeserializerKt")

package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.AmplifyException
import aws.sdk.kotlin.services.amplify.model.GetBackendEnvironmentResponse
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
 * Always throws: a body that cannot be parsed as a restJson1 error gives a generic
 * AmplifyException with the parse error as cause and no error details.
 */
internal fun throwGetBackendEnvironmentError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw AmplifyException("Failed to parse response as 'restJson1' error", ex)
            .also { it.setAseErrorMetadata(wrappedCall.response, null) }
    }
    
    // Only four codes are mapped here; for example a LimitExceededException code, mapped for
    // GetArtifactUrl, falls to the else branch and becomes a plain AmplifyException with the
    // parsed message.
    throw when (errorDetails.code) {
            "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
            "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AmplifyException(errorDetails.message)
    }.also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
}
internal fun deserializeGetBackendEnvironmentOperationBody(builder: GetBackendEnvironmentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val BACKENDENVIRONMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("backendEnvironment"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BACKENDENVIRONMENT_DESCRIPTOR)
    }
    // Unknown keys are skipped and a missing backendEnvironment key leaves the builder field
    // unset; findNextFieldIndex returns null at the end of the object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when(findNextFieldIndex())  {
                // The nested object is read from the same deserializer, so the loop resumes at the
                // key after it.
                BACKENDENVIRONMENT_DESCRIPTOR.index -> builder.backendEnvironment = deserializeBackendEnvironmentDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    
}
