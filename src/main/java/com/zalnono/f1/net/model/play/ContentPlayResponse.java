/*
 * Exposes the fields of a content play reply through null-safe getters that read the result held
 * by BaseResponse. Each string getter turns a missing result or an empty string into null, so
 * callers need only a null check. Numeric getters fall back to -1 for the channel id and to 0 for
 * the pipeline version and the up-next jitter. The nested Result, Settings and UpNext types follow
 * the reply's nesting, and tme is kept as a raw JsonElement, whose presence alone decides
 * isTmeAvailable.
 */
package com.zalnono.f1.net.model.play;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zalnono.f1.interactors.network.ExcludingStringResultObj;
import com.zalnono.f1.net.model.BaseResponse;
import com.google.gson.JsonElement;

public final class ContentPlayResponse extends BaseResponse<ContentPlayResponse.Result> {

    @Nullable
    public String getUrl() {
        Result r = super.getResult();
        return r == null || TextUtils.isEmpty(r.url) ? null : r.url;
    }

    @Nullable
    public String getLaUrl() {
        Result r = super.getResult();
        return r == null || TextUtils.isEmpty(r.laURL) ? null : r.laURL;
    }

    @Nullable
    public String getEntitlementToken() {
        Result r = super.getResult();
        return r == null || TextUtils.isEmpty(r.entitlementToken) ? null : r.entitlementToken;
    }

    @Nullable
    public String getStreamType() {
        Result r = super.getResult();
        return r == null ||TextUtils.isEmpty(r.streamType) ? null : r.streamType;
    }

    @Nullable
    private Result.Settings getSettings() {
        Result r = super.getResult();
        return r == null ? null : r.settings;
    }

    /**
     * -1 signals that there is no result at all; a result that carries no channel id still yields
     * the int field's value, which is 0 unless set.
     */
    public int getChannelId() {
        Result r = super.getResult();
        return r == null ? -1 : r.channelId;
    }

    @Nullable
    public String getCdnType() {
        Result r = super.getResult();
        return r == null || TextUtils.isEmpty(r.cdnType) ? null : r.cdnType;
    }

    /**
     * Walks result, settings and upnext in turn; if any level is absent the jitter is 0, so
     * callers cannot tell a missing value apart from a real zero jitter.
     */
    public long getUpNextJitter() {
        Result.Settings settings = getSettings();
        if (settings != null) {
            Result.Settings.UpNext upnext = settings.getUpNext();
            if (upnext != null) {
                return upnext.jitter;
            }
        }
        return 0;
    }

    public long getPipelineVersion() {
        Result r = super.getResult();
        return r == null ? 0 : r.pipelineVersion;
    }

    public boolean isTmeAvailable() {
        return getTmeJson() != null;
    }

    @Nullable
    public JsonElement getTmeJson() {
        Result r = super.getResult();
        return r == null ? null : r.tme;
    }

    final static class Result implements ExcludingStringResultObj {

        private String url;

        private String laURL;

        private String entitlementToken;


        private String streamType;

        private Settings settings;

        private int channelId;

        private String cdnType;

        private JsonElement tme;

        private long pipelineVersion;

        static final class Settings implements ExcludingStringResultObj {

            public UpNext getUpNext() {
                return upnext;
            }

            private UpNext upnext;

            static final class UpNext implements ExcludingStringResultObj {

                private long jitter;

                public long getJitter() {
                    return jitter;
                }
            }

        }
    }

}
