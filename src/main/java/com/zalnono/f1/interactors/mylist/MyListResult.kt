/*
 * Outcome of one add or delete request, or its failure.
 */
package com.zalnono.f1.interactors.mylist

enum class MyListResult {
  ADDED, DELETED, FAILURE
}
