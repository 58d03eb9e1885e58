// Stand-in for dalong MarqueeView (com.dalong.marqueeview): one line of text scrolling right to left.
package com.dalong.marqueeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class MarqueeView extends View {
    private static final long FRAME_MS = 16;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private float mOffset;
    private boolean mScrolling;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mScrolling) {
                return;
            }
            mOffset -= mPaint.getTextSize() / 8;
            if (mOffset < -mPaint.measureText(mText)) {
                mOffset = getWidth();
            }
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        mOffset = getWidth();
        invalidate();
    }

    // Starts once; further calls while scrolling do nothing.
    public void startScroll() {
        if (mScrolling) {
            return;
        }
        mScrolling = true;
        mOffset = getWidth();
        post(mTick);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mScrolling = false;
        removeCallbacks(mTick);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int h = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float y = (getHeight() - fm.descent - fm.ascent) / 2;
        canvas.drawText(mText, getPaddingLeft() + mOffset, y, mPaint);
    }
}
