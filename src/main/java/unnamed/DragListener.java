package unnamed;

/** Told of each drag step that moves a zoomed image, in pixels. */
public interface DragListener {

    void onDrag(float dx, float dy);
}
