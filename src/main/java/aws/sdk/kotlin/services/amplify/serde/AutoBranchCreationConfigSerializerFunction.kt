/*
 * Adapts serializeAutoBranchCreationConfigDocument into a function object, so an
 * AutoBranchCreationConfig can be passed wherever a (Serializer, value) callback is expected.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.AutoBranchCreationConfig
import aws.smithy.kotlin.runtime.serde.Serializer

internal object AutoBranchCreationConfigSerializerFunction : Function2<Serializer, AutoBranchCreationConfig, Unit> {
    override fun invoke(payload: Serializer, input: AutoBranchCreationConfig) = serializeAutoBranchCreationConfigDocument(payload, input)
}
