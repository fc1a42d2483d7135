package quasario;

/**
 * Set on a CorePlayer or on the package to intercept its network requests.
 */
public interface NetworkInterceptor {
}
