/*
 * Lists three kinds of start action: login, register and voucher.
 */
package pl.valritia.analytics.firebase;

public enum StartActionTypeEnum {
	LOGIN, REGISTER, VOUCHER
}
