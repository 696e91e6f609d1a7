/*
 * Circular ease-out: with t = totalTime/totalDuration, the result is startVal + endingVal·sqrt(1 −
 * (t−1)²). For example, t = 0.5 gives about 0.866 of endingVal.
 */
package unnamed;

public class CircularEaseOut extends Easing {
    @Override
    public Float interpolate(float totalTime, float startVal, float endingVal, float totalDuration) {
        totalTime = totalTime / totalDuration - 1;
        return endingVal * (float) Math.sqrt(1 - totalTime * totalTime) + startVal;
    }
}
