/*
 * HTTP status code constants; only 200 (OK) is defined so far.
 */
package pl.melraro.connection.rest.data;

public interface HttpStatusCode {
  int SUCCESS_200_OK = 200;
}
