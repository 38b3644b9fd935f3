package com.tencent.dorlevel.hybrid.jsbridge;
