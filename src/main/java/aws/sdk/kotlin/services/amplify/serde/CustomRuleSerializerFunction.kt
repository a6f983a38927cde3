/*
 * Adapts serializeCustomRuleDocument into a function object taking a Serializer and a CustomRule.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.CustomRule
import aws.smithy.kotlin.runtime.serde.Serializer

internal object CustomRuleSerializerFunction : Function2<Serializer, CustomRule, Unit> {
    override fun invoke(payload: Serializer, input: CustomRule) = serializeCustomRuleDocument(payload, input)
}
