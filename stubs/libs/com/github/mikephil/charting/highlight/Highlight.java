// Plain stand-in for MPAndroidChart 3.0.x, because no registry serves it.
// No value is ever highlighted here; the type exists for Chart.highlightValues.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
