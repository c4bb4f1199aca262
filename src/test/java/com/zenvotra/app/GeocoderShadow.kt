package com.zenvotra.app

import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric's Geocoder answers getFromLocationName(name, max, listener) with nothing found, but not
 * the overload with bounds that the synchronous getFromLocationName(name, max) goes through on SDK 35,
 * which then waits a minute for a location service that the host lacks. This answers that overload
 * the same way: nothing found.
 */
@Implements(Geocoder::class)
class GeocoderShadow {
    @Implementation
    @Suppress("UNUSED_PARAMETER")
    protected fun getFromLocationName(
        name: String, max: Int, lowLat: Double, lowLon: Double, upLat: Double, upLon: Double,
        listener: Geocoder.GeocodeListener
    ) = listener.onGeocode(emptyList())
}
