/*
 * Turns a ListDomainAssociations HTTP response into either a thrown exception or the fields of a
 * ListDomainAssociationsResponse builder. The error function maps the error code to a typed
 * exception deserializer, attaches metadata and throws. The body function reads the JSON object
 * once, copying its two known keys onto the builder.
 */
@file:JvmName("ListDomainAssociationsOperationDeserializerKt")

package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.AmplifyException
import aws.sdk.kotlin.services.amplify.model.DomainAssociation
import aws.sdk.kotlin.services.amplify.model.ListDomainAssociationsResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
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

internal fun throwListDomainAssociationsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?) : Nothing {
    // The payload is already read into bytes, so the response is rewrapped around them, and the
    // typed deserializers below receive this copied call, not the original.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error envelope itself cannot be parsed, there is no code to dispatch on, so the
        // cause is wrapped and metadata is attached with null details.
        val e = AmplifyException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(e, wrappedCall.response, null)
        throw e
    }
    // determine error shape from code
    when (errorDetails.code) {
        "BadRequestException" -> {
            val e = BadRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }

        "InternalFailureException" -> {
            val e = InternalFailureExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }

        "UnauthorizedException" -> {
            val e = UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }

        else -> {
            val e = AmplifyException(errorDetails.message)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
    }
}

internal fun deserializeListDomainAssociationsOperationBody(builder: ListDomainAssociationsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Registering both field descriptors in OBJ_DESCRIPTOR is what lets findNextFieldIndex map
    // their JSON keys to the index values matched below.
    val DOMAINASSOCIATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("domainAssociations"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DOMAINASSOCIATIONS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                DOMAINASSOCIATIONS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<DomainAssociation>()
                    deserializer.deserializeList(DOMAINASSOCIATIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A JSON null inside the array is rejected, so a single null element
                            // aborts parsing of the whole response.
                            val el0 = if (nextHasValue()) { deserializeDomainAssociationDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'domainAssociations'.") }
                            col0.add(el0)
                        }
                    }
                    // The list is assigned only when the key appears: an empty array gives an
                    // empty list, and a missing key leaves the builder field unchanged.
                    builder.domainAssociations = col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A null index marks the end of the object; keys not described above fall to
                // skipValue and are ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
