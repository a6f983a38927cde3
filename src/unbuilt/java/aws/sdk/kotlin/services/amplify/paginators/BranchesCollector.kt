/*
 * Splits each branch-listing page into single branches and passes them on to the wrapped
 * collector.
 */
package aws.sdk.kotlin.services.amplify.paginators

import aws.sdk.kotlin.services.amplify.model.Branch
import aws.sdk.kotlin.services.amplify.model.ListBranchesResponse
import kotlinx.coroutines.flow.FlowCollector

class BranchesCollector<T>(private val collector: FlowCollector<Branch>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be a branches-list response or the cast throws, and a null list emits
        // nothing.
        for(element in (value as ListBranchesResponse).branches ?: return) {
            collector.emit(element)
        }
    }
}
