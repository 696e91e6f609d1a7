package unnamed;

/**
 * An easing curve: the value at a time of a change from start by change over duration.
 * Subclasses give the curve under one of the two names; each name answers for the other.
 */
public abstract class Easing {

    public Float ease(float time, float start, float change, float duration) {
        return interpolate(time, start, change, duration);
    }

    public Float interpolate(float time, float start, float change, float duration) {
        return ease(time, start, change, duration);
    }
}
