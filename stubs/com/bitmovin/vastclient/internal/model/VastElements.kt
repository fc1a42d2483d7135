// Stand-in for the VAST client's model elements (com.bitmovin.vastclient.internal.model) that the
// in-source Ad names and no registry serves: the viewable impression, creative, verification and
// pricing blocks of a parsed ad. Nothing in the app reads their fields.
package com.bitmovin.vastclient.internal.model

interface ViewableImpression

interface Creative

interface Verification

interface Pricing
