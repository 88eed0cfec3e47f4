package com.online.androidJalratix.ui.customview.tagCloud;

import java.util.Iterator;
import java.util.List;

/**
 * The tags spread evenly over a sphere of the given radius. update() turns the sphere by the
 * angles set (degrees about the x and y axes) and projects each tag to the screen plane, nearer
 * tags drawn larger.
 */
public class TagCloud implements Iterable<Tag> {
    private final List<Tag> tags;
    private int radius;
    private float angleX, angleY;

    public TagCloud(List<Tag> tags, int radius) {
        this.tags = tags;
        this.radius = radius;
    }

    public void setRadius(int radius) { this.radius = radius; }
    public void setAngleX(float angleX) { this.angleX = angleX; }
    public void setAngleY(float angleY) { this.angleY = angleY; }

    /** Places the tags on the sphere: evenly spread (distributed) or at random. */
    public void create(boolean distributed) {
        int n = tags.size();
        for (int i = 0; i < n; i++) {
            double phi, theta;
            if (distributed) {
                phi = Math.acos(-1.0 + (2.0 * (i + 1) - 1.0) / n);
                theta = Math.sqrt(n * Math.PI) * phi;
            } else {
                phi = Math.random() * Math.PI;
                theta = Math.random() * 2 * Math.PI;
            }
            tags.get(i).setLoc((float) (radius * Math.cos(theta) * Math.sin(phi)),
                    (float) (radius * Math.sin(theta) * Math.sin(phi)), (float) (radius * Math.cos(phi)));
        }
        project();
    }

    /** Turns every tag by the current angles and projects it again. */
    public void update() {
        double ax = Math.toRadians(angleX), ay = Math.toRadians(angleY);
        double sx = Math.sin(ax), cx = Math.cos(ax), sy = Math.sin(ay), cy = Math.cos(ay);
        for (Tag tag : tags) {
            double y1 = tag.getY() * cx - tag.getZ() * sx;
            double z1 = tag.getY() * sx + tag.getZ() * cx;
            double x2 = tag.getX() * cy + z1 * sy;
            double z2 = -tag.getX() * sy + z1 * cy;
            tag.setLoc((float) x2, (float) y1, (float) z2);
        }
        project();
    }

    private void project() {
        for (Tag tag : tags) {
            float per = 2f * radius / (2f * radius + tag.getZ());
            tag.setLoc2D(tag.getX() * per, tag.getY() * per);
            tag.setScale(per);
        }
    }

    @Override
    public Iterator<Tag> iterator() {
        return tags.iterator();
    }
}
