package edu.kit.ifv.mobitopp.actitoppNG.weekroutine.parameters

/**
 * The shopping days use the fifteen terms of the work days.
 */
typealias ShoppingDayParameters = WorkDayParameters
