/*
 * Builds the default collection of four SideActivityParameters groups, passed in order to
 * SideActivitySet.create, and exposes it as a top-level value. The JvmName fixes the facade class,
 * so Java reads it as SideActivityParametersKt.getDefaultSideActivityParameters().
 */
@file:JvmName("SideActivityParametersKt")

package edu.kit.ifv.mobitopp.actitoppNG.mobilitystructure.parameters

/**
 * Arguments follow constructor order; the value below -16 moves one slot per group, landing on
 * anzahl_arbeitstage0, anzahl_bildungstage0, anzahl_shoppingtage0, then anzahl_transporttage0.
 */
val DefaultSideActivityParameters = SideActivitySet.create(
	SideActivityParameters(-1.6982, 0.2652, -0.0328, 0.8281, 2.9160, 1.4195, 1.0241, 0.8938,
			-2.467e-01, -1.4383e+00, -1.7615e+00, -5.6430e-01, -2.2110e-01, 2.5820e-01, 2.2610e-01, -1.1914e+00,
			-3.8140e-01, -4.2600e-01, -16.2867, 2.0500e-01, 5.5110e-01, 2.2820e-01, -7.8090e-01,
			5.0500e-01, 4.0230e-01, 1.9840e-01),
	SideActivityParameters(-1.2102e+00, -1.7350e-01, -1.2508e+00, 9.2320e-01, 1.1085,
			1.3120, 8.7890e-01, -1.5510e-01, -5.3840e-01, -3.0813, -2.7102, -1.7570e-01, -8.1180e-01,
			-2.5510e-01, -3.6260e-01, -5.4800e-02, 4.1420e-01, 5.3600e-02, -1.3570e-01,
			-20.7038, -1.3720e-01, 2.4320e-01, -1.5550e-01, -1.3224, -5.4900e-02, 3.5390e-01),
	SideActivityParameters(-2.8960e-01, 4.6850e-01, -1.3680e-01, -1.6130e-01, 9.6780e-01,
			6.5010e-01, 1.7814, 1.1717, -2.1500e-03, -3.7400e-01, -2.0753, -3.4300e-02, -1.2840e-01,
			-1.4030e-01, -2.9570e-01, 4.3460e-01, 1.8060e-01, 1.7750e-01, -3.5700e-02, 1.4760e-01,
			-16.8443, -1.4870e-01, -2.6200e-02, 1.1960e-01, -1.2287e+00, -9.3700e-02),
	SideActivityParameters(-5.1020e-01, 3.2590e-01, 3.1710e-01, 5.8810e-01, 1.0137,
			5.6720e-01, 1.1928, 1.3146, -2.6400e-02, -6.9220e-01, -9.3130e-01, 2.4100e-02, -2.2410e-01,
			-9.9500e-02, -1.9500e-02, 3.5320e-01, 4.1790e-01, 1.4150e-01, -8.8700e-02, 8.9500e-02,
			2.0090e-01, -17.9573, -1.1320e-01, -1.1420e-01, 1.0950e-01, -1.3423)
)
