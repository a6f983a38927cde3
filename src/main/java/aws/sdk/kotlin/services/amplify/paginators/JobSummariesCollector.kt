/*
 * Unpacks each jobs-list page into single job summaries for the wrapped collector.
 */
package aws.sdk.kotlin.services.amplify.paginators

import aws.sdk.kotlin.services.amplify.model.JobSummary
import aws.sdk.kotlin.services.amplify.model.ListJobsResponse
import kotlinx.coroutines.flow.FlowCollector

class JobSummariesCollector<T>(private val collector: FlowCollector<JobSummary>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each emit suspends until downstream has taken the element, so summaries keep their page
        // order.
        for(element in (value as ListJobsResponse).jobSummaries ?: return) {
            collector.emit(element)
        }
    }
}
