/*
 * Writes each of an UpdateAppRequest's customRules into a list serializer, wrapping every rule
 * with CustomRuleSerializerFunction so it is written as a serializable element.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.UpdateAppRequest
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable

internal class CustomRulesSerializer(private val input: UpdateAppRequest) : (ListSerializer) -> Unit {
    override fun invoke(list: ListSerializer) {
        // The !! throws if customRules is null, so this may only run when the field is set.
        for (el0 in input.customRules!!) {
            list.serializeSdkSerializable(el0.asSdkSerializable(CustomRuleSerializerFunction))
        }
    }
}
