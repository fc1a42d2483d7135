/*
 * Hands out a wrapped Future of a token result; release ends use of the provider.
 */
package app.tango.security;

import java.util.concurrent.Future;

public interface AsyncTokenProvider {

    com.welrorel.protection.functional.setContentView<Future<TokenResult>> requestToken();

    void release();
}
