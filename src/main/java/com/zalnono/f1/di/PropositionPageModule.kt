/*
 * Binds the proposition page data provider interface to its implementation, with one instance per
 * MobileComponent.
 */
package com.zalnono.f1.di

import com.zalnono.f1.interactors.proposition.PropositionPageDataProvider
import com.zalnono.f1.interactors.proposition.PropositionPageDataProviderImpl
import dagger.Binds
import dagger.Module

@Module
interface PropositionPageModule {
    @MobileScope
    @Binds
    fun bindPropositionPageDataProvider(provider: PropositionPageDataProviderImpl): PropositionPageDataProvider
}
