package com.tencent.dorlevel.navigation.visible;

import java.util.List;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0001H&J\u000e\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00010\u0006H&J\u0010\u0010\u0007\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0001H&\u00a8\u0006\b", d2 = {"Lcom/tencent/dorlevel/navigation/visible/VisibleContainer;", "Lcom/tencent/dorlevel/navigation/visible/VisibleComponent;", "bindChild", "", "child", "getChildes", "", "unBindChild", "app_release"})
public interface VisibleContainer extends VisibleComponent {
    void bindChild(VisibleComponent visibleComponent);

    List<VisibleComponent> getChildes();

    void unBindChild(VisibleComponent visibleComponent);
}
