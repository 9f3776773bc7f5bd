/*
 * Holds the ASN.1 object identifiers Crypto uses when building a certificate request. The 2.5.4
 * entries are standard X.500 name attribute types used for subject RDNs.
 */
package com.ixrimex.ixrimex_sdk.core.util;

import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.x509.X509Name;

public class ECommerceSubject extends X509Name {
    public static final ASN1ObjectIdentifier countryName = new ASN1ObjectIdentifier("2.5.4.6");
    public static final ASN1ObjectIdentifier organizationName = new ASN1ObjectIdentifier("2.5.4.10");
    public static final ASN1ObjectIdentifier commonName = new ASN1ObjectIdentifier("2.5.4.3");
    public static final ASN1ObjectIdentifier serialNumber = new ASN1ObjectIdentifier("2.5.4.5");
    public static final ASN1ObjectIdentifier surName = new ASN1ObjectIdentifier("2.5.4.4");
    public static final ASN1ObjectIdentifier givenName = new ASN1ObjectIdentifier("2.5.4.42");
    public static final ASN1ObjectIdentifier stateOrProvinceName = new ASN1ObjectIdentifier("2.5.4.8");
    public static final ASN1ObjectIdentifier localityName = new ASN1ObjectIdentifier("2.5.4.7");

    /**
     * These three are used as request attribute types, added through addAttribute in generateCSR,
     * not as parts of the subject name.
     */
    public static final ASN1ObjectIdentifier enrolmentCspProvider = new ASN1ObjectIdentifier("1.3.6.1.4.1.311.13.2.2");
    public static final ASN1ObjectIdentifier osVersion = new ASN1ObjectIdentifier("1.3.6.1.4.1.311.13.2.3");
    public static final ASN1ObjectIdentifier clientInformation = new ASN1ObjectIdentifier("1.3.6.1.4.1.311.21.20");
}
