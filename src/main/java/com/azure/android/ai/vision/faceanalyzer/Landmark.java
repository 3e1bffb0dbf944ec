/*
 * A mutable named point with double x and y coordinates; each setter returns this so calls can be
 * chained.
 */
package com.azure.android.ai.vision.faceanalyzer;

final class Landmark
{
    public Landmark()
    {

    }

    private String name;

    private double x;

    private double y;

    public String getName() {
        return name;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    /**
     * Returns the same instance, allowing setName(n).setX(x).setY(y) in one expression.
     */
    public Landmark setName(String name) {
        this.name = name;
        return this;
    }

    public Landmark setX(double x) {
        this.x = x;
        return this;
    }

    public Landmark setY(double y) {
        this.y = y;
        return this;
    }
}
