package com.zalnono.f1.net.model.content.details;

/**
 * One entry of the content's available languages; the app reads none of its fields.
 */
public class AvailableLanguage {
}
