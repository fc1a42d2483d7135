// Stand-in for the Sourcepoint consent library's SPConsents and its GDPR part: the consents the
// library reports, with each vendor's grant keyed by vendor id.
package com.sourcepoint.cmplibrary.model.exposed

/**
 * Library's SPConsents also holds ccpa consents.
 */
class SPConsents(val gdpr: SPGDPR? = null)

class SPGDPR(val consent: GDPRConsent)

class GDPRConsent(val grants: Map<String, GDPRPurposeGrants>)

class GDPRPurposeGrants(val granted: Boolean, val purposeGrants: Map<String, Boolean>)
