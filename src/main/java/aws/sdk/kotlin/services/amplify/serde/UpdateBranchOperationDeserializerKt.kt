/*
 * Handles both outcomes of an UpdateBranch response body. throwUpdateBranchError parses the error
 * code and message from headers and payload with the restJson1 error reader. It then picks a typed
 * exception deserializer by that code and throws the result. deserializeUpdateBranchOperationBody
 * reads the success body's "branch" field into the response builder. Both functions work on
 * payload bytes the caller has already read.
 */
@file:JvmName("UpdateBranchOperationDeserializerKt")

package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.AmplifyException
import aws.sdk.kotlin.services.amplify.model.UpdateBranchResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwUpdateBranchError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The already-read bytes are attached to a copy of the call, and that copy is handed to the
    // exception deserializers and the error metadata.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body itself can't be parsed, a generic AmplifyException is thrown with the
    // parse failure as its cause and no parsed error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val baseError = AmplifyException("Failed to parse response as 'restJson1' error", ex)
        baseError.setAseErrorMetadata(wrappedCall.response, null)
        throw baseError
    }

    // Matching is on the exact code string: a code of "NotFoundException" selects
    // NotFoundExceptionDeserializer. Any other code yields a plain AmplifyException carrying the
    // parsed message.
    val baseError = when (errorDetails.code) {
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "DependentServiceFailureException" -> DependentServiceFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AmplifyException(errorDetails.message)
    }

    // The wrapped response and the parsed details are attached to the exception, whichever branch
    // built it.
    baseError.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw baseError
}

internal fun deserializeUpdateBranchOperationBody(builder: UpdateBranchResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on every call, and only "branch" is a known field, read as a
    // nested structure.
    val BRANCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("branch"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build { field(BRANCH_DESCRIPTOR) }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields may come in any order. The loop ends when findNextFieldIndex returns null, and
        // unknown keys are skipped, so extra JSON fields don't break parsing.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                BRANCH_DESCRIPTOR.index -> builder.branch = deserializeBranchDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
