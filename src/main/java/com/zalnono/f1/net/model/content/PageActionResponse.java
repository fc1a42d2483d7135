/*
 * An action-page reply whose containers come from the shared ResultObj.
 */
package com.zalnono.f1.net.model.content;

import com.zalnono.f1.net.model.BaseResponse;
import com.zalnono.f1.net.model.content.page.ItemContainer;
import com.zalnono.f1.net.model.content.page.ResultObj;

import java.util.Collections;
import java.util.List;

public final class PageActionResponse extends BaseResponse<ResultObj> {
    /**
     * Returns an empty immutable list when the result or its container list is missing, so callers
     * can iterate without null checks.
     */
    public List<ItemContainer> getContainers() {
        ResultObj result = super.getResult();
        return result != null && result.getContainers() != null
                ? result.getContainers()
                : Collections.emptyList();
    }
}
