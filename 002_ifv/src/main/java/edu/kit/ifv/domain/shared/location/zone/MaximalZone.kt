package edu.kit.ifv.domain.shared.location.zone

import edu.kit.ifv.domain.shared.location.StandardLocation

/**
 * A zone as the destination choice sees it: whether it can be a destination, and its centroid.
 */
interface MaximalZone {
    val isDestination: Boolean
    val centroidLocation: StandardLocation
}
