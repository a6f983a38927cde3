/*
 * Reads a Job object from a JSON deserializer that the caller shares with it. "summary" is
 * delegated to deserializeJobSummaryDocument and each element of "steps" to
 * deserializeStepDocument. All of these run on the same deserializer, so the nested reads advance
 * one shared position.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.Job
import aws.sdk.kotlin.services.amplify.model.Step
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeJobDocument(deserializer: Deserializer): Job {
    val builder = Job.Builder()
    val SUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("summary"))
    val STEPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("steps"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SUMMARY_DESCRIPTOR)
        field(STEPS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                SUMMARY_DESCRIPTOR.index -> builder.summary = deserializeJobSummaryDocument(deserializer)
                // An empty "steps" array gives an empty list, while a missing "steps" key leaves
                // steps unset.
                STEPS_DESCRIPTOR.index -> builder.steps = deserializer.deserializeList(STEPS_DESCRIPTOR) {
                    val col0 = mutableListOf<Step>()
                    while (hasNextElement()) {
                        // A null element anywhere in the array stops the whole read with a
                        // DeserializationException. For example, [{...}, null] fails on the second
                        // element, and no partial list is kept.
                        val el0 = if (nextHasValue()) {
                            deserializeStepDocument(deserializer)
                        } else throw DeserializationException("Invalid server response, missing required field from 'steps'.")
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
