// Stand-in for DoKit's page base (debug tool kit, not served in this generation): the page's layout is the one
// onRequestLayout() names; findViewById looks in it (null before the view exists or when the id is not there).
package com.didichuxing.doraemonkit.kit.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    protected abstract int onRequestLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(onRequestLayout(), container, false);
    }

    public <T extends View> T findViewById(int id) {
        View root = getView();
        return root == null ? null : root.<T>findViewById(id);
    }
}
