/*
 * Handles both outcomes of a ListJobs HTTP response. On failure, throwListJobsError reads the
 * error envelope from headers and payload, maps its code to one of four typed exception
 * deserializers or to a generic AmplifyException, attaches error metadata and throws. On success,
 * deserializeListJobsOperationBody walks the JSON object once, filling jobSummaries and nextToken
 * on the builder and skipping other keys.
 */
@file:JvmName("ListJobsOperationDeserializerKt")

package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.AmplifyException
import aws.sdk.kotlin.services.amplify.model.ListJobsResponse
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

internal fun throwListJobsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?) : Nothing {
    // Rewrapping the response around the already-read bytes gives the typed deserializers a call
    // whose body they can still read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // When the envelope cannot be parsed, there is no code to dispatch on, so the parse error
        // is wrapped and metadata is attached with null details.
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

        "LimitExceededException" -> {
            // Unlike the domain-association error path, this one also maps LimitExceededException
            // to its own type.
            val e = LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }

        "UnauthorizedException" -> {
            val e = UnauthorizedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }

        else -> {
            // Codes with no branch above end here, carrying only the server's message.
            val e = AmplifyException(errorDetails.message)
            setAseErrorMetadata(e, wrappedResponse, errorDetails)
            throw e
        }
    }
}

internal fun deserializeListJobsOperationBody(builder: ListJobsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val JOBSUMMARIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("jobSummaries"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    // Registering both descriptors here is what lets findNextFieldIndex report their index values
    // for the matching keys.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOBSUMMARIES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                JOBSUMMARIES_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<aws.sdk.kotlin.services.amplify.model.JobSummary>()
                    deserializer.deserializeList(JOBSUMMARIES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Elements are decoded in order by deserializeJobSummaryDocument; a
                            // JSON null element throws instead of being kept.
                            val el0 = if (nextHasValue()) { deserializeJobSummaryDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'jobSummaries'.") }
                            col0.add(el0)
                        }
                    }
                    // Assigned only when jobSummaries is present, so an absent key leaves the
                    // builder's list untouched and [] gives an empty list.
                    builder.jobSummaries = col0
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // The loop exits only when findNextFieldIndex returns null at the end of the
                // object; unmatched keys are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
