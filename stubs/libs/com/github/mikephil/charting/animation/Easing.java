// Plain stand-in for MPAndroidChart 3.0.x, because no registry serves it.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
