/*
 * Turns the HTTP response of an UpdateDomainAssociation call into either an
 * UpdateDomainAssociationResponse or a thrown exception. deserialize checks the status first. A
 * non-success status goes to throwUpdateDomainAssociationError, which never returns; otherwise
 * deserializeUpdateDomainAssociationOperationBody reads the JSON body into a builder. The error
 * path reads the code and message through RestJsonErrorDeserializer, maps the code to a modeled
 * exception and attaches the response and details to whatever it throws.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.AmplifyException
import aws.sdk.kotlin.services.amplify.model.UpdateDomainAssociationResponse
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

internal class UpdateDomainAssociationOperationDeserializer : HttpDeserializer.NonStreaming<UpdateDomainAssociationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateDomainAssociationResponse {
        val response = call.response
        // The error function returns Nothing, so for a failed status nothing below this line runs.
        if (!response.status.isSuccess()) throwUpdateDomainAssociationError(context, call, payload)
        val builder = UpdateDomainAssociationResponse.Builder()
        // A null payload leaves the builder untouched, so domainAssociation stays null.
        payload?.let { deserializeUpdateDomainAssociationOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateDomainAssociationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read out of the response, so it is put back as the body. The
    // copied call is what the exception deserializers and the error metadata see.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed yields a plain AmplifyException with the parse error as its
        // cause and null details, so its errorCode stays null.
        throw AmplifyException("Failed to parse response as 'restJson1' error", ex)
            .also { it.setAseErrorMetadata(wrappedCall.response, null) }
    }

    // Codes not listed here, such as LimitExceededException, fall to a plain AmplifyException
    // carrying the parsed message; errorCode is still set by the metadata call below.
    throw when (errorDetails.code) {
        "BadRequestException" -> BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedException" -> UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "NotFoundException" -> NotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalFailureException" -> InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "DependentServiceFailureException" -> DependentServiceFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> AmplifyException(errorDetails.message)
    }.also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
}

internal fun deserializeUpdateDomainAssociationOperationBody(builder: UpdateDomainAssociationResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DOMAINASSOCIATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("domainAssociation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DOMAINASSOCIATION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DOMAINASSOCIATION_DESCRIPTOR.index -> builder.domainAssociation = deserializeDomainAssociationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
