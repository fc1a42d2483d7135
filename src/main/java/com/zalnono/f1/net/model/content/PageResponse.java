/*
 * A page reply whose body holds a total count and the rails to display.
 */
package com.zalnono.f1.net.model.content;

import com.zalnono.f1.interactors.network.ExcludingStringResultObj;
import com.zalnono.f1.net.model.BaseResponse;
import com.zalnono.f1.net.model.content.page.RailContainer;

import java.util.Collections;
import java.util.List;

public final class PageResponse extends BaseResponse<PageResponse.Result> {
    /**
     * Falls back to an empty immutable list when the result or its rails are absent. A present
     * list is returned as is, not copied.
     */
    public List<RailContainer> getRails() {
        Result result = super.getResult();
        return result != null && result.containers != null
                ? result.containers
                : Collections.emptyList();
    }

    /**
     * Has no accessors; getRails reads containers directly, and total is never exposed.
     */
    static final class Result implements ExcludingStringResultObj {
        private long total;
        private List<RailContainer> containers;
    }
}
