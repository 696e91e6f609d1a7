package unnamed;

/** Receives the pinch scales that TransformGestureHandler detects. */
public interface ScaleDragListener {

    /** scaleFactor is relative to the previous step; the focus is in view coordinates. */
    void onScale(float scaleFactor, float focusX, float focusY);
}
