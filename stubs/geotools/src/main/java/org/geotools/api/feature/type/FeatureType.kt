// Stand-in for GeoTools, written for this project: only the members that 001_ifv calls.
package org.geotools.api.feature.type

interface FeatureType
