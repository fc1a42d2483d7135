/*
 * Declares an empty interface with no methods, visible only within this package.
 */
package com.salesforce.marketingcloud.storage.exceptions;

interface StorageExceptionListener {
}
