package app.core;

public final class StaggeredAnimationSet extends ChildAnimationSet {

    @Override
    public void onChildCreated(ChildAnimation... children) {
        int i = 0;
        while (i < children.length) {
            ChildAnimation child = children[i];
            // Incrementing first makes the multiplier 1-based, so the three dots get delays of
            // 200, 400 and 600.
            i++;
            // Each child starts 200 later than the one before it, the first at 200.
            child.setAnimationDelay(i * 200);
        }
    }

    @Override
    public ChildAnimation[] onCreateChild() {
        return new ChildAnimation[]{new DotAnimation(), new DotAnimation(), new DotAnimation()};
    }
}
