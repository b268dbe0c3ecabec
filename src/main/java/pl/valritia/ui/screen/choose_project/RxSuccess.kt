/*
 * Success case of RxResponse, holding the loaded data of type T.
 */
package pl.valritia.ui.screen.choose_project

data class RxSuccess<out T>(val data: T) : RxResponse<T>()
