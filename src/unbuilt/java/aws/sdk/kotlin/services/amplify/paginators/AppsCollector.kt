/*
 * Turns each app-listing page into a stream of single apps sent to the wrapped collector.
 */
package aws.sdk.kotlin.services.amplify.paginators

import aws.sdk.kotlin.services.amplify.model.App
import aws.sdk.kotlin.services.amplify.model.ListAppsResponse
import kotlinx.coroutines.flow.FlowCollector

class AppsCollector<T>(private val collector: FlowCollector<App>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null apps list returns at once, so such a page adds nothing.
        for(element in (value as ListAppsResponse).apps ?: return) {
            collector.emit(element)
        }
    }
}
