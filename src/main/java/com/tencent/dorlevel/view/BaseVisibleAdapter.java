package com.tencent.dorlevel.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.dorlevel.navigation.visible.VisibleComponent;
import com.tencent.dorlevel.navigation.visible.VisibleContainer;
import com.tencent.dorlevel.view.data.BaseData;
import com.tencent.dorlevel.widget.LaputaViewHolder;

import java.util.List;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0H\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\b\u0016\u0018\0*\b\b\0\u0010\u0001*\u00020\u00022\b\u0012\u0004\u0012\u0002H\u00010\u0003:\u0001\u001aB\r\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0010\u0010\r\u001a\u00020\u000e2\u0006\u0010\u000f\u001a\u00020\u0010H\u0016J\u0010\u0010\u0011\u001a\u00020\u000e2\u0006\u0010\u0012\u001a\u00020\u0013H\u0016J\u0018\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\u0019H\u0016R\u001c\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\f\u00a8\u0006\u001b", d2 = {"Lcom/tencent/dorlevel/view/BaseVisibleAdapter;", "T", "Lcom/tencent/dorlevel/view/data/BaseData;", "Lcom/tencent/dorlevel/view/BaseAdapter;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "mContainer", "Lcom/tencent/dorlevel/navigation/visible/VisibleContainer;", "getMContainer", "()Lcom/tencent/dorlevel/navigation/visible/VisibleContainer;", "setMContainer", "(Lcom/tencent/dorlevel/navigation/visible/VisibleContainer;)V", "handleItemVisibleChanged", "", "vh", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "onAttachedToRecyclerView", "recyclerView", "Landroidx/recyclerview/widget/RecyclerView;", "onCreateViewHolder", "Lcom/tencent/dorlevel/widget/LaputaViewHolder;", "parent", "Landroid/view/ViewGroup;", "viewType", "", "LaputaVisibleVIewHolder", "app_release"})
public class BaseVisibleAdapter<T extends BaseData> extends BaseAdapter<T> {
    private VisibleContainer mContainer;

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u001c\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\n\u00a8\u0006\u000b", d2 = {"Lcom/tencent/dorlevel/view/BaseVisibleAdapter$LaputaVisibleVIewHolder;", "Lcom/tencent/dorlevel/widget/LaputaViewHolder;", "itemView", "Landroid/view/View;", "(Landroid/view/View;)V", "container", "Lcom/tencent/dorlevel/navigation/visible/VisibleContainer;", "getContainer", "()Lcom/tencent/dorlevel/navigation/visible/VisibleContainer;", "setContainer", "(Lcom/tencent/dorlevel/navigation/visible/VisibleContainer;)V", "app_release"})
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

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Forwards scroll events to every visible component of the container
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                if (container != null) {
                    List<VisibleComponent> childes = container.getChildes();
                    if (childes != null) {
                        for (VisibleComponent component : childes) {
                            component.onScrollStop();
                        }
                    }
                }
            }
        });
    }

    public LaputaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LaputaVisibleVIewHolder laputaVisibleVIewHolder = new LaputaVisibleVIewHolder(ItemViewManager.INSTANCE.getItemView(getContext(), parent, viewType));
        laputaVisibleVIewHolder.setContainer(this.mContainer);
        return (LaputaViewHolder) laputaVisibleVIewHolder;
    }
}
