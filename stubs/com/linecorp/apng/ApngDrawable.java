// Stand-in for linecorp's APNG drawable (com.linecorp:apng), which the registry does not serve: decode
// reads the resource's bytes but shows no frames; start/stop/seekToFrame only move its running state.
package com.linecorp.apng;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class ApngDrawable extends Drawable implements Animatable {
    private int loopCount;
    private boolean running;
    private boolean recycled;

    /**
     * Checks no format and keeps no frames; the library decodes each frame and throws on data that
     * is not APNG.
     */
    public static ApngDrawable decode(Resources res, int id) {
        try (InputStream in = res.openRawResource(id)) {
            while (in.read() != -1) {
                // the stand-in keeps no frames
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read APNG resource " + id, e);
        }
        return new ApngDrawable();
    }

    public int getLoopCount() {
        return loopCount;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void seekToFrame(int loopIndex, int frameIndex) {
    }

    public void recycle() {
        running = false;
        recycled = true;
    }

    public boolean isRecycled() {
        return recycled;
    }

    @Override
    public void start() {
        running = !recycled;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * Draws nothing; the library draws its current frame.
     */
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
