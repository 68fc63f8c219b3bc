/*
 * Drawable that draws nothing of its own and delegates drawing, sizing, state, level, tint and
 * other properties to a wrapped drawable, so subclasses can override just the calls they need to
 * change. It also serves as the wrapped drawable's callback, relaying invalidation and scheduling
 * requests upward through its own callback so redraws and animations of the inner drawable still
 * reach the host view. Bounds and level reach the child through onBoundsChange and onLevelChange,
 * which Drawable calls from setBounds and setLevel.
 */
package app.ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

public abstract class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * Every override below dereferences this field without a null check, so it must hold a
     * drawable before the wrapper is drawn, measured or configured; replace it through setDrawable
     * rather than by assignment so the callback links stay right.
     */
    public Drawable drawable;

    /**
     * Going through setDrawable registers the wrapper as the child's callback from construction
     * on.
     */
    public DrawableWrapper(Drawable drawable) {
        setDrawable(drawable);
    }

    /**
     * Unhooks the previous drawable before hooking the new one, so a replaced drawable's later
     * invalidations or scheduled frames no longer redraw this wrapper; passing null just detaches
     * the old one.
     */
    public void setDrawable(Drawable value) {
        Drawable oldDrawable = this.drawable;
        if (oldDrawable != null) {
            oldDrawable.setCallback(null);
        }
        this.drawable = value;
        if (value != null) {
            value.setCallback(this);
        }
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // Relayed the same way, with the same Runnable and time, so the host view runs the child's
        // animation frames.
        scheduleSelf(what, when);
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    @Override // android.graphics.drawable.Drawable
    public void onBoundsChange(Rect bounds) {
        drawable.setBounds(bounds);
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override // android.graphics.drawable.Drawable
    public int getChangingConfigurations() {
        // This and setChangingConfigurations both go to the child, so the wrapper's inherited
        // value is never set or read.
        return drawable.getChangingConfigurations();
    }

    @Override // android.graphics.drawable.Drawable
    public boolean getPadding(Rect padding) {
        return drawable.getPadding(padding);
    }

    @Override // android.graphics.drawable.Drawable
    public int[] getState() {
        // State lives only in the child: getState and setState both forward, so the wrapper's
        // inherited state is not updated.
        return drawable.getState();
    }

    @Override // android.graphics.drawable.Drawable
    public Drawable getCurrent() {
        return drawable.getCurrent();
    }

    @Override // android.graphics.drawable.Drawable
    public int getMinimumWidth() {
        return drawable.getMinimumWidth();
    }

    @Override // android.graphics.drawable.Drawable
    public int getMinimumHeight() {
        return drawable.getMinimumHeight();
    }

    @Override // android.graphics.drawable.Drawable
    public Region getTransparentRegion() {
        return drawable.getTransparentRegion();
    }

    @Override // android.graphics.drawable.Drawable
    public boolean isStateful() {
        return drawable.isStateful();
    }

    @Override // android.graphics.drawable.Drawable
    public boolean setState(int[] state) {
        return drawable.setState(state);
    }

    @Override // android.graphics.drawable.Drawable
    public boolean onLevelChange(int level) {
        // Drawable.setLevel calls this after storing the wrapper's level and returns its result,
        // so the wrapper reports a change exactly when the child's setLevel does.
        return drawable.setLevel(level);
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        return drawable.getOpacity();
    }

    @Override // android.graphics.drawable.Drawable
    public boolean setVisible(boolean visible, boolean restart) {
        // Non-short-circuit | so the child is always told as well; the result is true when either
        // visibility changed, e.g. false | true gives true.
        return super.setVisible(visible, restart) | drawable.setVisible(visible, restart);
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override // android.graphics.drawable.Drawable
    public void setDither(boolean dither) {
        drawable.setDither(dither);
    }

    @Override // android.graphics.drawable.Drawable
    public void setFilterBitmap(boolean filterBitmap) {
        drawable.setFilterBitmap(filterBitmap);
    }

    @Override // android.graphics.drawable.Drawable
    public boolean isAutoMirrored() {
        return I.DrawableCompat.h(drawable);
    }

    @Override // android.graphics.drawable.Drawable
    public void setAutoMirrored(boolean mirrored) {
        I.DrawableCompat.setAutoMirrored(drawable, mirrored);
    }

    @Override // android.graphics.drawable.Drawable
    public void setHotspot(float x, float y) {
        I.DrawableCompat.setHotspot(drawable, x, y);
    }

    @Override // android.graphics.drawable.Drawable
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        I.DrawableCompat.setHotspotBounds(drawable, left, top, right, bottom);
    }

    @Override // android.graphics.drawable.Drawable
    public void setChangingConfigurations(int configs) {
        drawable.setChangingConfigurations(configs);
    }

    @Override // android.graphics.drawable.Drawable
    public void jumpToCurrentState() {
        drawable.jumpToCurrentState();
    }

    @Override // android.graphics.drawable.Drawable
    public void setTintList(ColorStateList tint) {
        I.DrawableCompat.setTintList(drawable, tint);
    }

    @Override // android.graphics.drawable.Drawable
    public void setTintMode(PorterDuff.Mode tintMode) {
        I.DrawableCompat.setTintMode(drawable, tintMode);
    }

    @Override // android.graphics.drawable.Drawable
    public void setTint(int tint) {
        I.DrawableCompat.n(drawable, tint);
    }
}
