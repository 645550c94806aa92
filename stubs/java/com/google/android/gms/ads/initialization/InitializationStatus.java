// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members this app calls.
package com.google.android.gms.ads.initialization;

/** Handed to OnInitializationCompleteListener; carries nothing the app reads. */
public class InitializationStatus {
}
