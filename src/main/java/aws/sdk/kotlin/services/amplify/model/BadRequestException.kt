/*
 * An AmplifyException whose only data is the message set on its Builder; with a private
 * constructor and an internal build, only this module can create one.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.SdkDsl

public class BadRequestException private constructor(builder: Builder) : AmplifyException(builder.message) {
    @SdkDsl
    public class Builder {
        public var message: String? = null

        internal fun build(): BadRequestException = BadRequestException(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
