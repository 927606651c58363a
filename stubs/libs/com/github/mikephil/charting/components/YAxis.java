// Plain stand-in for MPAndroidChart 3.0.x, because no registry serves it.
// Axes are not drawn by this stand-in; they only keep whether they are enabled.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
}
