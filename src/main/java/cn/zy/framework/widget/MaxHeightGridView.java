package cn.zy.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** GridView measured at the full height of its rows, for use inside a ScrollView. */
public class MaxHeightGridView extends GridView {

    public MaxHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
