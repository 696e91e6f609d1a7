/*
 * Circular ease-in-out. t is time divided by half the duration, so t<1 eases in and t≥1 eases out.
 * Time 0 gives start, duration/2 gives start+change/2, and duration gives start+change.
 */
package unnamed;

public class EaseInOutCirc extends Easing{
    @Override
    public Float ease(float time, float start, float change, float duration) {
        float t = time / (duration / 2.0f);
        float f;
        if (t < 1.0f) {
            f = (-change) / 2.0f;
            t = (float) Math.sqrt((double) (1.0f - (t * t))) - 1.0f;
        } else {
            f = change / 2.0f;
            t -= 2.0f;
            t = (float) Math.sqrt((double) (1.0f - (t * t))) + 1.0f;
        }
        return f * t + start;
    }
}
