/*
 * Sealed result wrapper, covariant in T, which RxSuccess and RxError extend.
 */
package pl.valritia.ui.screen.choose_project

sealed class RxResponse<out T>
