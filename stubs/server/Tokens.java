// Stand-in for the token service of the app's account and entitlement servers: issues the
// subscription (Ascendon), entitlement and Ping access tokens as HS256-signed JWTs and checks them
// when they come back on later calls. The signing key is made at start, so tokens last one run.
package server;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.security.Keys;

import java.security.Key;
import java.util.Date;
import java.util.Map;

final class Tokens {

    private final Key key = Keys.secretKeyFor(SignatureAlgorithm.HS256);

    /** Signs the claims with iat now and exp after the given seconds (both in whole seconds). */
    String issue(Map<String, Object> claims, long ttlSeconds) {
        long now = System.currentTimeMillis() / 1000L;
        return Jwts.builder()
                .addClaims(claims)
                .setIssuedAt(new Date(now * 1000L))
                .setExpiration(new Date((now + ttlSeconds) * 1000L))
                .signWith(key)
                .compact();
    }

    /** The claims of a token this server signed and that has not expired; null otherwise. */
    Claims check(String token) {
        if (token == null || token.isEmpty()) return null;
        try {
            return Jwts.parserBuilder().setSigningKey(key).build().parseClaimsJws(token).getBody();
        } catch (JwtException | IllegalArgumentException e) {
            return null;
        }
    }

    /** True when the token carries this server's signature but has run out. */
    boolean isExpired(String token) {
        try {
            Jwts.parserBuilder().setSigningKey(key).build().parseClaimsJws(token);
            return false;
        } catch (io.jsonwebtoken.ExpiredJwtException e) {
            return true;
        } catch (JwtException | IllegalArgumentException e) {
            return false;
        }
    }
}
