// Plain stand-in for MPAndroidChart 3.0.x, because no registry serves it.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Placement only; the plain drawing does not use it. */
    public void setYOffset(float yOffset) {
    }
}
