/*
 * Draws the radar on each invalidate. setData replaces the heading and satellite list, and
 * setHaveSatelliteType switches the colouring; both trigger a redraw. onDraw rotates the canvas
 * once by the heading and draws the rings, cross lines, letters and satellites inside that
 * rotation, so the satellites turn with the dial. Satellites used in the fix are filled and the
 * others outlined.
 */
package com.melvovan.salklj.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.GnssStatus;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The satellite radar: a compass dial turned by the heading, with each satellite placed by its
 * azimuth (angle from north) and elevation (centre = 90°, rim = 0°). With setHaveSatelliteType(true)
 * a satellite takes its system's colour (Beidou red, GPS blue, GLONASS green, others grey).
 */
public class CompassRadarView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint satellitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean haveSatelliteType;
    private float degree;
    private List<SatelliteInfo> satellites = new ArrayList<>();

    public CompassRadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        linePaint.setColor(Color.parseColor("#5C8FD6"));
        satellitePaint.setStrokeWidth(2 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        textPaint.setColor(Color.WHITE);
    }

    public void setHaveSatelliteType(boolean haveSatelliteType) {
        this.haveSatelliteType = haveSatelliteType;
        invalidate();
    }

    public void setData(float degree, List<SatelliteInfo> satellites) {
        this.degree = degree;
        // The list is copied, so later changes to the caller's list do not show until the next
        // setData; a null list throws here.
        this.satellites = new ArrayList<>(satellites);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // This leaves 1.5 text heights of margin for the letters. A 400×600 px view at density 1
        // has text size 14, so cx = 200, cy = 300 and radius = 200 - 21 = 179.
        float radius = Math.min(cx, cy) - textPaint.getTextSize() * 1.5f;
        // A view too small to hold the margin draws nothing.
        if (radius <= 0) {
            return;
        }
        // The dial turns against the heading, so north stays pointing at real north.
        canvas.save();
        canvas.rotate(-degree, cx, cy);
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3, linePaint);
        }
        canvas.drawLine(cx - radius, cy, cx + radius, cy, linePaint);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, linePaint);
        String[] labels = {"N", "E", "S", "W"};
        // Each letter is drawn at the top, then the canvas turns 90° clockwise, giving N top, E
        // right, S bottom and W left. The four turns add up to 360°, so the satellites below start
        // from the same rotation.
        for (int i = 0; i < 4; i++) {
            textPaint.setColor(i == 0 ? Color.RED : Color.WHITE);
            canvas.drawText(labels[i], cx, cy - radius - textPaint.getTextSize() / 3, textPaint);
            canvas.rotate(90, cx, cy);
        }
        textPaint.setColor(Color.WHITE);
        for (SatelliteInfo info : satellites) {
            double azimuth = Math.toRadians(info.getAzimuth());
            // Elevation maps linearly to distance from the centre. For example, 30° gives r =
            // radius × 60 / 90, two thirds of the way out; with azimuth 90° the point lands at (cx
            // + r, cy), due east.
            float r = radius * (90 - info.getElevation()) / 90;
            float x = cx + (float) (r * Math.sin(azimuth));
            float y = cy - (float) (r * Math.cos(azimuth));
            satellitePaint.setColor(haveSatelliteType ? typeColor(info.getType()) : Color.parseColor("#FFC107"));
            satellitePaint.setStyle(info.isUsedInFix() ? Paint.Style.FILL : Paint.Style.STROKE);
            // The dot radius is 0.6 × text size, which is 8.4 px at density 1.
            canvas.drawCircle(x, y, textPaint.getTextSize() * 0.6f, satellitePaint);
        }
        canvas.restore();
    }

    private static int typeColor(int type) {
        switch (type) {
            case GnssStatus.CONSTELLATION_BEIDOU:
                return Color.RED;
            case GnssStatus.CONSTELLATION_GPS:
                return Color.BLUE;
            case GnssStatus.CONSTELLATION_GLONASS:
                return Color.GREEN;
            default:
                return Color.GRAY;
        }
    }
}
