package cn.zy.framework.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Fragment whose view is the layout named by getFragmentLayoutResId(); subclasses bind it. */
public abstract class BaseFragment extends Fragment {

    protected abstract int getFragmentLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getFragmentLayoutResId(), container, false);
    }
}
