/*
 * Fits a photo centred in the view, records each touch in photo pixels, outlines the trace in red,
 * and masks the photo with the closed trace into a new bitmap. onSizeChanged sets both matrices;
 * until it runs they are identity. The static points list is shared by every instance.
 */
package premium.photo.studio.views.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/** Shows a photo to fit and records the finger's trace over it, to cut the traced area out. */
public class HandCropView extends View {

    /** The trace in the photo's pixels; a new touch starts a new trace. */
    public static ArrayList<PointF> points;

    private final Bitmap bitmap;
    private final Matrix photoToView = new Matrix();
    private final Matrix viewToPhoto = new Matrix();
    private final Paint tracePaint = new Paint();

    public HandCropView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        tracePaint.setStyle(Paint.Style.STROKE);
        tracePaint.setColor(Color.RED);
        resetView();
    }

    public void resetView() {
        points = new ArrayList<>();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        RectF photo = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // CENTER scales evenly and centres: a 200×200 photo in a 400×600 view scales by 2 and
        // shifts down 100, so view point (200, 300) maps back to photo (100, 100).
        photoToView.setRectToRect(photo, new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        photoToView.invert(viewToPhoto);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every other action, up and cancel included, appends its point too.
        if (event.getAction() == MotionEvent.ACTION_DOWN) points = new ArrayList<>();
        float[] point = {event.getX(), event.getY()};
        viewToPhoto.mapPoints(point);
        points.add(new PointF(point[0], point[1]));
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // From here drawing is in photo pixels; the default zero stroke width keeps the outline
        // one pixel wide.
        canvas.concat(photoToView);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawPath(tracePath(), tracePaint);
    }

    private Path tracePath() {
        Path path = new Path();
        // The first point is lined to again after the move, a zero-length step; close joins the
        // end back to it, and no points give an empty path.
        if (!points.isEmpty()) path.moveTo(points.get(0).x, points.get(0).y);
        for (PointF point : points) path.lineTo(point.x, point.y);
        path.close();
        return path;
    }

    /** The photo inside the closed trace, trimmed to its bounds if crop; feather softens the edge. */
    public Bitmap getResultBitmap(boolean crop, int feather) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The radius is in photo pixels and softens the mask on both sides of the outline.
        if (feather > 0) paint.setMaskFilter(new BlurMaskFilter(feather, BlurMaskFilter.Blur.NORMAL));
        Path trace = tracePath();
        canvas.drawPath(trace, paint);
        paint.setMaskFilter(null);
        // SRC_IN keeps photo pixels only where the filled trace drew, scaled by its alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        if (!crop) return result;
        RectF bounds = new RectF();
        // The trim uses the trace's own bounds, so a feathered halo beyond them is cut; casts drop
        // fractions, and bounds under one pixel wide or tall make createBitmap throw.
        trace.computeBounds(bounds, true);
        bounds.intersect(0, 0, result.getWidth(), result.getHeight());
        return Bitmap.createBitmap(result, (int) bounds.left, (int) bounds.top, (int) bounds.width(), (int) bounds.height());
    }
}
