/*
 * Draws the label bubble beside a BaseRecyclerView fast-scroll handle. setSectionName measures the
 * label, and computePopupRect places a square background near the handle and returns the region to
 * repaint. animateVisibility fades alpha through the public setAlpha/getAlpha pair, and drawPopup
 * paints the background and centred text. Nothing is placed or drawn until alpha is above zero and
 * a section name has been set.
 */
package com.android.launcher3;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.alpha.flyme.launcher.R;

public class BaseRecyclerViewFastScrollPopup {

    private Drawable background;
    private Paint paint;
    private Rect popupBounds = new Rect();
    private Rect dirtyRect = new Rect();
    private Rect tempRect = new Rect();
    private Rect textBounds = new Rect();
    private String sectionName;
    private int popupSize;
    private Resources resources;
    private BaseRecyclerView recyclerView;
    private boolean visible;
    private float alpha;
    private Animator alphaAnimator;

    public BaseRecyclerViewFastScrollPopup(BaseRecyclerView view, Resources resources) {
        this.resources = resources;
        this.recyclerView = view;
        // popupSize is both the popup's height and its minimum width.
        popupSize = resources.getDimensionPixelSize(R.dimen.container_fastscroll_popup_size);

        background = resources.getDrawable(R.drawable.container_fastscroll_popup_bg);
        background.setBounds(0, 0, popupSize, popupSize);

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setTextSize(resources.getDimensionPixelSize(R.dimen.container_fastscroll_popup_text_size));
    }

    public final void setSectionName(String sectionName) {
        // An equal name skips remeasuring; a null argument throws here.
        if (!sectionName.equals(this.sectionName)) {
            this.sectionName = sectionName;
            this.paint.getTextBounds(sectionName, 0, sectionName.length(), this.textBounds);
            // getTextBounds gives the tight ink box, so the right edge is widened to the advance
            // width from measureText, which is how drawText spaces the characters.
            this.textBounds.right = (int) (this.textBounds.left + this.paint.measureText(sectionName));
        }
    }

    public final Rect computePopupRect(BaseRecyclerView recyclerView, int handlePositionY) {
        // Starts from the old bounds and later unions the new ones, so the returned rect covers
        // both positions and the caller can invalidate the trail left by a moving popup.
        this.dirtyRect.set(this.popupBounds);
        if (this.shouldDraw()) {
            int edgeMargin = recyclerView.getEdgeMargin();
            int margin = (this.popupSize - this.textBounds.height()) / 2;
            // Example: popupSize 100 and text 40 high and 80 wide give margin 30 and width
            // max(100, 140) = 140, so long labels stretch the popup sideways.
            int width = Math.max(this.popupSize, margin * 2 + this.textBounds.width());
            // In RTL layouts the popup sits at the left padding edge, otherwise at the right,
            // inset by two edge margins either way.
            if (RtlUtils.isRtl(resources)) {
                this.popupBounds.left = recyclerView.getPaddingRect().left + recyclerView.getEdgeMargin() * 2;
                this.popupBounds.right = this.popupBounds.left + width;
            } else {
                this.popupBounds.right = recyclerView.getWidth() - recyclerView.getPaddingRect().right - recyclerView.getEdgeMargin() * 2;
                this.popupBounds.left = this.popupBounds.right - width;
            }
            this.popupBounds.top = handlePositionY - (int) (this.popupSize * 1.5f);
            // The top sits 1.5 popup sizes above the handle and is then clamped into the view:
            // with the handle at 100 and popupSize 100 it would be -50, so it becomes edgeMargin.
            this.popupBounds.top = Math.max(edgeMargin, Math.min(this.popupBounds.top, recyclerView.getHeight() - edgeMargin - this.popupSize));
            this.popupBounds.bottom = this.popupBounds.top + this.popupSize;
        } else {
            this.popupBounds.setEmpty();
        }
        this.dirtyRect.union(this.popupBounds);
        return this.dirtyRect;
    }

    public final void animateVisibility(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            if (this.alphaAnimator != null) {
                this.alphaAnimator.cancel();
            }
            // ObjectAnimator finds setAlpha and getAlpha at runtime by the name "alpha", so those
            // methods must stay public and keep their names; the earlier animator is cancelled
            // first so two fades never fight over the value.
            this.alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", visible ? 1 : 0);
            this.alphaAnimator.setDuration(visible ? 200 : 150);
            this.alphaAnimator.start();
        }
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        // Only popupBounds is repainted, which covers the popup while it is not moving.
        this.recyclerView.invalidate(this.popupBounds);
    }

    public float getAlpha() {
        return this.alpha;
    }

    public final void drawPopup(Canvas canvas) {
        if (this.shouldDraw()) {
            int saveCount = canvas.save(Canvas.MATRIX_SAVE_FLAG);
            canvas.translate(this.popupBounds.left, this.popupBounds.top);
            int width = this.popupBounds.width();
            int textWidth = this.textBounds.width();
            int height = this.popupBounds.height();
            int textHeight = this.textBounds.height();
            this.tempRect.set(this.popupBounds);
            // The canvas is already translated to the popup's corner, so the background is drawn
            // from a copy of the bounds moved to the origin.
            this.tempRect.offsetTo(0, 0);
            this.background.setBounds(this.tempRect);
            // Alpha 0.5 becomes 127 for both the drawable and the text.
            this.background.setAlpha((int)(this.alpha * 255.0f));
            this.background.draw(canvas);
            this.paint.setAlpha((int)(this.alpha * 255.0f));
            int x = (width - textWidth) / 2;
            // y is the text baseline: height 100 and text height 40 give 100 - 30 = 70.
            int y = height - (height - textHeight) / 2;
            canvas.drawText(this.sectionName, x, y, this.paint);
            canvas.restoreToCount(saveCount);
        }
    }

    private boolean shouldDraw() {
        return this.alpha > 0.0f && this.sectionName != null;
    }
}
