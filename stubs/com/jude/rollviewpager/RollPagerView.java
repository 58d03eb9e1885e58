// Stand-in for RollViewPager (com.jude.rollviewpager.RollPagerView): an auto-turning banner on the support ViewPager.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.lang.reflect.Field;

public class RollPagerView extends FrameLayout {

    private final ViewPager pager;
    private ColorPointHintView hintView;
    private OnItemClickListener listener;
    private int playDelay;
    private int animationDuration;

    /**
     * Unlike the library, which holds a turn back until playDelay has passed since the last touch,
     * a turn here comes on the timer even right after the user swipes.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            schedule();
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) hintView.setCurrent(position);
            }
        });
        // A tap on a page reports the page on show.
        pager.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onItemClick(pager.getCurrentItem());
                    }
                });
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // Page turns take animationDuration ms: ViewPager's scroller is private, so it is swapped in.
        try {
            Field f = ViewPager.class.getDeclaredField("mScroller");
            f.setAccessible(true);
            f.set(pager, new Scroller(context, new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    super.startScroll(startX, startY, dx, dy, animationDuration > 0 ? animationDuration : duration);
                }
            });
        } catch (Exception ignored) {
            // Keeps ViewPager's own durations.
        }
    }

    public void setPlayDelay(int delayMs) {
        playDelay = delayMs;
        schedule();
    }

    public void setAnimationDurtion(int ms) {
        animationDuration = ms;
    }

    /**
     * Takes only a ColorPointHintView, where the library's setHintView takes any HintView.
     */
    public void setHintView(ColorPointHintView view) {
        if (hintView != null) removeView(hintView);
        hintView = view;
        if (view == null) return;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        PagerAdapter adapter = pager.getAdapter();
        view.setCount(adapter == null ? 0 : adapter.getCount());
        view.setCurrent(pager.getCurrentItem());
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
        if (hintView != null) hintView.setCount(adapter == null ? 0 : adapter.getCount());
        schedule();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    /** (Re)starts the timer: the next page comes playDelay ms from now, while the view is attached. */
    private void schedule() {
        removeCallbacks(turn);
        if (playDelay > 0 && isAttachedToWindow()) postDelayed(turn, playDelay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
