package com.tencent.dorlevel.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.widget.visible.VisibleComponent;
import com.tencent.dorlevel.navigation.visible.VisibleContainer;
import com.tencent.dorlevel.view.data.BaseData;
import com.tencent.dorlevel.widget.LaputaViewHolder;

import java.util.List;


public class BaseVisibleAdapter<T extends BaseData> extends BaseAdapter<T> {
    private VisibleContainer mContainer;

    public static final class LaputaVisibleVIewHolder extends LaputaViewHolder {
        private VisibleContainer container;

        public LaputaVisibleVIewHolder(View itemView) {
            super(itemView);
        }

        public final VisibleContainer getContainer() {
            return this.container;
        }

        public final void setContainer(VisibleContainer visibleContainer) {
            this.container = visibleContainer;
        }
    }

    public final VisibleContainer getMContainer() {
        return this.mContainer;
    }

    public final void setMContainer(VisibleContainer visibleContainer) {
        this.mContainer = visibleContainer;
    }

    public BaseVisibleAdapter(Context context) {
        super(context, null, 2, null);
    }

    public void handleItemVisibleChanged(RecyclerView.ViewHolder vh) {
    }

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                VisibleContainer container = BaseVisibleAdapter.this.getMContainer();
                if (container != null) {
                    List<VisibleComponent> childes = container.getChildes();
                    if (childes != null) {
                        for (VisibleComponent component : childes) {
                            component.onScrollInContainer();
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                VisibleContainer container = BaseVisibleAdapter.this.getMContainer();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && container != null) {
                    List<VisibleComponent> childes = container.getChildes();
                    if (childes != null) {
                        for (VisibleComponent component : childes) {
                            component.onScrollStop();
                        }
                    }
                }
            }
        };

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Forwards scroll events to every visible component of the container
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
    }

    public LaputaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LaputaVisibleVIewHolder laputaVisibleVIewHolder = new LaputaVisibleVIewHolder(ItemViewManager.INSTANCE.getItemView(getContext(), parent, viewType));
        laputaVisibleVIewHolder.setContainer(this.mContainer);
        return (LaputaViewHolder) laputaVisibleVIewHolder;
    }
}
