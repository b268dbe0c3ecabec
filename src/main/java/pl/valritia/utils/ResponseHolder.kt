/*
 * Carries an optional result and an optional error, both null by default.
 */
package pl.valritia.utils

data class ResponseHolder<T> (
    val data : T? = null,
    val error : Throwable? = null
)
