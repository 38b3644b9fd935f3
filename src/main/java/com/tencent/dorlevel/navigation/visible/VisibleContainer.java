package com.tencent.dorlevel.navigation.visible;

import com.tencent.dorlevel.widget.visible.VisibleComponent;

import java.util.List;


public interface VisibleContainer extends VisibleComponent {
    void bindChild(VisibleComponent visibleComponent);

    List<VisibleComponent> getChildes();

    void unBindChild(VisibleComponent visibleComponent);
}
