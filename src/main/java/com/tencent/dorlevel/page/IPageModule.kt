package com.tencent.dorlevel.page

/**
 * 页面组件，作为FragmentPlugin接出所有与生命周期相关的回调
 */
interface IPageModule : IFragmentPlugin
