package app.network3;

/**
 * The HTTP method a RequestCreator builds its request with.
 */
public enum RequestMethod {
    GET,
    POST
}
