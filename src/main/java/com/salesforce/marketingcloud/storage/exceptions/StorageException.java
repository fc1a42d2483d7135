/*
 * Declares a checked throwable that extends Throwable directly, with only the implicit default
 * constructor.
 */
package com.salesforce.marketingcloud.storage.exceptions;

public class StorageException extends Throwable {}
