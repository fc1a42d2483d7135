/*
 * Fills the upgrades page fragment with a view model factory, a billing provider, a Markwon
 * markdown renderer and an image URL builder. create wraps the four providers. injectMembers then
 * fetches one value from each provider and assigns it through the matching static setter, in
 * declaration order. The static setters write fields directly and can be used alone to replace one
 * dependency.
 */
package com.zalnono.f1.ui.upgrades;

import com.zalnono.f1.di.viewmodel.MobileViewModelFactory;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder;

import dagger.MembersInjector;

import io.noties.markwon.Markwon;

import javax.inject.Provider;

public final class UpgradesPageFragment_MembersInjector implements MembersInjector<UpgradesPageFragment> {
  private final Provider<MobileViewModelFactory> viewModelFactoryProvider;

  /**
   * Despite its name, this field is a Provider<BillingProvider>, not the billing object itself;
   * get must be called on it to obtain the billing instance.
   */
  private final Provider<BillingProvider> billingProvider;

  private final Provider<Markwon> markdownParserProvider;

  private final Provider<CloudinaryImageUrlBuilder> urlBuilderProvider;

  public UpgradesPageFragment_MembersInjector(
      Provider<MobileViewModelFactory> viewModelFactoryProvider,
      Provider<BillingProvider> billingProvider, Provider<Markwon> markdownParserProvider,
      Provider<CloudinaryImageUrlBuilder> urlBuilderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.billingProvider = billingProvider;
    this.markdownParserProvider = markdownParserProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  public static MembersInjector<UpgradesPageFragment> create(
      Provider<MobileViewModelFactory> viewModelFactoryProvider,
      Provider<BillingProvider> billingProvider, Provider<Markwon> markdownParserProvider,
      Provider<CloudinaryImageUrlBuilder> urlBuilderProvider) {
    return new UpgradesPageFragment_MembersInjector(viewModelFactoryProvider, billingProvider, markdownParserProvider, urlBuilderProvider);
  }

  @Override
  public void injectMembers(UpgradesPageFragment instance) {
    // All four gets run on every call. If one throws, the fields later in the sequence keep their
    // previous values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBilling(instance, billingProvider.get());
    injectMarkdownParser(instance, markdownParserProvider.get());
    injectUrlBuilder(instance, urlBuilderProvider.get());
  }

  public static void injectViewModelFactory(UpgradesPageFragment instance,
      MobileViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBilling(UpgradesPageFragment instance, BillingProvider billing) {
    instance.billing = billing;
  }

  public static void injectMarkdownParser(UpgradesPageFragment instance, Markwon markdownParser) {
    instance.markdownParser = markdownParser;
  }

  public static void injectUrlBuilder(UpgradesPageFragment instance,
      CloudinaryImageUrlBuilder urlBuilder) {
    instance.urlBuilder = urlBuilder;
  }
}
