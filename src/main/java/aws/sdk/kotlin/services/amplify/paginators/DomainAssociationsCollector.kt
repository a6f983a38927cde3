/*
 * Flattens each listed page into its single domain associations and forwards them, in order, to
 * the wrapped collector.
 */
package aws.sdk.kotlin.services.amplify.paginators

import aws.sdk.kotlin.services.amplify.model.DomainAssociation
import aws.sdk.kotlin.services.amplify.model.ListDomainAssociationsResponse
import kotlinx.coroutines.flow.FlowCollector

class DomainAssociationsCollector<T>(private val collector: FlowCollector<DomainAssociation>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null list ends this page without emitting anything, and a value of any other type
        // fails the cast.
        for(element in (value as ListDomainAssociationsResponse).domainAssociations ?: return) {
            collector.emit(element)
        }
    }
}
