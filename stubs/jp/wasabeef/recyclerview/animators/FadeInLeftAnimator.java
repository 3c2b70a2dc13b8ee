// Stand-in for recyclerview-animators (jp.wasabeef.recyclerview.animators, not served for the support RecyclerView): the members the app calls, written from its callers.
package jp.wasabeef.recyclerview.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Added rows fade in from the left and removed rows fade out to the left; moves and changes
 * animate as in DefaultItemAnimator.
 */
public class FadeInLeftAnimator extends DefaultItemAnimator {

    private final List<RecyclerView.ViewHolder> running = new ArrayList<>();

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        holder.itemView.setAlpha(0);
        holder.itemView.setTranslationX(-holder.itemView.getRootView().getWidth() * 0.25f);
        slide(holder, true);
        // Adds and removes start at once here and return false, unlike the library's animator,
        // which queues them until runPendingAnimations and returns true.
        return false;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        slide(holder, false);
        return false;
    }

    private void slide(final RecyclerView.ViewHolder holder, final boolean add) {
        final View view = holder.itemView;
        running.add(holder);
        if (add) dispatchAddStarting(holder);
        else dispatchRemoveStarting(holder);
        view.animate().alpha(add ? 1 : 0).translationX(add ? 0 : -view.getRootView().getWidth() * 0.25f)
                .setDuration(add ? getAddDuration() : getRemoveDuration())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        view.setAlpha(1);
                        view.setTranslationX(0);
                        running.remove(holder);
                        if (add) dispatchAddFinished(holder);
                        else dispatchRemoveFinished(holder);
                        if (!isRunning()) dispatchAnimationsFinished();
                    }
                }).start();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        if (running.contains(item)) item.itemView.animate().cancel();
        super.endAnimation(item);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(running)) holder.itemView.animate().cancel();
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !running.isEmpty() || super.isRunning();
    }
}
