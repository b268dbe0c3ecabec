/*
 * Checked exception with no fields or message; callers tell this failure apart only by its type.
 */
package pl.valritia.domain.network.exceptions;

public class AmbiguousUserAccount extends  Exception {
}
