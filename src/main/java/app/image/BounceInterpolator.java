/*
 * Animation interpolator whose output starts at 0 and settles towards 1 while swinging around it.
 */
package app.image;

import android.view.animation.Interpolator;

public final class BounceInterpolator implements Interpolator {
    /**
     * Angular frequency of the cosine per unit of input; at input 0 the result is 1 - 1 * 1 = 0
     * whatever its value.
     */
    public double amplitude;

    public BounceInterpolator(double amplitude) {
        this.amplitude = amplitude;
    }

    // Damped oscillation: 1 - e^(-t / 0.1) * cos(amplitude * t)
    @Override
    public final float getInterpolation(float input) {
        return (float) ((Math.cos(this.amplitude * input) * Math.pow(2.718281828459045d, -(input / 0.1d)) * (-1.0d)) + 1);
    }
}
