package com.tencent.dorlevel.immersivevideo.contract

/** The immersive screen's module manager: every plugin call, handed on to the modules of its type. */
interface IImmersiveModuleManager : IImmersiveDataPlugin, IImmersiveAdPlugin, IImmersiveDataRepositoryPlugin
