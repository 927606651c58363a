// Plain stand-in for MPAndroidChart 3.0.x, because no registry serves it.
// Passed to value formatters; this stand-in keeps no view-port state.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
