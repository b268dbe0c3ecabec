/*
 * Checked exception without a message; code that throws or catches it identifies this case purely
 * by type.
 */
package pl.valritia.domain.network.exceptions;

public class AppUpdateRequiredException extends  Exception {
}
