/*
 * Writes each of an UpdateAppRequest's autoBranchCreationPatterns into a list serializer as string
 * elements, keeping the list's order.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.UpdateAppRequest
import aws.smithy.kotlin.runtime.serde.ListSerializer

internal class AutoBranchCreationPatternsSerializer(private val input: UpdateAppRequest) : (ListSerializer) -> Unit {
    override fun invoke(list: ListSerializer) {
        // The !! throws NullPointerException if autoBranchCreationPatterns is null, so this may
        // only run when the field is set.
        for (el0 in input.autoBranchCreationPatterns!!) {
            list.serializeString(el0)
        }
    }
}
