/*
 * A Fragment that hands every lifecycle call to a HybridDecorators chain. setupDecorators builds
 * the chain and binds this fragment to it. Each override then forwards to the chain, after the
 * matching super call where there is one. The field is read without a null check, so
 * setupDecorators must run before the fragment reaches onCreate, or the first callback throws
 * NullPointerException.
 */
package com.tencent.hybrid.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eyeem.decorator.base_classes.AbstractDecorators;

public class HybridDecoratoredAct extends Fragment {

    private HybridDecorators decorators;

    public final HybridDecorators getDecorators() {
        return decorators;
    }

    /**
     * Any exception from build or bind is rethrown as a RuntimeException, so a failed setup is
     * reported where it happens.
     */
    public final void setupDecorators(AbstractDecorators.Builder builder) {
        try {
            // The cast holds for builders of the nested Builder type, whose constructor names
            // HybridDecorators.class as the class to build.
            decorators = (HybridDecorators) builder.build();
            // Binding attaches this fragment to every decorator in the chain. Only after that can
            // the decorators reach their host.
            decorators.bind(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        decorators.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A view comes only from a decorator implementing FragmentViewCreator. When there is none,
        // or it returns null, the default Fragment view is used.
        View view = decorators.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        decorators.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        decorators.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        decorators.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        decorators.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        decorators.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        decorators.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        decorators.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only the decorators are told; the Fragment default is not called here.
        decorators.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        decorators.onConfigurationChanged(newConfig);
    }

    /**
     * Fixes the library's generic types to Fragment and HybridFragmentDecorator. It also names
     * HybridDecorators as the class the builder instantiates, which in turn takes this Builder in
     * its constructor.
     */
    public static class Builder extends AbstractDecorators.Builder<Fragment, HybridFragmentDecorator, Builder> {
        public Builder() {
            super(HybridDecorators.class);
        }
    }
}
