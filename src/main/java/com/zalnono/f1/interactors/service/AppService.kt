/*
 * Marker interface with no members, extended by app-level service contracts.
 */
package com.zalnono.f1.interactors.service

interface AppService
