package cn.zy.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** ListView measured at the full height of its rows, for use inside a ScrollView. */
public class MaxHeightListView extends ListView {

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
