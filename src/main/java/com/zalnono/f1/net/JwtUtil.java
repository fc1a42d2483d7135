/*
 * Reads a JWT's claims without checking its signature and copies them into a TokenPayload. parse
 * strips the signature, lets the jjwt parser decode the rest, then pulls each claim through
 * unboxString or unboxInt, which log the error and return a default instead of throwing. Any other
 * failure marks the payload expired or faulty, and the method always returns a payload, never
 * null.
 */
package com.zalnono.f1.net;

import android.text.TextUtils;

import com.zalnono.f1.model.TokenPayload;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.impl.DefaultClaims;

import timber.log.Timber;

public final class JwtUtil {

    private static final String FIRST_NAME = "FirstName";

    private static final String LAST_NAME = "LastName";

    private static final String ISSUED_AT = "iat";

    private static final String EXPIRATION_TIME = "exp";

    private static final String EXTERNAL_AUTHORIZATIONS_CONTEXT_DATA = "ExternalAuthorizationsContextData";

    private static final String SUBSCRIBED_PRODUCT = "SubscribedProduct";

    private static final String SUBSCRIBER_ID = "SubscriberId";

    private static final String SUBSCRIPTION = "Subscription";

    public static final String PERSISTENT_ID = "persistentId";

    public static TokenPayload parse(String token) {
        final TokenPayload tokenPayload = new TokenPayload();

        try {
            // Drop the signature part so the token is read as an unsigned JWT
            int i = token.lastIndexOf('.');
            String withoutSignature = token.substring(0, i + 1);
            Object body = Jwts.parser().parse(withoutSignature).getBody();
            // A body that is not a claims map leaves the payload at its defaults, without the
            // faulty flag.
            if (body instanceof DefaultClaims) {
                DefaultClaims claims = (DefaultClaims) body;
                String firstName = unboxString(claims, FIRST_NAME);
                String lastName = unboxString(claims, LAST_NAME);
                // Claims hold seconds, so 1700000000 becomes 1700000000000 ms. A missing claim
                // gives -1 from unboxInt, and so -1000 here.
                long issuedMillis = unboxInt(claims, ISSUED_AT) * 1000L;
                long expiryMillis = unboxInt(claims, EXPIRATION_TIME) * 1000L;

                String country = unboxString(claims, EXTERNAL_AUTHORIZATIONS_CONTEXT_DATA);
                tokenPayload.setExpiryMillis(expiryMillis);

                String subscribedProduct = unboxString(claims, SUBSCRIBED_PRODUCT);
                String subscriberId = unboxString(claims, SUBSCRIBER_ID);
                String subscription = unboxString(claims, SUBSCRIPTION);
                String persistentId = unboxString(claims, PERSISTENT_ID);

                tokenPayload.setIssuedMillis(issuedMillis);
                tokenPayload.setExpiryMillis(expiryMillis);
                tokenPayload.setCountry(country);
                tokenPayload.setPersistentId(persistentId);

                // An empty or null last name leaves the first name alone, while "Ana" and "Lee"
                // give "Ana Lee".
                StringBuilder userName = new StringBuilder();
                userName.append(firstName);
                if (!TextUtils.isEmpty(lastName)) {
                    userName.append(" ").append(lastName);
                }
                tokenPayload.setUserName(userName.toString());

                tokenPayload.setSubscribedProduct(subscribedProduct);
                tokenPayload.setSubscriberId(subscriberId);
                tokenPayload.setSubscription(subscription);
            }

        } catch (Exception e) {
            tokenPayload.setExpiredOrFaulty(true);
            Timber.e(e);
        }
        return tokenPayload;
    }

    private static String unboxString(DefaultClaims claims, String claim) {
        try {
            // A missing claim casts to null. Only a non-string value reaches the catch and yields
            // the empty string.
            return (String) claims.get(claim);
        } catch (Exception e) {
            Timber.e(e);
            return "";
        }
    }

    private static int unboxInt(DefaultClaims claims, String claim) {
        try {
            // A missing claim unboxes null and throws, as does a value not stored as an Integer.
            // Both cases return -1.
            return (int) claims.get(claim);
        } catch (Exception e) {
            Timber.e(e);
            return -1;
        }
    }
}
