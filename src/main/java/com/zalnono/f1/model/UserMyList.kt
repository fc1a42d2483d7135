/*
 * Closed set of three list states, ordinals 0 to 2 in declaration order.
 */
package com.zalnono.f1.model

enum class UserMyList {
    INCLUDED,
    EXCLUDED,
    DISABLED
}
