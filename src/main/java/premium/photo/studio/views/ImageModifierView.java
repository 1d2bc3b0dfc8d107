/*
 * Turns the view as fingers twist on it and renders what it shows, with that turn, into a new
 * bitmap.
 */
package premium.photo.studio.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/** An ImageView that rotateTouchCount fingers turn by the angle the first two turn. */
public class ImageModifierView extends ImageView {

    private int rotateTouchCount = 2;
    private float lastAngle;

    public ImageModifierView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotateTouchCount(int rotateTouchCount) {
        this.rotateTouchCount = rotateTouchCount;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() == rotateTouchCount) {
            float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
            // Only moves rotate; down events just record the angle so the first move does not
            // jump. Example: the line between the fingers going from 30° to 45° adds 15°.
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) setRotation(getRotation() + angle - lastAngle);
            lastAngle = angle;
        }
        return true;
    }

    public Bitmap getCloneBitmap() {
        // Needs a laid-out view, since zero width or height makes createBitmap throw; draw skips
        // the view's own rotation, hence the canvas turn about the centre.
        Bitmap clone = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(clone);
        canvas.rotate(getRotation(), getWidth() / 2f, getHeight() / 2f);
        draw(canvas);
        return clone;
    }
}
