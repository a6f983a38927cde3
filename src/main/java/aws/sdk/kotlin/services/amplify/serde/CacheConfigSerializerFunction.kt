/*
 * Adapts serializeCacheConfigDocument into a function object taking a Serializer and a
 * CacheConfig.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.CacheConfig
import aws.smithy.kotlin.runtime.serde.Serializer

internal object CacheConfigSerializerFunction : Function2<Serializer, CacheConfig, Unit> {
    override fun invoke(payload: Serializer, input: CacheConfig) = serializeCacheConfigDocument(payload, input)
}
