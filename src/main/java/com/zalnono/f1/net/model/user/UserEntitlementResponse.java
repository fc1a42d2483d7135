/*
 * Reads the entitlement token from the base response's result, returning an empty string, never
 * null, when the result or the token is missing or empty.
 */
package com.zalnono.f1.net.model.user;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zalnono.f1.interactors.network.ExcludingStringResultObj;
import com.zalnono.f1.net.model.BaseResponse;

public final class UserEntitlementResponse extends BaseResponse<UserEntitlementResponse.Result> {
    public String getToken() {
        Result r = super.getResult();
        return r== null || TextUtils.isEmpty(r.entitlementToken) ? "" : r.entitlementToken;
    }
    final static class Result implements ExcludingStringResultObj {
        @Nullable
        private String entitlementToken;
    }
}
