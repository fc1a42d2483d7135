/*
 * Declares the Retrofit HTTP calls for content pages, search pages, menus and page action content,
 * each returning an RxJava Flowable. Path templates are built from the constants below, which
 * keeps the placeholders in the @GET strings matched with the @Path names. Callers pass a header
 * map on every call.
 */
package com.zalnono.f1.net.api;

import com.zalnono.f1.net.model.content.PageActionResponse;
import com.zalnono.f1.net.model.content.PageResponse;
import com.zalnono.f1.net.model.menu.MenuResponse;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The page composer service.
 */
public interface PageComposerService {
    String GROUP_ID_VALUE = "GROUP_ID";
    String GROUP_ID = "{" + GROUP_ID_VALUE + "}";
    String PATH_VALUE = "PATH";
    String PATH = "{" + PATH_VALUE + "}";
    String ENTITLEMENT_VALUE = "ENTITLEMENT";
    String ENTITLEMENT = "{" + ENTITLEMENT_VALUE + "}";

    String MENU_PATH = "/MENU";

    /**
     * Query parameter names. QUERY_SEARCH is bound directly below; the others are keys callers can
     * put into the query maps.
     */
    String QUERY_ENTITLEMENT = "entitlement";
    String QUERY_FILTER_CONTENT_ID = "contentId";
    String QUERY_FILTER_OBJECT_SUBTYPE = "filter_objectSubtype";
    String QUERY_FILTER_GENRES = "filter_genres";
    String QUERY_FILTER_EXCLUDE_CONTENT_ID = "filter_excludeContentId";
    String QUERY_HOME_COUNTRY = "homeCountry";
    String QUERY_MAX_RESULTS = "maxResults";
    String QUERY_SEARCH = "search";
    String QUERY_SORT_ORDER = "sortOrder";

    /**
     * encoded = true makes Retrofit insert the path as given, so a multi-segment value like "a/b"
     * keeps its slash instead of being escaped to %2F.
     */
    @GET(PATH)
    Flowable<PageResponse> getPage(@HeaderMap Map<String,String> headers, @Path(value = PATH_VALUE, encoded = true) String path, @QueryMap Map<String, String> query);

    @GET(PATH)
    Flowable<PageResponse> getSearchPage(@HeaderMap Map<String, String> headers,@Path(value = PATH_VALUE, encoded = true) String path,@Query(QUERY_SEARCH) String text);

    @GET
    Flowable<PageResponse> getPageByUrl(@HeaderMap Map<String,String> headers, @Url String url, @QueryMap Map<String, String> query);

    /**
     * Expands to "{PATH}/MENU{ENTITLEMENT}{GROUP_ID}", so the entitlement and group id are joined
     * with no separator. Callers must include any slashes inside those values.
     */
    @GET(PATH + MENU_PATH + ENTITLEMENT + GROUP_ID)
    Flowable<MenuResponse> getMenu(@HeaderMap Map<String, String> headers, @Path(value = PATH_VALUE, encoded = true) String path, @Path(value = ENTITLEMENT_VALUE, encoded = true) String entitlement, @Path(value = "GROUP_ID", encoded = true) String groupId);

    /**
     * Wrapping the body in Response exposes the HTTP status and headers. With the RxJava adapter,
     * a non-2xx reply is emitted as a value rather than as an HttpException error.
     */
    @GET(PATH)
    Flowable<Response<PageActionResponse>> getPageActionContent(@HeaderMap Map<String, String> headers, @Path(value = PATH_VALUE, encoded = true) String path, @QueryMap Map<String, String> query);

    @GET
    Flowable<Response<PageActionResponse>> getPageActionContent(@HeaderMap Map<String, String> headers, @Url String url);
}
