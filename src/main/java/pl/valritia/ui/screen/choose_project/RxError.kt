/*
 * Failure case of RxResponse, carrying the thrown error for any payload type.
 */
package pl.valritia.ui.screen.choose_project

data class RxError<out T>(val error: Throwable) : RxResponse<T>()
