/*
 * Pinch zoom for an image: every touch event goes to a scale detector whose callback multiplies
 * the zoom by the gesture's factor, clamps the result to 1 through 4, and scales the view about
 * the fingers' focus point; resetZoom returns the view to natural size.
 */
package teldaro.awqati.thing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view that the user zooms with two fingers, from its natural size up to four times.
 */
public class TouchImageView extends ImageView {
    private float zoom = 1;
    private final ScaleGestureDetector detector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The clamp bounds the running product, so at zoom 3.5 a factor of 1.5 gives 5.25,
                // which is stored as 4.
                zoom = Math.max(1, Math.min(4, zoom * d.getScaleFactor()));
                setPivotX(d.getFocusX());
                setPivotY(d.getFocusY());
                setScaleX(zoom);
                setScaleY(zoom);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        return true;
    }

    public void resetZoom() {
        zoom = 1;
        setScaleX(1);
        setScaleY(1);
    }
}
