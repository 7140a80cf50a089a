/*
 * Draws a Material shape whose stroke is skipped inside a settable rectangle, cutting a gap in the
 * outline, while the fill is drawn normally. An empty rectangle, which is the initial state, draws
 * the full stroke.
 */
package ui.listeners;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class InvertedClipDrawable extends MaterialShapeDrawable {
    public final RectF clipBounds = new RectF();

    public InvertedClipDrawable() {
        super(new ShapeAppearanceModel());
    }

    public InvertedClipDrawable(ShapeAppearanceModel shapeModel) {
        // A null model is replaced by a fresh ShapeAppearanceModel.
        super(shapeModel == null ? new ShapeAppearanceModel() : shapeModel);
    }

    @Override
    public final void drawStrokeShape(Canvas canvas) {
        if (this.clipBounds.isEmpty()) {
            super.drawStrokeShape(canvas);
            return;
        }
        // Saving and restoring the canvas keeps the clip from reaching any drawing done after the
        // stroke.
        canvas.save();
        // Both paths remove clipBounds from the drawable area: clipOutRect on API 26 and later,
        // and a DIFFERENCE clip before that.
        if (Build.VERSION.SDK_INT >= 26) {
            canvas.clipOutRect(this.clipBounds);
        } else {
            canvas.clipRect(this.clipBounds, Region.Op.DIFFERENCE);
        }
        super.drawStrokeShape(canvas);
        canvas.restore();
    }

    public final void setClipBounds(float left, float top, float right, float bottom) {
        RectF rectF = this.clipBounds;
        // Redraws only when a coordinate actually changes, so repeated calls with the same bounds
        // cause no invalidation.
        if (left != rectF.left || top != rectF.top || right != rectF.right || bottom != rectF.bottom) {
            rectF.set(left, top, right, bottom);
            invalidateSelf();
        }
    }
}
