/*
 * Result status: OK for success and GENERAL otherwise, which is also DataResult's default.
 */
package pl.melraro.cacheloader.data;

public enum ErrorCode
{
    OK,
    GENERAL
}
