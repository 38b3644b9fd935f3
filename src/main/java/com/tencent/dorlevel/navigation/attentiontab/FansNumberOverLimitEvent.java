package com.tencent.dorlevel.navigation.attentiontab;


public final class FansNumberOverLimitEvent {
}
