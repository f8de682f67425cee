/*
 * Two hemispheres, each carrying an integer offset: zero northern, 10_000_000 southern.
 */
package edu.kit.ifv.units

enum class Hemisphere(val offset: Int) {
    NORTHERN(0),
    SOUTHERN(10_000_000)
}
