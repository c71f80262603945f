// Stand-in for the AdditiveAnimator library (no registry serves it): the calls the app makes,
// handed on to the view's own ViewPropertyAnimator.
package at.wirecube.additiveanimations.additive_animator;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class AdditiveAnimator {
    private final ViewPropertyAnimator animator;

    private AdditiveAnimator(View view) {
        animator = view.animate();
    }

    public static AdditiveAnimator animate(View view) {
        return new AdditiveAnimator(view);
    }

    public AdditiveAnimator alpha(float alpha) {
        animator.alpha(alpha);
        return this;
    }

    public AdditiveAnimator setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public AdditiveAnimator setStartDelay(long delay) {
        animator.setStartDelay(delay);
        return this;
    }

    public void start() {
        animator.start();
    }
}
