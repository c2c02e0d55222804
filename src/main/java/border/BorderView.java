/*
 * Renders an animated edge light onto a Canvas. Callers set the geometry and colours through the
 * setters, call resize with the surface size, and then call draw once per frame. Each draw
 * advances the shared phase and asks borderPath for the border's centre line. It then either
 * strokes that line with a rotating sweep gradient or passes it to stamp, which tints copies of
 * the shape bitmap through colorAt so they follow the same colours. Setter values are read afresh
 * on every draw.
 */
package border;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.SweepGradient;

import java.util.ArrayList;
import java.util.List;

/**
 * The edge light renderer. Each draw paints a border of width size along the rounded rectangle of
 * the drawing area, coloured with the colours turning around the centre by speed each frame. The
 * notch and the infility dip bend the top edge, a hole adds a ring of light around it, and a shape
 * bitmap other than "line" is stamped along the border instead of the plain line. The inside stays
 * untouched. In landscape the top edge with its cut-outs lies along the right side, where the notch
 * is at rotation 270; at rotation 90 the overlay mirrors the view, putting it on the left.
 */
public class BorderView {
    public Bitmap background;
    public boolean landscape;

    private int width, height;
    private int size = 10, top, bottom, speed = 5;
    /**
     * The first and last defaults are equal. draw still appends colors[0], so the default ring has
     * eight entries.
     */
    private int[] colors = {0xFFEB1111, 0xFF1A11EB, 0xFFEB11DA, 0xFF11D6EB, 0xFFEBDA11, 0xFF11EB37, 0xFFEB1111};
    private String type = "line";
    private Bitmap shape;
    private boolean notch;
    private int notchTop, notchBottom, notchHeight, notchRadiusTop, notchRadiusBottom;
    private String hole = "No";
    private int holeX, holeY, holeRadius, holeRadiusY, holeCorner;
    private String infility = "No";
    private int infilityWidth, infilityHeight, infilityRadius, infilityRadiusB;
    private float phase;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stampPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final ArgbEvaluator evaluator = new ArgbEvaluator();

    public BorderView(Context context) {
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * draw paints nothing until both sizes are positive.
     */
    public void resize(int w, int h) {
        width = w;
        height = h;
    }

    public void setShapeBitmap(String type, Bitmap bitmap) {
        this.type = type;
        shape = bitmap;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setPosition(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * The array is kept by reference and must not be empty, because draw reads colors[0].
     */
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setHole(String shape, int x, int y, int radius, int radiusY, int corner) {
        hole = shape;
        holeX = x;
        holeY = y;
        holeRadius = radius;
        holeRadiusY = radiusY;
        holeCorner = corner;
    }

    public void setInfinity(String shape, int w, int h, int radius, int radiusB) {
        infility = shape;
        infilityWidth = w;
        infilityHeight = h;
        infilityRadius = radius;
        infilityRadiusB = radiusB;
    }

    public void setNotch(boolean on, int top, int bottom, int height, int radiusTop, int radiusBottom) {
        notch = on;
        notchTop = top;
        notchBottom = bottom;
        notchHeight = height;
        notchRadiusTop = radiusTop;
        notchRadiusBottom = radiusBottom;
    }

    public void draw(Canvas canvas) {
        if (width <= 0 || height <= 0) return;
        if (background != null) canvas.drawBitmap(background, null, new Rect(0, 0, width, height), null);
        // With speed 5 the phase gains 0.005 per frame, a full turn every 200 frames. The phase
        // advances even when size leaves no border to draw.
        phase = (phase + speed / 1000f) % 1f;
        if (size <= 0) return;
        canvas.save();
        int w = width, h = height;
        // Shifting by width and then turning 90 degrees maps the drawing point (x, y) to (width -
        // y, x). The drawing's top edge, with its cut-outs, therefore lies along the view's right
        // side, and w and h swap.
        if (landscape) {
            canvas.translate(width, 0);
            canvas.rotate(90);
            w = height;
            h = width;
        }
        Path path = borderPath(w, h);
        int[] ring = new int[colors.length + 1];
        System.arraycopy(colors, 0, ring, 0, colors.length);
        ring[colors.length] = colors[0];
        if (shape == null || "line".equals(type)) {
            SweepGradient gradient = new SweepGradient(w / 2f, h / 2f, ring, null);
            Matrix rotation = new Matrix();
            rotation.setRotate(phase * 360, w / 2f, h / 2f);
            gradient.setLocalMatrix(rotation);
            paint.setShader(gradient);
            paint.setStrokeWidth(size);
            canvas.drawPath(path, paint);
        } else {
            stamp(canvas, path, ring, w, h);
        }
        canvas.restore();
    }

    /** Repeats the shape bitmap, size pixels square, along every contour of the path. */
    private void stamp(Canvas canvas, Path path, int[] ring, int w, int h) {
        // The do-while visits the outline first and then the hole contour, if borderPath added
        // one.
        PathMeasure measure = new PathMeasure(path, false);
        float[] pos = new float[2];
        Matrix m = new Matrix();
        do {
            // Stamps sit one size apart, starting half a size in. On a 1000 px contour with size
            // 10 that gives 100 touching squares.
            for (float d = size / 2f; d < measure.getLength(); d += size) {
                measure.getPosTan(d, pos, null);
                measure.getMatrix(d, m, PathMeasure.POSITION_MATRIX_FLAG | PathMeasure.TANGENT_MATRIX_FLAG);
                // Pre-operations act on the bitmap first: it is scaled to size by size, centred on
                // the origin, and then placed and turned along the tangent.
                m.preTranslate(-size / 2f, -size / 2f);
                m.preScale((float) size / shape.getWidth(), (float) size / shape.getHeight());
                double angle = Math.atan2(pos[1] - h / 2f, pos[0] - w / 2f) / (2 * Math.PI);
                // atan2 divided by 2 pi gives a fraction in [-0.5, 0.5] that runs clockwise with y
                // pointing down, the same way the sweep runs. Subtracting phase follows the
                // sweep's rotation, and adding 2 keeps the value positive before % 1. SRC_IN
                // colours only the bitmap's opaque pixels.
                stampPaint.setColorFilter(new PorterDuffColorFilter(colorAt(ring, (float) (angle - phase + 2) % 1f), PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(shape, m, stampPaint);
            }
        } while (measure.nextContour());
    }

    /** The colour of the sweep at the given fraction of a turn, as the SweepGradient spreads them. */
    private int colorAt(int[] ring, float fraction) {
        // With eight ring entries, a fraction of 0.5 gives p = 3.5 and i = 3, so the result is
        // halfway between ring[3] and ring[4]. The clamp keeps i + 1 inside the ring.
        float p = fraction * (ring.length - 1);
        int i = Math.min((int) p, ring.length - 2);
        return (Integer) evaluator.evaluate(p - i, ring[i], ring[i + 1]);
    }

    /**
     * The border's centre line: a polygon of the drawing area inset by half the size, each vertex
     * rounded by its radius, with the notch or infility vertices on the top edge, and the hole as
     * a second contour.
     */
    private Path borderPath(int w, int h) {
        // The half-stroke inset keeps the whole stroke inside the view. Each point holds x, y and
        // the corner radius wanted at that point.
        float l = size / 2f, t = size / 2f, r = w - size / 2f, b = h - size / 2f, cx = w / 2f;
        List<float[]> points = new ArrayList<>();
        points.add(new float[]{l, t, top});
        if (notch) {
            points.add(new float[]{cx - notchTop, t, notchRadiusTop});
            points.add(new float[]{cx - notchBottom, t + notchHeight, notchRadiusBottom});
            points.add(new float[]{cx + notchBottom, t + notchHeight, notchRadiusBottom});
            points.add(new float[]{cx + notchTop, t, notchRadiusTop});
        }
        if ("infilityU".equals(infility)) {
            points.add(new float[]{cx - infilityWidth, t, infilityRadius});
            // The U's floor corners ask for infilityWidth as their radius. With infilityHeight 60
            // and infilityWidth 20, the clamp below gives both corners radius 20, so they meet in
            // one curve.
            points.add(new float[]{cx - infilityWidth, t + infilityHeight, infilityWidth});
            points.add(new float[]{cx + infilityWidth, t + infilityHeight, infilityWidth});
            points.add(new float[]{cx + infilityWidth, t, infilityRadius});
        } else if ("infilityV".equals(infility)) {
            points.add(new float[]{cx - infilityWidth, t, infilityRadius});
            points.add(new float[]{cx, t + infilityHeight, infilityRadiusB});
            points.add(new float[]{cx + infilityWidth, t, infilityRadius});
        }
        points.add(new float[]{r, t, top});
        points.add(new float[]{r, b, bottom});
        points.add(new float[]{l, b, bottom});

        Path path = new Path();
        int n = points.size();
        float[] last = points.get(n - 1), first = points.get(0);
        // Starting in the middle of the left edge lets the first corner be rounded like the
        // others.
        path.moveTo((last[0] + first[0]) / 2, (last[1] + first[1]) / 2);
        for (int i = 0; i < n; i++) {
            float[] p = points.get((i + n - 1) % n), q = points.get(i), next = points.get((i + 1) % n);
            float in = (float) Math.hypot(q[0] - p[0], q[1] - p[1]);
            float out = (float) Math.hypot(next[0] - q[0], next[1] - q[1]);
            // Capping at half the shorter neighbouring edge stops adjacent roundings from
            // overlapping. A duplicate point makes an edge of length 0, which gives radius 0, so
            // the sharp branch avoids dividing by that length.
            float radius = Math.min(q[2], Math.min(in, out) / 2);
            if (radius <= 0) {
                path.lineTo(q[0], q[1]);
                continue;
            }
            path.lineTo(q[0] - (q[0] - p[0]) * radius / in, q[1] - (q[1] - p[1]) * radius / in);
            // The corner becomes a quadratic curve with q as its control point, running from
            // radius before q to radius after it.
            path.quadTo(q[0], q[1], q[0] + (next[0] - q[0]) * radius / out, q[1] + (next[1] - q[1]) * radius / out);
        }
        path.close();
        // The hole is placed in drawing coordinates, which means the turned frame in landscape. It
        // is a second contour that the stroke draws as a ring. Any other hole value adds no
        // contour.
        if ("circle".equals(hole)) {
            path.addCircle(holeX, holeY, holeRadius, Path.Direction.CW);
        } else if ("round".equals(hole)) {
            path.addRoundRect(holeX - holeRadius, holeY - holeRadiusY, holeX + holeRadius, holeY + holeRadiusY,
                    holeCorner, holeCorner, Path.Direction.CW);
        }
        return path;
    }
}
