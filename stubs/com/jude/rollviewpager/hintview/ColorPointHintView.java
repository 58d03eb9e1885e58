// Stand-in for RollViewPager (com.jude.rollviewpager.hintview.ColorPointHintView): a row of dots, one per page.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class ColorPointHintView extends View {

    private final int focusColor;
    private final int normalColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot;
    private int count;
    private int current;

    /** The colours are drawn as given (ARGB values). */
    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        dot = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setCount(int count) {
        this.count = count;
        current = 0;
        invalidate();
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (dot * 2.5f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = dot * 0.75f;
        float x = (getWidth() - count * dot - (count - 1) * gap) / 2 + dot / 2;
        for (int i = 0; i < count; i++, x += dot + gap) {
            paint.setColor(i == current ? focusColor : normalColor);
            canvas.drawCircle(x, getHeight() / 2f, dot / 2, paint);
        }
    }
}
