// Plain stand-in for MPAndroidChart 3.0.x, because no registry serves it.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
