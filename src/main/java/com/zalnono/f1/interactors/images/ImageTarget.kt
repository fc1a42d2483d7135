/*
 * The sealed base for where a loaded image goes.
 */
package com.zalnono.f1.interactors.images

sealed class ImageTarget
