// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library): a wrapper that turns a pull past the ends of its view into refresh calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    // BOTH, the only mode the app sets, is how the view always works: a pull past either end refreshes.
    public enum Mode {
        BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final ProgressBar mHeader;
    private final ProgressBar mFooter;
    private final float mPullDistance;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    private float mDownY;
    private boolean mDownAtStart;
    private boolean mDownAtEnd;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mPullDistance = 48 * getResources().getDisplayMetrics().density;
        mHeader = new ProgressBar(context);
        mFooter = new ProgressBar(context);
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
        mRefreshableView = createRefreshableView(context);
        addView(mHeader, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    // Safe when no refresh is running.
    public void onRefreshComplete() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    // Watches the drag without taking it, so the wrapped view still scrolls as usual.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownAtStart = isReadyForPullStart();
                mDownAtEnd = isReadyForPullEnd();
                break;
            case MotionEvent.ACTION_UP:
                // Unlike the library, which drags its header or footer out with the finger,
                // nothing moves during the pull here. A refresh starts only when the finger lifts
                // after at least 48dp of travel, and it shows a plain spinner.
                float dy = ev.getY() - mDownY;
                if (!mRefreshing && mListener != null) {
                    if (dy > mPullDistance && mDownAtStart) {
                        startRefresh(mHeader);
                        mListener.onPullDownToRefresh(this);
                    } else if (dy < -mPullDistance && mDownAtEnd) {
                        startRefresh(mFooter);
                        mListener.onPullUpToRefresh(this);
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRefresh(View indicator) {
        mRefreshing = true;
        indicator.setVisibility(VISIBLE);
    }
}
