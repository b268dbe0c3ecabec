/*
 * Single-constant enum naming a delete action.
 */
package pl.valritia.utils;

public enum  MenuAction {
    DELETE
}
